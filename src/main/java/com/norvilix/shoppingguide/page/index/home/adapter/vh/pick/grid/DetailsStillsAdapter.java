/*
 * Shows the banner items of one home pick module as a grid of pictures. setData parses the
 * module's JSON string into MTopBannerData and swaps in its item list. Each cell loads its item's
 * picture and, on click, passes the item and its current adapter position to the registered
 * listener, if one is set.
 */
package com.norvilix.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app556321.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.norvilix.shoppingguide.page.index.home.obj.HomePickData;
import com.norvilix.shoppingguide.page.index.home.obj.MTopBannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture cell a banner item of a pick module; a click hands the item and its position on.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.CellHolder> {

    /**
     * Receives the clicked banner item and its position at click time.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(MTopBannerData.BannerItem item, int position);
    }

    private final Context context;
    /**
     * Starts empty so getItemCount works before setData; setData replaces the reference with the
     * parsed list.
     */
    private List<MTopBannerData.BannerItem> items = new ArrayList<>();
    private OnBannerItemClickListener onBannerItemClickListener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    public void setData(HomePickData data, int spanCount) {
        // moduleDataJsonStr must parse as an MTopBannerData; a new Gson is built on each call.
        MTopBannerData bannerData = new Gson().fromJson(data.getModuleDataJsonStr(), MTopBannerData.class);
        items = bannerData.getBannerItemList();
        // The whole list is replaced, so every cell is redrawn.
        notifyDataSetChanged();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final CellHolder holder, int position) {
        final MTopBannerData.BannerItem item = items.get(position);
        ImageLoader.getInstance(context).loadImage(item.getBannerImgUrl(), holder.img, 0.0F);
        // A new listener at every bind captures the item bound this time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    // The position and the listener are read at click time, so moves after binding
                    // and a listener set after the cells exist are both taken into account.
                    onBannerItemClickListener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the picture view once per inflated cell.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        final SuperDraweeView img;

        CellHolder(View itemView) {
            super(itemView);
            img = (SuperDraweeView) itemView.findViewById(R.id.img);
        }
    }
}
