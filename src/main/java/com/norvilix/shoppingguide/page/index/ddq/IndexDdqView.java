/*
 * Exposes the rush-buy tab's views to its presenter: the pager and indicator it fills with one
 * page per round, and the loading and error views it toggles around the rounds request.
 */
package com.norvilix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvilix.shoppingguide.ui.widget.HackyViewPager;
import com.norvilix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * The rush-buy tab as its presenter sees it.
 */
public interface IndexDdqView {

    Activity getHostActivity();

    /**
     * The pager adapter is built on this manager.
     */
    FragmentManager getFragmentManagerCompat();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewpager();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
