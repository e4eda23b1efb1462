/*
 * Binds each GoodsBean to one row of a goods list; both the rush-buy pages and the nine tab's
 * column pages use it. Data arrives later through setNewData.
 */
package com.norvilix.shoppingguide.page.index.ddq.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app556321.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.norvilix.shoppingguide.model.GoodsBean;

/**
 * A goods row: picture, title, price and the struck-through original price.
 */
public class IndexDdqGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public IndexDdqGoodsAdapter() {
        // Null data leaves the list empty until setNewData is called.
        super(R.layout.item_index_ddq_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        Context context = helper.itemView.getContext();
        ImageView pic = helper.getView(R.id.img_goods_pic);
        ImageLoader.getInstance(context).loadImage(item.getPic(), pic, 0.0F);
        helper.setText(R.id.tv_goods_title, item.getTitle());
        // Both prices go through the one goods_price format string, so they share a display
        // format.
        helper.setText(R.id.tv_goods_price, context.getString(R.string.goods_price, item.getPrice()));
        TextView originalPrice = helper.getView(R.id.tv_goods_original_price);
        originalPrice.setText(context.getString(R.string.goods_price, item.getOriginal_price()));
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
