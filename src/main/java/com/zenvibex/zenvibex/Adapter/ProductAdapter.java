/*
 * Binds ProductList items to cards inflated from productlayout, taking price, unit and discount
 * from each product's first variation. A discount strip with the struck-through full price appears
 * only when that variation has a discount type. Tapping the image opens ProductDetailsActivity
 * with the product's id and name. The add button passes the row position, the whole list and the
 * product id to AddToCartInterface.addToCartProduct.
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
import com.zenvibex.zenvibex.NetworkModel.AllProductListModel.ProductList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AddToCartInterface;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {
    private Context context;
    private List<ProductList> modelList;
    private AddToCartInterface addToCartInterface;

    public ProductAdapter(Context context, List<ProductList> modelList,AddToCartInterface addToCartInterface) {
        this.context = context;
        this.modelList = modelList;
        this.addToCartInterface=addToCartInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.productlayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,final int position) {
        // Fetched once per bind and reused for the displayed fields; the click listener below
        // looks the item up again by the captured position.
        ProductList model=modelList.get(position);

        Picasso.with(context).load(model.getProductImage()).into(holder.productImage);
        holder.productName.setText(model.getProductName());
        // Each product needs at least one variation, because get(0) throws
        // IndexOutOfBoundsException on an empty list. No space is put between the currency sign
        // and the amount.
        holder.productPrice.setText(context.getString(R.string.rs) + model.getProductVariations().get(0).getSubProductPrice().getDiscountPrice());
        holder.productQty.setText(model.getProductVariations().get(0).getSubProductUnit().getUnit()+" "+model.getProductVariations().get(0).getSubProductUnit().getDisplayName());

        // Only the first variation decides. An empty discount type hides the strip; any other
        // shows its full text with OFF appended, e.g. 15% becomes 15% OFF, and the full price
        // struck through.
        if (model.getProductVariations().get(0).getSubProductPrice().getDiscountType().equals("")){
            holder.ll_off.setVisibility(View.GONE);
        }else {
            holder.ll_off.setVisibility(View.VISIBLE);
            holder.off.setText(model.getProductVariations().get(0).getSubProductPrice().getDiscountFullText()+" OFF");
            holder.productMrp.setText(context.getString(R.string.rs)+model.getProductVariations().get(0).getSubProductPrice().getProductPrice());
            // OR-ing adds the strike-through while keeping the view's other paint flags.
            holder.productMrp.setPaintFlags(holder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        // Only the image is clickable here; the name opens nothing.
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id",modelList.get(position).getProductId());
                intent.putExtra("name",modelList.get(position).getProductName());
                context.startActivity(intent);
                // Rebinds every visible row after the details screen is started.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Non-static so the add listener can use the adapter's modelList and addToCartInterface.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView productImage,img_add;
        TextView productName,off,productPrice, productMrp,productQty;
        LinearLayout ll_off;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.productImage);
            productName=itemView.findViewById(R.id.productName);
            off=itemView.findViewById(R.id.off);
            productPrice=itemView.findViewById(R.id.productPrice);
            productMrp=itemView.findViewById(R.id.productMrp);
            productQty =itemView.findViewById(R.id.productQty);
            ll_off=itemView.findViewById(R.id.ll_off);

            img_add=itemView.findViewById(R.id.img_add);
            // Attached once per holder; getAdapterPosition at tap time picks the item the holder
            // shows now, not the one it was created for.
            img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addToCartInterface.addToCartProduct(getAdapterPosition(),modelList,modelList.get(getAdapterPosition()).getProductId());
                }
            });
        }
    }
}
