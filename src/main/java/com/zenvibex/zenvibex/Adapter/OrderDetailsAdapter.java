/*
 * Shows the items of one order as rows. RecyclerView asks getItemCount for the row count, calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it for a position. Rows scroll
 * out and are reused, so each bind overwrites every view in the holder. The adapter keeps the list
 * it was given, so changes to that list appear only after the adapter is notified.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel.OrderItemList;
import com.zenvibex.zenvibex.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the items of one order: image, name, unit, quantity and price of each.
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.MyViewHolder> {

    private Context context;
    private List<OrderItemList> modelList;

    public OrderDetailsAdapter(Context context, List<OrderItemList> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public OrderDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; inflating
        // with the parent still applies the layout's size parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.orderdetailslayout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetailsAdapter.MyViewHolder viewHolder, final int position) {
        OrderItemList item = modelList.get(position);
        // Picasso loads the image URL off the main thread and sets it into the reused ImageView
        // once it arrives.
        Picasso.with(context).load(item.getProductImage()).into(viewHolder.productImage);
        viewHolder.productName.setText(item.getProductName());
        viewHolder.productUnit.setText(item.getUnit());
        // For a quantity of 3 the row reads "Qty : 3".
        viewHolder.productQty.setText("Qty : " + item.getQuantity());
        // The rs string resource is put directly before the price, with no space between them.
        viewHolder.productPrice.setText(context.getString(R.string.rs) + item.getPrice());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView productName, productUnit, productQty, productPrice;

        public MyViewHolder(View view) {
            super(view);
            // Views are looked up once per holder so that binding does not search the row again
            // each time.
            productImage = view.findViewById(R.id.productImage);
            productName = view.findViewById(R.id.productName);
            productUnit = view.findViewById(R.id.productUnit);
            productQty = view.findViewById(R.id.productQty);
            productPrice = view.findViewById(R.id.productPrice);
        }
    }
}
