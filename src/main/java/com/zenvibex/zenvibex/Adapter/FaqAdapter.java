/*
 * Shows FAQ questions as collapsible rows. Each row is bound closed, and tapping its header
 * toggles the answer text and swaps the arrow icon between rightarroww and dropdown. The open
 * state comes from the answer view's visibility, and the adapter-wide expanded flag is written on
 * each tap.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.HelpandFaq.Faq;
import com.zenvibex.zenvibex.R;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.MyViewHolder> {

    private Context context;
    private List<Faq> modelList;
    /**
     * Whether the tapped row's answer is open; it is read from that row on every tap.
     */
    boolean expanded = false;

    public FaqAdapter(Context context, List<Faq> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public FaqAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.faqlayout, parent, false);
        return new FaqAdapter.MyViewHolder(view);
    }

    /**
     * Every row is bound collapsed, so a recycled holder does not keep another question's answer.
     */
    @Override
    public void onBindViewHolder(@NonNull FaqAdapter.MyViewHolder holder, int position) {

        // The question is set at each bind, while the answer text waits until the row is opened.
        holder.faq.setText(modelList.get(position).getFaqQuestion());
        holder.img_shipping.setImageResource(R.drawable.rightarroww);
        holder.shipping.setVisibility(View.GONE);

        holder.ll_shipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own answer visibility decides the toggle, so the flag written by the
                // last tap on a different row has no effect here.
                expanded = holder.shipping.getVisibility() == View.VISIBLE;
                if (expanded) {
                    holder.img_shipping.setImageResource(R.drawable.rightarroww);
                    holder.shipping.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    holder.img_shipping.setImageResource(R.drawable.dropdown);
                    // The answer text is set only on opening, from the item at the bind-time
                    // position.
                    holder.shipping.setText(modelList.get(position).getFaqAnswer());
                    holder.shipping.setVisibility(View.VISIBLE);
                    expanded = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * A static holder that keeps the question, answer, header layout and arrow views, found once
     * per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView faq,shipping;
        RelativeLayout ll_shipping;
        ImageView img_shipping;

        public MyViewHolder(View itemView) {
            super(itemView);

            faq = itemView.findViewById(R.id.faq);
            shipping = itemView.findViewById(R.id.shipping);
            ll_shipping = itemView.findViewById(R.id.ll_shipping);
            img_shipping = itemView.findViewById(R.id.img_shipping);

        }
    }
}
