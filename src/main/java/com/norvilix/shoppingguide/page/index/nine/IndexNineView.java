/*
 * Exposes the nine tab's views to its presenter: a ViewPager with its tab strip and a grid
 * navigation list, both filled per column, plus the swipe layout and the loading and error views
 * toggled around the columns request.
 */
package com.norvilix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norvilix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The nine tab as its presenter sees it.
 */
public interface IndexNineView {

    Activity getHostActivity();

    ViewPager getViewPager();

    /**
     * The manager the column pages are added through.
     */
    FragmentManager getPageFragmentManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerNavigation();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
