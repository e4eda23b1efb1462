/*
 * Shows a set of config items as a grid that does not scroll, with one column per item so that all
 * items sit in a single row. Each item is an image cell with a label. setNewData replaces the
 * items only while the view is unlocked. setDataAndLock always replaces them and sets or clears
 * the lock, so a locked list survives later setNewData calls. Both paths then call setSpanCount,
 * which makes the column count follow the list size. The nested adapter fills each cell from an
 * image URL or a local resource, and from the item's text or its name.
 */
package com.norvilix.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app556321.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.util.StringUtils;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotProxyAreaView extends RecyclerView {

    /**
     * Created with no list so that initView can attach it before any data arrives; later data is
     * swapped in through setNewData.
     */
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    /**
     * While true, setNewData is ignored; only setDataAndLock can change this flag.
     */
    private boolean dataLocked = false;
    private ScrollerGridLayoutManager gridLayoutManager;

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        setBackgroundResource(R.drawable.shape_personal_list_bac);
        addItemDecoration(new SpacesItemDecoration(5, false));

        // Starts with 3 columns, but every data update replaces this through setSpanCount.
        // StaggeredGridLayoutManager.VERTICAL is only borrowed as the orientation value.
        gridLayoutManager = new ScrollerGridLayoutManager(getContext(), 3, StaggeredGridLayoutManager.VERTICAL, false);
        // Scrolling is turned off both in the layout manager and for nested scrolling, so the grid
        // never scrolls by itself and lays out all its cells in place inside a scrolling parent.
        gridLayoutManager.setScrollEnabled(false);
        setNestedScrollingEnabled(false);

        setLayoutManager(gridLayoutManager);
        setAdapter(adapter);
    }

    /**
     * Sets the click listener for the proxy items.
     *
     * @param onItemClickListener item click listener
     */
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * get item data through position。
     *
     * @param index list index
     * @return PersonalTkConfigBean
     */
    public PersonalTkConfigBean getItemAt(int index) {
        return adapter.getItem(index);
    }

    /**
     * Does nothing while locked. Otherwise it replaces the items and sizes the columns to match: 4
     * items give 4 columns, and an empty list gives 1 column through the clamp in setSpanCount.
     */
    public void setNewData(List<PersonalTkConfigBean> newData) {
        if (!dataLocked) {
            adapter.setNewData(newData);
            setSpanCount(newData.size());
        }
    }

    /**
     * Replaces the items whatever the current lock state. Passing locked=false unlocks the view,
     * so later setNewData calls take effect again. For example, 2 items with locked=true show 2
     * columns and block further setNewData calls.
     */
    public void setDataAndLock(List<PersonalTkConfigBean> lockData, boolean locked) {
        this.dataLocked = locked;
        adapter.setNewData(lockData);
        setSpanCount(lockData.size());
    }

    /**
     * Clamps the value to at least 1, because a grid layout manager rejects span counts below 1.
     * So an item count of 0 still gives a 1-column grid.
     */
    public void setSpanCount(int itemCount) {
        gridLayoutManager.setSpanCount(Math.max(1, itemCount));
    }

    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
            bindProxyItem(helper, item);
        }

        /**
         * When the item has an image URL, Glide loads it into the view. When it has none, any
         * pending Glide request on this recycled view is cleared first, so a load started for an
         * earlier item cannot land over the local drawable. The drawable is then set as the view's
         * background.
         */
        protected void bindProxyItem(BaseViewHolder helper, PersonalTkConfigBean item) {
            AppCompatImageView imageView = helper.getView(R.id.imageView);
            if (!StringUtils.isEmpty(item.getImg())) {
                Glide.with(imageView.getContext())
                        .load(item.getImg())
                        .into(imageView);
            } else {
                Glide.clear(imageView);
                imageView.setBackgroundResource(item.getImgResourceId());
            }

            // The label prefers the item's text and falls back to its name only when the text is
            // empty.
            if (StringUtils.isEmpty(item.getText())) {
                helper.setText(R.id.tv_label, item.getName());
            } else {
                helper.setText(R.id.tv_label, item.getText());
            }
        }
    }
}
