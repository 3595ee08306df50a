/*
 * Feeds banner images to an auto image slider. The slider asks getCount for the number of pages
 * and calls onBindViewHolder for each page. Each bind loads that banner's image URL into the
 * page's ImageView with Picasso. Pages have no click handling.
 */
package com.zenvibex.zenvibex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.BannerList;
import com.zenvibex.zenvibex.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

   private Context context;
    // banners shown in the slider
    private List<BannerList> bannerListList;

    // Constructor
    public SliderAdapter(Context context,List<BannerList> bannerListList) {
        this.context = context;
       this.bannerListList = bannerListList;

    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so the layout attributes on custom_layout's root are not
        // resolved against the slider's container.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout, null);
        return new SliderAdapterVH(inflate);
    }


    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {

        // Picasso uses the adapter's stored context here, while inflation uses the parent view's
        // context.
        Picasso.with(context).load(bannerListList.get(position).getBannerImage()).into(viewHolder.imageViewBackground);


    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return bannerListList.size();

    }

    /**
     * Holds the page root and the ImageView found by iv_auto_image_slider for binding.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
