/*
 * Shows category tiles, each with a name and an image, and opens CategoryActivity for the tapped
 * category. Each bind sets the text and image from the category at the bound position. It then
 * installs a click listener on the tile container that passes the category's id and name as
 * extras. The list passed to the constructor is read directly for both binding and the row count.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Activity.CategoryActivity;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.CategoryList;
import com.zenvibex.zenvibex.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchByAdapter extends RecyclerView.Adapter<SearchByAdapter.MyViewHolder> {

    private Context context;
    private List<CategoryList> modelList;

    public SearchByAdapter(Context context, List<CategoryList> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public SearchByAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates searchbylayout against the parent without attaching it, leaving attachment to
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.searchbylayout, viewGroup, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(SearchByAdapter.MyViewHolder viewHolder, final int position) {

        viewHolder.name.setText(modelList.get(position).getCategoryName());
        // The category image URL is loaded asynchronously by Picasso into the tile's ImageView.
        Picasso.with(context).load(modelList.get(position).getImage()).into(viewHolder.image);

        // The extras keys "category_id" and "category_name" are the contract with the receiving
        // screen, and their values come from the position captured at bind time.
        viewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CategoryActivity.class);
                intent.putExtra("category_id",modelList.get(position).getCategoryId());
                intent.putExtra("category_name",modelList.get(position).getCategoryName());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Caches the tile container, which is the click target, plus the image and name views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_main;
        ImageView image;
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
            image =(ImageView)view.findViewById(R.id.image);
            name =(TextView) view.findViewById(R.id.name);
        }
    }
}
