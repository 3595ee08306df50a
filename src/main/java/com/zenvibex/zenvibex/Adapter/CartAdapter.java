/*
 * Lists the user's cart lines in a RecyclerView, each showing an image, a name, a unit, a quantity
 * and prices taken from the first entry of the line's product data. Binding decides for each row
 * whether the MRP, the discount banner and the quantity buttons are visible, and it shrinks long
 * price strings. Tapping the image or the name opens ProductDetailsActivity. The add, less and
 * delete buttons are wired once per holder and pass the current position, the list and the cart id
 * to the RecyclerViewInterface given at construction; add and less also pass the row's quantity
 * and price views.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Activity.ProductDetailsActivity;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.CartList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.RecyclerViewInterface;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {

    private Context context;
    private List<CartList> modelList;
    private RecyclerViewInterface recyclerViewInterface;

    public CartAdapter(Context context, List<CartList> modelList, RecyclerViewInterface recyclerViewInterface) {
        this.context = context;
        this.modelList = modelList;
        this.recyclerViewInterface = recyclerViewInterface;
    }

    @NonNull
    @Override
    public CartAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cartlayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartAdapter.MyViewHolder holder, final int position) {
        Log.e("fgcdsjkgk",""+modelList.size());
        Picasso.with(context).load(modelList.get(position).getProductImage()).into(holder.productImage);

        holder.productName.setText(modelList.get(position).getProductName());
        // Every price and unit on the row comes from getProductData().get(0), so binding needs
        // each cart line to carry at least one product-data entry.
        holder.productPrice.setText(context.getString(R.string.rs) + modelList.get(position).getProductData().get(0).getProductPayablePrice().getDiscountPrice());

        // Whether the MRP shows depends on the sub-product price's discount type, while the
        // amounts shown come from the payable price. An empty discount type hides the MRP.
        if (modelList.get(position).getProductData().get(0).getSubProductPrice().getDiscountType().equals("")) {
            holder.productMrp.setVisibility(View.GONE);
        } else {
            holder.productMrp.setVisibility(View.VISIBLE);
            holder.productMrp.setText(context.getString(R.string.rs) + modelList.get(position).getProductData().get(0).getProductPayablePrice().getProductPrice());
            holder.productMrp.setPaintFlags(holder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        // Unit and display name are joined with a space, so "2" and "kg" give "2 kg".
        holder.productQty.setText(modelList.get(position).getProductData().get(0).getSubProductUnit().getUnit() + " " + modelList.get(position).getProductData().get(0).getSubProductUnit().getDisplayName());


        // Price strings longer than six characters drop from 16sp to 14sp: "1250.00" (7
        // characters) is drawn at 14, while "999.00" (6 characters) stays at 16. Both branches set
        // a size, so a recycled row does not keep another row's size.
        if (modelList.get(position).getProductData().get(0).getProductPayablePrice().getDiscountPrice().length() > 6) {
            holder.productPrice.setTextSize(14);
        } else {
            holder.productPrice.setTextSize(16);
        }

        // The MRP is sized by the same rule from the product price string, even when the MRP is
        // hidden.
        if (modelList.get(position).getProductData().get(0).getProductPayablePrice().getProductPrice().length() > 6) {
            holder.productMrp.setTextSize(14);
        } else {
            holder.productMrp.setTextSize(16);
        }
        holder.Qty.setText(modelList.get(position).getQuantity());

        // Only cart type "S" shows the add and less controls in ll_add, and every other type hides
        // them.
        if (modelList.get(position).getCartType().equals("S")) {
            holder.ll_add.setVisibility(View.VISIBLE);
        } else {
            holder.ll_add.setVisibility(View.GONE);
        }

        // The off banner uses the same empty-discount-type test as the MRP and appends " OFF" to
        // the discount's full text.
        if (modelList.get(position).getProductData().get(0).getSubProductPrice().getDiscountType().equals("")) {
            holder.ll_off.setVisibility(View.GONE);
        } else {
            holder.ll_off.setVisibility(View.VISIBLE);
            holder.off.setText(modelList.get(position).getProductData().get(0).getSubProductPrice().getDiscountFullText() + " OFF");
        }

        // The image and name listeners both capture the bind-time position and open the same
        // details screen.
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id",modelList.get(position).getProductId());
                intent.putExtra("name",modelList.get(position).getProductName());
                context.startActivity(intent);
            }
        });

        holder.productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id",modelList.get(position).getProductId());
                intent.putExtra("name",modelList.get(position).getProductName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * The button listeners are set once here and read getAdapterPosition at click time, so they
     * follow the holder as it is rebound to other rows.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        ImageView delete;
        TextView productPrice;
        TextView productMrp;
        TextView productName;
        TextView productQty;
        TextView off;
        LinearLayout ll_off, ll_add;
        TextView Qty;
        ImageView add, less;
        TextView additional;

        public MyViewHolder(View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.productImage);
            delete = itemView.findViewById(R.id.delete);
            productPrice = itemView.findViewById(R.id.productPrice);
            productMrp = itemView.findViewById(R.id.productMrp);
            productName = itemView.findViewById(R.id.productName);
            productQty = itemView.findViewById(R.id.productQty);
            off = itemView.findViewById(R.id.off);
            ll_off = itemView.findViewById(R.id.ll_off);
            ll_add = itemView.findViewById(R.id.ll_add);
            Qty = itemView.findViewById(R.id.Qty);
            add = itemView.findViewById(R.id.add);
            less = itemView.findViewById(R.id.less);
            additional = itemView.findViewById(R.id.additional);

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's Qty, productPrice and productMrp views go to the callback along
                    // with the list and the line's cart id.
                    recyclerViewInterface.addUpdateCart(getAdapterPosition(), modelList, modelList.get(getAdapterPosition()).getCartId(), Qty, productPrice, productMrp);
                }
            });

            less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerViewInterface.minusUpdateCart(getAdapterPosition(), modelList, modelList.get(getAdapterPosition()).getCartId(), Qty, productPrice, productMrp);
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete passes only the position, the list and the cart id, with no views.
                    recyclerViewInterface.deleteCartItem(getAdapterPosition(), modelList, modelList.get(getAdapterPosition()).getCartId());
                }
            });
        }
    }
}
