/*
 * Lists a user's past orders, each row showing number, dates, total, payment mode, time and a
 * colour-coded status, with buttons to view, reorder or cancel. onCreateViewHolder fills the
 * shared apiInterface, header and userID fields, and onBindViewHolder picks which of the cancel
 * and reorder buttons is visible from the order status. Cancelling runs in three steps that share
 * the order_id field: the cancel tap stores the order's id, ViewDialog asks for confirmation, and
 * its Yes button calls userCancelOrder. When the server reports success, that call's Retrofit
 * callback swaps the row's cancel button for reorder. Reorder opens ReOrderCheckoutActivity and
 * view opens OrderDetailsActivity, both with the order id.
 */
package com.zenvibex.zenvibex.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenvibex.zenvibex.Activity.OrderDetailsActivity;
import com.zenvibex.zenvibex.Activity.ReOrderCheckoutActivity;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.UserCancelOrder.UserCancelOrder;
import com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel.OrderList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppPreference;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryAdapter  extends RecyclerView.Adapter<OrderHistoryAdapter.MyViewHolder>{
    private Context context;
    private List<OrderList> modelList;
    ApiInterface apiInterface;
    /**
     * Filled in onCreateViewHolder, not the constructor, so they are set only once a row has been
     * created. order_id is overwritten by each cancel tap and read later by the dialog's Yes
     * button.
     */
    String header,userID,order_id;


    public OrderHistoryAdapter(Context context, List<OrderList> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.orderhistorylayout, parent, false);
        // Runs for every new holder, rebuilding the API interface and re-reading the stored user
        // id each time; the newest values replace the old ones.
        apiInterface= ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        AppPreference appPreference = new AppPreference(context);
        userID =appPreference.getUserId();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final OrderList item=modelList.get(position);
        holder.orderId.setText(item.getOrderNumber());
        holder.orderOn.setText("Placed on: "+item.getOrderDate());
        holder.orderDelivery.setText("Delivery on: "+item.getDeliveryDate());
        holder.total.setText("Total : "+context.getString(R.string.rs)+item.getOrderTotalAmount());
        holder.paymentType.setText("Payment Mode : "+item.getPaymentType());
        holder.orderTime.setText("Time : "+item.getDeliveryTime());
        // Both buttons start hidden so a recycled row keeps neither from its previous order; each
        // status branch below then shows exactly one.
        holder.ll_cancelOrder.setVisibility(View.GONE);
        holder.ll_reOrder.setVisibility(View.GONE);
        // Statuses are matched exactly and in this order, so getOrderStatus must not be null.
        // Pending shows yellow with the cancel button. Cancel Requested, Out For Delivery and
        // Shipped show yellow with reorder. Cancelled shows red but reads Cancel Approved. Payment
        // Failed. (with its period) shows red. Any other value shows green with reorder.
        if (item.getOrderStatus().equals("Pending")){
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.ll_cancelOrder.setVisibility(View.VISIBLE);
            holder.orderStatus.setText(item.getOrderStatus());
        }else if (item.getOrderStatus().equals("Cancel Requested")){
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.ll_reOrder.setVisibility(View.VISIBLE);
            holder.orderStatus.setText(item.getOrderStatus());
        }else if (item.getOrderStatus().equals("Out For Delivery")){
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.ll_reOrder.setVisibility(View.VISIBLE);
            holder.orderStatus.setText(item.getOrderStatus());
        }else if (item.getOrderStatus().equals("Shipped")){
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.ll_reOrder.setVisibility(View.VISIBLE);
            holder.orderStatus.setText(item.getOrderStatus());
        }else if (item.getOrderStatus().equals("Cancelled")){
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.red));
            holder.ll_reOrder.setVisibility(View.VISIBLE);
            holder.orderStatus.setText("Cancel Approved");
        }else if (item.getOrderStatus().equals("Payment Failed.")){
        holder.orderStatus.setTextColor(context.getResources().getColor(R.color.red));
        holder.ll_reOrder.setVisibility(View.VISIBLE);
        holder.orderStatus.setText(item.getOrderStatus());
    } else {
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.green));
            holder.ll_reOrder.setVisibility(View.VISIBLE);
            holder.orderStatus.setText(item.getOrderStatus());
        }

        holder.ll_cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item at the position captured at bind and stores its id in the shared
                // field that the dialog's Yes button will send.
                order_id=modelList.get(position).getOrderId();
                // The holder travels through the dialog to the callback so the result can update
                // this row's buttons.
                ViewDialog(holder);
            }
        });

        holder.ll_reOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ReOrderCheckoutActivity.class);
                intent.putExtra("order_id",modelList.get(position).getOrderId());
                context.startActivity(intent);
            }
        });

        holder.ll_viewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("order_id",item.getOrderId());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Builds a title-less confirmation dialog that Back and outside taps cannot close, so only No
     * (dismiss) or Yes (send the cancel request) closes it. The transparent window background lets
     * the custom layout's own shape show.
     */
    private void ViewDialog(final MyViewHolder holder) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.newcustom_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout frmYes = dialog.findViewById(R.id.frmYes);
        FrameLayout frmNo = dialog.findViewById(R.id.frmNo);

        frmNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        frmYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is queued before the dialog closes; order_id is read here at tap
                // time, not when the dialog was built.
                userCancelOrder(header,order_id,userID,holder);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Shows a spinner, then queues the cancel call asynchronously. Retrofit on Android delivers
     * the callback on the main thread, so it can show toasts and change views.
     */
    private void userCancelOrder(String header, String orderID, String userID, final MyViewHolder holder) {
        Call<UserCancelOrder> call = apiInterface.userCancelOrder(header, orderID,userID);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // A touch outside can hide the spinner, but the request still runs and its callback still
        // fires.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<UserCancelOrder>() {
            @Override
            public void onResponse(Call<UserCancelOrder> call, Response<UserCancelOrder> response) {
                dialog.dismiss();
                try {
                    // A non-2xx reply shows the HTTP message. A 200 shows the body's message and
                    // swaps the buttons only when its status is true. Any other 2xx shows the
                    // body's message. An exception while reading the reply, such as a null body,
                    // is caught and printed, leaving no toast.
                    if (!response.isSuccessful()){
                        Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }else if (response.code()==200){
                        if (response.body().getStatus()){
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // Changes only this holder's views; the OrderList item and its status
                            // in modelList are left as they were.
                            holder.ll_cancelOrder.setVisibility(View.GONE);
                            holder.ll_reOrder.setVisibility(View.VISIBLE);
                        }else {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserCancelOrder> call, Throwable t) {
                // A network failure closes the spinner and tells the user why.
                dialog.dismiss();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Static, so it only holds view references; every listener is attached in onBindViewHolder,
     * where the adapter's state is in reach.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView orderId,orderOn,orderDelivery,total,paymentType,orderStatus,orderTime;
        LinearLayout ll_cancelOrder,ll_viewOrder,ll_reOrder;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_cancelOrder=itemView.findViewById(R.id.ll_cancelOrder);
            ll_viewOrder=itemView.findViewById(R.id.ll_viewOrder);
            ll_reOrder=itemView.findViewById(R.id.ll_reOrder);
            orderId=itemView.findViewById(R.id.orderId);
            orderOn=itemView.findViewById(R.id.orderOn);
            orderDelivery=itemView.findViewById(R.id.orderDelivery);
            total=itemView.findViewById(R.id.total);
            paymentType=itemView.findViewById(R.id.paymentType);
            orderStatus=itemView.findViewById(R.id.orderStatus);
            orderTime=itemView.findViewById(R.id.orderTime);
        }
    }
}
