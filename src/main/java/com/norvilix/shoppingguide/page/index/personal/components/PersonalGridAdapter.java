/*
 * Feeds a list of config items to a grid view, drawing each in a proxy-area cell layout. Binding
 * is delegated to HotProxyAreaView.MineProxyGridAdapter's bindProxyItem, so these cells are bound
 * the same way as that adapter's.
 */
package com.norvilix.shoppingguide.page.index.personal.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app556321.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

/**
 * The personal centre's grids: each item in a proxy-area cell, bound as HotProxyAreaView binds it.
 */
public class PersonalGridAdapter extends BaseAdapter {

    private final List<PersonalTkConfigBean> items;
    /**
     * One binder shared by every cell; this class only calls its bindProxyItem.
     */
    private final HotProxyAreaView.MineProxyGridAdapter binder = new HotProxyAreaView.MineProxyGridAdapter(null);

    public PersonalGridAdapter(List<PersonalTkConfigBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PersonalTkConfigBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; the cell is bound again either way, so a reused cell
        // shows the new item.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell_mine_proxy_area, parent, false);
        // A new BaseViewHolder wraps the cell on every call.
        binder.bindProxyItem(new BaseViewHolder(cell), items.get(position));
        return cell;
    }
}
