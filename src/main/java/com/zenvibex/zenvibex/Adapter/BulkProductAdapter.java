/*
 * Shows bulk products in a RecyclerView, one row per ProductList, with an image, a name, a spinner
 * of unit variations and the price of the chosen variation. Binding builds the spinner labels from
 * each product's variations and fills the price and MRP from the first variation. The spinner's
 * selection listener then refreshes the quantity, price, MRP and discount for whichever variation
 * is picked. Tapping the image opens ProductDetailsActivity with the product's id and name, and
 * the add button hands the row's position, the list and the product id to the
 * AddToCartBulkInterface given at construction.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Activity.ProductDetailsActivity;
import com.zenvibex.zenvibex.NetworkModel.AllBulkProductModel.ProductList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AddToCartBulkInterface;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BulkProductAdapter extends RecyclerView.Adapter<BulkProductAdapter.MyViewHolder> {

    private Context context;
    private List<ProductList> modelList;
    private AddToCartBulkInterface addToCartBulkInterface;
    /**
     * Holds the spinner labels of the row most recently bound.
     */
    private ArrayList<String> bulk_variationList;

    public BulkProductAdapter(Context context, List<ProductList> modelList,
                              AddToCartBulkInterface addToCartBulkInterface) {
        this.context = context;
        this.modelList = modelList;
        this.addToCartBulkInterface = addToCartBulkInterface;
    }

    @NonNull
    @Override
    public BulkProductAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bulkproductlayout, parent, false);
        return new BulkProductAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BulkProductAdapter.MyViewHolder holder, int position) {
        ProductList item = modelList.get(position);
        Picasso.with(context).load(item.getProductImage()).into(holder.productImage);
        holder.productName.setText(item.getProductName());
        // A fresh list is made at each bind, because the previous list now belongs to the spinner
        // adapter of the row bound before.
        bulk_variationList = new ArrayList<>();

        // With no variations, the spinner, price, MRP and discount are cleared, so a recycled
        // holder does not keep another product's.
        if(modelList.get(position).getProductVariations().size()!=0) {
            // Each label is the unit followed by the display name with no space, so unit "500" and
            // display name "g" give "500g". Labels keep the order of getProductVariations, so a
            // spinner index is also a variation index.
            for (int i = 0; i < modelList.get(position).getProductVariations().size(); i++) {
                String variation = modelList.get(position).getProductVariations().get(i).getSubProductUnit().getUnit() + modelList.get(position).getProductVariations().get(i).getSubProductUnit().getDisplayName();
                bulk_variationList.add(variation);
            }
            ArrayAdapter dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, bulk_variationList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.spiVariation.setAdapter(dataAdapter);
            // Before any selection the row shows the first variation's discounted price, and the
            // discount banner is left to the selection listener below.
            holder.productPrice.setText(context.getString(R.string.rs) + item.getProductVariations().get(0).getSubProductPrice().getDiscountPrice());

            // An empty discount type hides the MRP. Otherwise the product price is shown, with the
            // strike-through flag OR'd into the view's existing paint flags.
            if (item.getProductVariations().get(0).getSubProductPrice().getDiscountType().equals("")) {
                holder.productMrp.setVisibility(View.GONE);
            } else {
                holder.productMrp.setVisibility(View.VISIBLE);
                holder.productMrp.setText(context.getString(R.string.rs) + item.getProductVariations().get(0).getSubProductPrice().getProductPrice());
                holder.productMrp.setPaintFlags(holder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // The listener captures this row's item and holder, so it is set again at each bind.
            // Its position parameter shadows the adapter position and holds the spinner index.
            holder.spiVariation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) view).setText(null);

                    // The spinner's own label has just been blanked, so the selected label appears
                    // in quantityBulk instead.
                    holder.quantityBulk.setText(holder.spiVariation.getSelectedItem().toString());
                    // The spinner index picks the matching variation: selecting the third label
                    // shows the discount price of getProductVariations().get(2).
                    holder.productPrice.setText(context.getString(R.string.rs) + item.getProductVariations().get(position).getSubProductPrice().getDiscountPrice());

                    if (item.getProductVariations().get(position).getSubProductPrice().getDiscountType().equals("")) {
                        holder.productMrp.setVisibility(View.GONE);
                    } else {
                        holder.productMrp.setVisibility(View.VISIBLE);
                        holder.productMrp.setText(context.getString(R.string.rs) + item.getProductVariations().get(position).getSubProductPrice().getProductPrice());
                        holder.productMrp.setPaintFlags(holder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    // The off banner uses the same empty-discount-type test as the MRP and appends
                    // " OFF" to the discount's full text.
                    if (item.getProductVariations().get(position).getSubProductPrice().getDiscountType().equals("")) {
                        holder.ll_off.setVisibility(View.GONE);
                    } else {
                        holder.ll_off.setVisibility(View.VISIBLE);
                        holder.off.setText(item.getProductVariations().get(position).getSubProductPrice().getDiscountFullText() + " OFF");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            holder.spiVariation.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, bulk_variationList));
            holder.quantityBulk.setText("");
            holder.productPrice.setText("");
            holder.productMrp.setVisibility(View.GONE);
            holder.ll_off.setVisibility(View.GONE);
        }

        // The listener captures the bind-time position and reads the product at that index of
        // modelList when tapped.
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id", modelList.get(position).getProductId());
                intent.putExtra("name", modelList.get(position).getProductName());
                context.startActivity(intent);
                // After the details screen is started, every row is rebound.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Looks up the row's views once, and the add button's listener is set here rather than at
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName;
        TextView off;
        TextView productPrice;
        TextView productMrp;
        LinearLayout ll_off;
        ImageView img_addBulk;
        Spinner spiVariation;
        TextView quantityBulk;

        public MyViewHolder(View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.productImage);
            productName = itemView.findViewById(R.id.productName);
            off = itemView.findViewById(R.id.off);
            productPrice = itemView.findViewById(R.id.productPrice);
            productMrp = itemView.findViewById(R.id.productMrp);
            ll_off = itemView.findViewById(R.id.ll_off);
            img_addBulk = itemView.findViewById(R.id.img_addBulk);
            spiVariation = itemView.findViewById(R.id.spiVariation);
            quantityBulk = itemView.findViewById(R.id.quantityBulk);

            img_addBulk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's current adapter position is read at click time, so this single
                    // listener still points at the right row when the holder is reused for other
                    // rows.
                    addToCartBulkInterface.AddToCartBulkProduct(getAdapterPosition(), modelList, modelList.get(getAdapterPosition()).getProductId());
                }
            });
        }
    }
}
