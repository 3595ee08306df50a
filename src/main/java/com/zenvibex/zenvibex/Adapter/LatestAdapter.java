/*
 * Binds a list of TodaySpecial items to product cards inflated from latestlayout. Each card shows
 * the name and image, plus the price and unit taken from the item's first sub-product detail. A
 * discount strip with the struck-through full price appears only when that detail carries a
 * discount type. Tapping the image or the name opens ProductDetailsActivity with the product's id
 * and name. The add button in each card hands the row position, the whole list and the product id
 * to the AddToCartInterface given at construction.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Activity.ProductDetailsActivity;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.TodaySpecial;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AddToCartInterface;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestAdapter extends RecyclerView.Adapter<LatestAdapter.MyViewHolder> {
    private Context context;
    private List<TodaySpecial> modelList;
    /**
     * Receives add-to-cart taps from every holder this adapter creates.
     */
    private AddToCartInterface addToCartInterface;


    public LatestAdapter(Context context, List<TodaySpecial> modelList,AddToCartInterface addToCartInterface) {
        this.context = context;
        this.modelList = modelList;
        this.addToCartInterface=addToCartInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's own layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.latestlayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,final int position) {
        holder.productName.setText(modelList.get(position).getProductName());
        Picasso.with(context).load(modelList.get(position).getProductImage()).into(holder.productImage);
        // Every item needs at least one sub-product detail, because get(0) throws
        // IndexOutOfBoundsException on an empty list.
        holder.productPrice.setText(context.getString(R.string.rs) +" " +modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getDiscountPrice());
        holder.productQty.setText(modelList.get(position).getSubProductDetails().get(0).getSubProductUnit().getUnit()+" "+modelList.get(position).getSubProductDetails().get(0).getSubProductUnit().getDisplayName());

        // Only the first sub-product decides the discount. An empty discount type hides the strip;
        // anything else shows it, e.g. a full text of 10% becomes 10% OFF beside the
        // struck-through product price.
        if (modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getDiscountType().equals("")){
            holder.ll_off.setVisibility(View.GONE);
        }else {
            holder.ll_off.setVisibility(View.VISIBLE);
            holder.off.setText(modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getDiscountFullText()+" OFF");
            holder.productMrp.setText(context.getString(R.string.rs) +" "+ modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getProductPrice());
            // OR-ing keeps the view's existing paint flags and adds the strike-through.
            holder.productMrp.setPaintFlags(holder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // position is the one captured at bind, so the extras come from the item that was at that
        // index when this row was bound.
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id",modelList.get(position).getProductId());
                intent.putExtra("name",modelList.get(position).getProductName());
                context.startActivity(intent);
                // Asks the adapter to rebind every visible row after the details screen is
                // started.
                notifyDataSetChanged();
            }
        });
        holder.productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id",modelList.get(position).getProductId());
                intent.putExtra("name",modelList.get(position).getProductName());
                context.startActivity(intent);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Non-static so the add listener can reach the adapter's modelList and addToCartInterface.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView productImage,img_add;
        TextView productPrice,productMrp,off,productName,productQty;
        LinearLayout ll_off;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage=itemView.findViewById(R.id.productImage);
            productPrice=itemView.findViewById(R.id.productPrice);
            productMrp=itemView.findViewById(R.id.productMrp);
            off=itemView.findViewById(R.id.off);
            productName=itemView.findViewById(R.id.productName);
            productQty=itemView.findViewById(R.id.productQty);
            ll_off=itemView.findViewById(R.id.ll_off);
            img_add=itemView.findViewById(R.id.img_add);
            // Set once per holder rather than per bind. getAdapterPosition is read at tap time, so
            // the listener follows whichever item the holder currently shows.
            img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addToCartInterface.addToCartTodayProduct(getAdapterPosition(),modelList,modelList.get(getAdapterPosition()).getProductId());
                }
            });
        }
    }
}
