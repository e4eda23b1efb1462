/*
 * Exposes the personal-centre views its presenter fills: the login text and avatar, the signed and
 * not-signed layouts it switches between, the points and estimate texts, and the point-rules entry
 * that opens a dialog. It also exposes three config sections, each a base layout holding a grid.
 */
package com.norvilix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvilix.shoppingguide.ui.widget.MyGridView;
import com.norvilix.shoppingguide.ui.widget.pic.UImageView;

/**
 * The personal-centre tab as its presenter sees it.
 */
public interface IndexPersonalCenterView {

    Activity getHostActivity();

    TextView getLoginRegisterView();

    ImageView getUserLogo();

    RelativeLayout getSignBase();

    LinearLayout getSignInLayout();

    TextView getSignRemindView();

    LinearLayout getNotSignLayout();

    TextView getNotSignRemindView();

    LinearLayout getPointInfoLayout();

    LinearLayout getPointRulesLayout();

    LinearLayout getPointWithdrawLayout();

    LinearLayout getPointStoreLayout();

    TextView getPointNumView();

    TextView getEstimateMonthView();

    TextView getEstimateTodayView();

    LinearLayout getGoodsStatusLayout();

    LinearLayout getMyOrderLayout();

    LinearLayout getCollectLayout();

    LinearLayout getFootprintLayout();

    /**
     * Hidden when the config has no act picture.
     */
    LinearLayout getConfigActBase();

    UImageView getConfigActImage();

    /**
     * Each base wraps the grid below it and is hidden when that grid's list is empty.
     */
    LinearLayout getTkToolsBase();

    MyGridView getTkToolsGrid();

    LinearLayout getActivityBase();

    MyGridView getActivityGrid();

    LinearLayout getToolsBase();

    MyGridView getToolsGrid();
}
