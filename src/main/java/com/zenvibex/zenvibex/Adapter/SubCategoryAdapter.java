/*
 * Lays out one categorylayout tile per SubCategoryModel in the list. Binding only wires the tile's
 * click, which opens ProductActivity with no extras, so every tile leads to the same screen. The
 * list's size alone sets how many tiles appear.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Activity.ProductActivity;
import com.zenvibex.zenvibex.Model.SubCategoryModel;
import com.zenvibex.zenvibex.R;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {

    private Context context;
    private List<SubCategoryModel> modelList;

    public SubCategoryAdapter(Context context, List<SubCategoryModel> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public SubCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.categorylayout, viewGroup, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(SubCategoryAdapter.MyViewHolder viewHolder, int position) {
        viewHolder.  ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts ProductActivity from the adapter's context with a plain Intent carrying
                // no extras.
                context.startActivity(new Intent(context, ProductActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Caches only the RelativeLayout with id ll_main, which serves as the click target.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ll_main;
        public MyViewHolder(View view) {
            super(view);
            ll_main =(RelativeLayout) view.findViewById(R.id.ll_main);
        }
    }

}
