/*
 * Draws a pager's titles as a horizontal RecyclerView of TextViews and ties the two together in
 * both directions. Nothing can show until setViewPager runs, since it installs the layout manager,
 * the adapter and the page listener. A page change records the new position, rebinds every title
 * so only that one is styled as selected, and scrolls it into view. A tap on a title asks the
 * pager to change page, and that change comes back through the same listener.
 */
package com.norvilix.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A horizontal row of titles kept in step with a ViewPager: a tap on a title selects its page, and
 * a selected page selects its title.
 */
public class RecyclerIndicatorView extends RecyclerView {

    private ViewPager viewPager;
    private List<String> titles;
    /**
     * Index of the highlighted title; it starts at the pager's current page and then follows
     * onPageSelected.
     */
    private int selectedPosition;

    public RecyclerIndicatorView(Context context) {
        super(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager, List<String> pageTitles) {
        this.viewPager = pager;
        this.titles = pageTitles;
        // Read before the adapter is set, so the first bind already highlights the page the pager
        // shows.
        selectedPosition = pager.getCurrentItem();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new TitleAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private void select(int position) {
        selectedPosition = position;
        // A full rebind lets onBindViewHolder restyle both the old and the new selection.
        getAdapter().notifyDataSetChanged();
        smoothScrollToPosition(position);
    }

    private class TitleAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView title = new TextView(parent.getContext());
            title.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            title.setGravity(Gravity.CENTER);
            // 14dp converted to pixels for this screen, e.g. 28px at density 2.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
            title.setPadding(padding, 0, padding, 0);
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(title) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            TextView title = (TextView) holder.itemView;
            title.setText(titles.get(position));
            boolean selected = position == selectedPosition;
            title.setSelected(selected);
            // The selected title is white at 16sp; the others use the fixed colour 0xFFFFD8CC at
            // 14sp.
            title.setTextColor(selected ? Color.WHITE : 0xFFFFD8CC);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 14);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the title is tapped, so it matches the row the
                    // holder shows at that moment.
                    viewPager.setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the title list given to setViewPager, not the pager's adapter, so
            // titles must be set before the list is laid out.
            return titles.size();
        }
    }
}
