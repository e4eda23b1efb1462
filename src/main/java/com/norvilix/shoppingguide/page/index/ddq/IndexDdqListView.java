/*
 * Gives the list presenter the views of one round's goods page and, through the getParent methods,
 * those of the hosting tab, so every round's page drives one shared float button. getRoundBean
 * supplies the round whose number picks the request path.
 */
package com.norvilix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norvilix.shoppingguide.model.RushBuyRoundBean;
import com.norvilix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * A rush-buy round's goods page as its presenter sees it, with the float button of the tab.
 */
public interface IndexDdqListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRoundBean();

    String getExtraTitle();

    String getExtraSubtitle();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    /**
     * Shown only when a load succeeds with no goods.
     */
    RelativeLayout getRelativeEmptyBase();

    RelativeLayout getParentRelativeFloatBtn();

    /**
     * Holds the current and total count text views, which the presenter finds inside it by id.
     */
    LinearLayout getParentFloatBtnNum();

    LinearLayout getParentLinearFloatBtnToTop();

    CoordinatorLayout getParentCoordinatorLayout();

    AppBarLayout getParentAppBarLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
