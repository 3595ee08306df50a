/*
 * Binds RecomendedProduct items to cards inflated from recommendedlayout, taking price, unit and
 * discount from each item's first sub-product detail. Unlike the discount strip, the full price is
 * always shown struck through, whatever the discount type. Tapping the image replaces the current
 * screen with ProductDetailsActivity for the chosen product, passing its id and name.
 */
package com.zenvibex.zenvibex.Adapter;

import android.app.Activity;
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
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.RecomendedProduct;
import com.zenvibex.zenvibex.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows RecomendedProduct items. The row's add button gets no listener here, and only the image
 * opens the details screen.
 */
public class ProductRelatedAdapter extends RecyclerView.Adapter<ProductRelatedAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held as given and read on every bind and image tap; its size is the row count.
     */
    private List<RecomendedProduct> modelList;



    public ProductRelatedAdapter(Context context, List<RecomendedProduct> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to parent, since RecyclerView attaches them itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recommendedlayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.productName.setText(modelList.get(position).getProductName());
        Picasso.with(context).load(modelList.get(position).getProductImage()).into(holder.productImage);
        // Each item needs at least one sub-product detail, because get(0) throws
        // IndexOutOfBoundsException on an empty list.
        holder.productPrice.setText(context.getString(R.string.rs) +" " + modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getDiscountPrice());
        // Set on every bind, with or without a discount, so each card shows the full price struck
        // through next to the discounted price.
        holder.productMrp.setText(context.getString(R.string.rs) +" "+ modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getProductPrice());
        // OR-ing adds the strike-through without clearing the view's other paint flags.
        holder.productMrp.setPaintFlags(holder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.productQty.setText(modelList.get(position).getSubProductDetails().get(0).getSubProductUnit().getUnit()+" "+modelList.get(position).getSubProductDetails().get(0).getSubProductUnit().getDisplayName());
        // An empty discount type hides the strip. Anything else shows the first sub-product's full
        // discount text with OFF appended, e.g. 20% gives 20% OFF.
        if (modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getDiscountType().equals("")){
            holder.ll_off.setVisibility(View.GONE);
        }else {
            holder.ll_off.setVisibility(View.VISIBLE);
            holder.off.setText(modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getDiscountFullText()+" OFF");
        }

        // Set on each bind with the bound position captured, so a tap opens the item that sat at
        // that index when the row was bound.
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id",modelList.get(position).getProductId());
                intent.putExtra("name",modelList.get(position).getProductName());
                // context must be an Activity, or the cast below throws
                // ClassCastException. The current screen is finished after the new details screen
                // starts, so it is not kept behind it.
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Static and listener-free: it only caches the row's views, and every value and click is wired
     * in onBindViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView productImage;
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

        }
    }
}
