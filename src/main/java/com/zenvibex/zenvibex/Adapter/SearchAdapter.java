/*
 * Renders product search results, building each row from the product's first entry in its
 * variations list, without any cart callback. Binding writes the image, name, discount price and
 * unit text. When a discount type is set, it also shows the "OFF" label and the struck-through
 * full price. A tap on the row container opens ProductDetailsActivity with the product's id and
 * name.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Activity.ProductDetailsActivity;
import com.zenvibex.zenvibex.NetworkModel.UserSearchModel.ProductList;
import com.zenvibex.zenvibex.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    private Context context;
    private List<ProductList> modelList;

    public SearchAdapter(Context context, List<ProductList> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public SearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchlayout, viewGroup, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(SearchAdapter.MyViewHolder viewHolder, final int position) {

        // Loads the product image URL asynchronously into the holder's ImageView through Picasso,
        // using the adapter's context.
        Picasso.with(context).load(modelList.get(position).getProductImage()).into(viewHolder.productImage);

        viewHolder.productName.setText(modelList.get(position).getProductName());

        // Variation 0 supplies the price, unit and discount data, so a product with an empty
        // variations list cannot be bound.
        viewHolder.productPrice.setText(context.getString(R.string.rs)+" "+modelList.get(position).getProductVariations().get(0).getSubProductPrice().getDiscountPrice());

        viewHolder.productQty.setText(modelList.get(position).getProductVariations().get(0).getSubProductUnit().getUnit()+" "+modelList.get(position).getProductVariations().get(0).getSubProductUnit().getDisplayName());

        // An empty discount type hides the discount block. Setting visibility in both branches
        // stops a recycled holder from keeping the previous row's state.
        if (modelList.get(position).getProductVariations().get(0).getSubProductPrice().getDiscountType().equals("")){
            viewHolder.ll_off.setVisibility(View.GONE);
        }else {
            viewHolder.ll_off.setVisibility(View.VISIBLE);
            viewHolder.off.setText(modelList.get(position).getProductVariations().get(0).getSubProductPrice().getDiscountFullText()+" OFF");
            viewHolder.productMrp.setText(context.getString(R.string.rs)+" "+modelList.get(position).getProductVariations().get(0).getSubProductPrice().getProductPrice());
            // OR-ing the flag keeps the existing paint flags and adds strike-through to the full
            // price.
            viewHolder.productMrp.setPaintFlags(viewHolder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

       // The listener is replaced on each bind, so the extras come from the position captured in
       // this call.
       viewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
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
     * Static holder that only caches the row's views, while all behavior is attached in
     * onBindViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage,img_add;
       TextView productPrice,productMrp;
       TextView off;
        TextView productName,productQty;
       LinearLayout ll_off,ll_main;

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
            ll_main = (LinearLayout) view.findViewById(R.id.ll_main);

        }
    }

}
