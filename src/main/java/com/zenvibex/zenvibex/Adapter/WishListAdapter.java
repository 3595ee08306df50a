/*
 * Shows wishlist items with an image, name, final price and unit text, and passes deletion to a
 * DeleteWishList callback. The delete button gives the callback the current index, the list and
 * the item's wish id. The adapter never changes modelList itself, so any removal and refresh must
 * come from the callback's side.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.UserWishList.WishList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.DeleteWishList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.MyViewHolder> {

    private Context context;
    private List<WishList> modelList;
    /**
     * Receives delete taps from every view holder.
     */
    private DeleteWishList deleteWishList;

    public WishListAdapter(Context context, List<WishList> modelList, DeleteWishList deleteWishList) {
        this.context = context;
        this.modelList = modelList;
        this.deleteWishList=deleteWishList;
    }

    @Override
    public WishListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.wishlistlayout, viewGroup, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(WishListAdapter.MyViewHolder viewHolder, final int position) {
        // The image comes from the wish entry's variation image, not a product-level image.
        Picasso.with(context).load(modelList.get(position).getVeriationImage()).into(viewHolder.productImage);
        viewHolder.productName.setText(modelList.get(position).getProductName());
        // Shows the final price rather than the discount price, with no space after the
        // R.string.rs prefix, e.g. "<rs>90" for a final price of 90.
        viewHolder.productPrice.setText(context.getString(R.string.rs)+modelList.get(position).getProductData().getSubProductPrice().getFinalPrice());
        // Unit and display name are joined by a single space, e.g. "1 kg".
        viewHolder.productQty.setText(modelList.get(position).getProductData().getSubProductUnit().getUnit()+" "+modelList.get(position).getProductData().getSubProductUnit().getDisplayName());


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Inner, non-static class so the delete listener can reach the adapter's modelList and
     * deleteWishList.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage,delete;
        TextView productPrice;
        TextView productName,stockStatus,productQty;

        public MyViewHolder(View view) {
            super(view);
      productImage = (ImageView) view.findViewById(R.id.productImage);
            delete = (ImageView) view.findViewById(R.id.delete);
            productPrice = (TextView) view.findViewById(R.id.productPrice);
            productName = (TextView) view.findViewById(R.id.productName);
            stockStatus = (TextView) view.findViewById(R.id.stockStatus);
            productQty = (TextView) view.findViewById(R.id.productQty);
            // Set once per holder, so the row index is read at tap time rather than captured at
            // creation.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row being removed or re-laid out has no position and is not deleted.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The same adapter position indexes the list and is passed to the callback, so
                    // both refer to one row.
                    deleteWishList.deleteWishList(getAdapterPosition(),modelList,modelList.get(getAdapterPosition()).getWishId());
                }
            });
        }
    }
}
