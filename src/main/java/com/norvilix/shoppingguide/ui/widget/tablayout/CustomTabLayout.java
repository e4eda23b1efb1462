/*
 * Builds scrollable tabs from a ViewPager and gives each tab its own TextView, so the selected tab
 * can use a different colour and text size. setViewPager creates the tabs, swaps in the TextViews,
 * styles them and registers a listener. On each selection the listener restyles all tabs and,
 * after layout, scrolls so the chosen tab sits scrollOffset dp from the left edge. Sizes set
 * through setTabTextSize apply at once, while a new offset applies from the next selection.
 */
package com.norvilix.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scrollable tabs bound to a ViewPager, with one text size for the selected tab and another for the
 * rest; a selected tab scrolls to scrollOffset dp from the start.
 */
public class CustomTabLayout extends TabLayout {

    /**
     * Text sizes in sp; these defaults apply until setTabTextSize is called.
     */
    private float selectedTextSize = 16;
    private float unselectedTextSize = 14;
    /**
     * Kept in dp and converted at each scroll; at 0 the selected tab is scrolled to the left edge.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabTextSize(float selected, float unselected) {
        this.selectedTextSize = selected;
        this.unselectedTextSize = unselected;
        updateTabs();
    }

    public void setScrollOffset(int offsetDp) {
        this.scrollOffset = offsetDp;
    }

    public void setViewPager(ViewPager viewPager) {
        setTabMode(MODE_SCROLLABLE);
        // setupWithViewPager creates the tabs from the pager's adapter titles, so the loop below
        // finds them.
        setupWithViewPager(viewPager);
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            // The custom view takes the place of the tab's default text, so the title is copied
            // across.
            title.setText(getTabAt(i).getText());
            getTabAt(i).setCustomView(title);
        }
        updateTabs();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTabs();
                // Child 0 is taken as the strip holding one view per tab, in tab order.
                final View tabView = ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
                // Posted so the scroll runs after the restyled tabs are laid out again, when
                // getLeft reflects their new sizes.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a tab whose left edge is at 300px, with scrollOffset 20 on a
                        // density-2.0 screen, scrolls to x = 300 - 40 = 260.
                        smoothScrollTo(tabView.getLeft() - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                scrollOffset, getResources().getDisplayMetrics()), 0);
                    }
                });
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    private void updateTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            // Tabs without a TextView custom view are left unchanged.
            if (tab.getCustomView() instanceof TextView) {
                TextView title = (TextView) tab.getCustomView();
                title.setSelected(tab.isSelected());
                // The colours are fixed ARGB values; only the sizes can be configured.
                title.setTextColor(tab.isSelected() ? 0xFFE8453C : 0xFF333333);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tab.isSelected() ? selectedTextSize : unselectedTextSize);
            }
        }
    }
}
