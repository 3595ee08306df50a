/*
 * Shows product categories as RecyclerView rows, each with an image and a name. Tapping a row
 * opens ProductActivity with the category's id and name as the "category_id" and "category_name"
 * extras. Views are looked up once per holder and filled from modelList at each bind.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Activity.ProductActivity;
import com.zenvibex.zenvibex.NetworkModel.CategoryModel.CategoryList;
import com.zenvibex.zenvibex.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private Context context;
    private List<CategoryList> modelList;

    public CategoryAdapter(Context context, List<CategoryList> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public CategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.categorylayout, parent, false);
        return new CategoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.MyViewHolder holder, final int position) {
        CategoryList item = modelList.get(position);
        // Picasso loads getImage() into the row's image view asynchronously.
        Picasso.with(context).load(item.getImage()).into(holder.productImage);

        holder.productName.setText(item.getCategoryName());

        // The whole row layout takes the tap, and the listener reads the category at the bind-time
        // position when tapped.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("category_id", modelList.get(position).getCategoryId());
                intent.putExtra("category_name", modelList.get(position).getCategoryName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * A static holder that keeps only the row layout, image and name views, found once when the
     * row is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_main;
        ImageView productImage;
        TextView productName;

        public MyViewHolder(View itemView) {
            super(itemView);

            ll_main = itemView.findViewById(R.id.ll_main);
            productImage = itemView.findViewById(R.id.productImage);
            productName = itemView.findViewById(R.id.productName);

        }
    }
}
