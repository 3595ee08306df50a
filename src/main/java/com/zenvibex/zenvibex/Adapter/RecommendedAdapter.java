/*
 * Shows recommended products as RecyclerView rows, each filled from the first entry of the
 * product's sub-product details list. onBindViewHolder writes the name, image, discount price,
 * unit text and an optional discount block. It also sends taps on the image or name to
 * ProductDetailsActivity with the product id and name. The add button is wired once per holder and
 * hands the current row index, the whole list and the product id to AddToCartInterface. Every
 * product must have at least one sub-product detail, since index 0 is read directly.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Activity.ProductDetailsActivity;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.RecomendedList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AddToCartInterface;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.MyViewHolder> {

    private Context context;
    private List<RecomendedList> modelList;
    /**
     * Receives add-to-cart taps from every view holder for as long as the adapter lives.
     */
    private AddToCartInterface addToCartInterface;

    public RecommendedAdapter(Context context, List<RecomendedList> modelList,AddToCartInterface addToCartInterface) {
        this.context = context;
        this.modelList = modelList;
        this.addToCartInterface = addToCartInterface;
    }

    @Override
    public RecommendedAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.recommendedlayout, viewGroup, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecommendedAdapter.MyViewHolder viewHolder, final int position) {


        viewHolder.productName.setText(modelList.get(position).getProductName());
        Picasso.with(context).load(modelList.get(position).getProductImage()).into(viewHolder.productImage);
        // The price is the first variation's discount price after the R.string.rs text and a
        // space, e.g. "<rs> 90" when the discount price is 90.
        viewHolder.productPrice.setText(context.getString(R.string.rs)+" "+modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getDiscountPrice());

        // Unit and display name are joined by one space, e.g. unit 500 and display name "g" give
        // "500 g".
        viewHolder.productQty.setText(modelList.get(position).getSubProductDetails().get(0).getSubProductUnit().getUnit()+" "+modelList.get(position).getSubProductDetails().get(0).getSubProductUnit().getDisplayName());
        // Only an exactly empty discount type hides the discount block. Visibility is set in both
        // branches, so a recycled holder never keeps the previous row's state.
        if (modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getDiscountType().equals("")){
            viewHolder.ll_off.setVisibility(View.GONE);
        }else {
            viewHolder.ll_off.setVisibility(View.VISIBLE);
            viewHolder.off.setText(modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getDiscountFullText()+" OFF");
            viewHolder.productMrp.setText(context.getString(R.string.rs)+" "+modelList.get(position).getSubProductDetails().get(0).getSubProductPrice().getProductPrice());
            // OR-ing the strike-through flag keeps any other paint flags, and applying it again on
            // a recycled holder leaves it set.
            viewHolder.productMrp.setPaintFlags(viewHolder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Image and name taps behave the same: each opens product details with "id" and "name"
        // extras read at the position captured in this bind.
        viewHolder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id",modelList.get(position).getProductId());
                intent.putExtra("name",modelList.get(position).getProductName());
                context.startActivity(intent);
                notifyDataSetChanged();
            }
        });

        viewHolder.productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(context, ProductDetailsActivity.class);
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
     * Inner, non-static class so the add listener can read the enclosing adapter's modelList and
     * addToCartInterface.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage,img_add;
        TextView productPrice,productMrp;
        TextView off;
        TextView productName,productQty;
        LinearLayout ll_off;
        public MyViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.productImage);
            productPrice = (TextView) view.findViewById(R.id.productPrice);
            productMrp = (TextView) view.findViewById(R.id.productMrp);
            off = (TextView) view.findViewById(R.id.off);
            productName = (TextView) view.findViewById(R.id.productName);
           productQty = (TextView) view.findViewById(R.id.productQty);
            ll_off = (LinearLayout) view.findViewById(R.id.ll_off);


            img_add = (ImageView)view.findViewById(R.id.img_add);

            // Set once per holder, not per bind, so getAdapterPosition() is read at tap time and
            // follows whichever row the holder currently shows.
            img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Logs the first variation's sub-product id at error level under the tag
                    // "variation".
                    Log.e("variation",""+modelList.get(getAdapterPosition()).getSubProductDetails().get(0).getSubProductId());

                    // Hands over the adapter's own list object, not a copy, together with the
                    // index and the product id.
                    addToCartInterface.addToCartRecommendedProduct(getAdapterPosition(), modelList, modelList.get(getAdapterPosition()).getProductId());
                }
            });

        }
    }
}
