/*
 * Lists reward history entries, one row per item, writing each entry's count, date and type into
 * three text views of rewardlayout. The size of the list passed in sets the row count, and rows
 * have no click handling.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.RewardHsitoryModel.RewardHistory;
import com.zenvibex.zenvibex.R;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.MyViewHolder> {

    private Context context;
    private List<RewardHistory> modelList;

    public RewardAdapter(Context context, List<RewardHistory> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public RewardAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.rewardlayout, viewGroup, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RewardAdapter.MyViewHolder viewHolder, final int position) {

        // Values are written as returned, paired count to price, date to dateYear and type to
        // status.
        viewHolder.price.setText(modelList.get(position).getRewardCount());
        viewHolder.dateYear.setText(modelList.get(position).getRewardDate());
        viewHolder.status.setText(modelList.get(position).getRewardType());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Static holder that only caches the three text views, looked up once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dateYear,status,price;

        public MyViewHolder(View view) {
            super(view);
           dateYear = (TextView) view.findViewById(R.id.dateYear);
            status = (TextView) view.findViewById(R.id.status);
            price = (TextView) view.findViewById(R.id.price);

        }
    }
}
