/*
 * Hosts the outer page of a tabbed list: a tab strip with an indicator, a view pager of child
 * pages, loading and network-error panels, and floating buttons inside a CoordinatorLayout with an
 * AppBarLayout. The presenter created in initPresenter does the loading and reaches views through
 * the IndexDdqView getters. The floating-button views, the coordinator, the app bar and the latest
 * app-bar offset sit in static fields, so list pages can read them without a reference to this
 * fragment. createContentView sets those fields and onDestroyView nulls them. Loading is gated in
 * loadIfReady until both viewCreated and coordinatorReady are true.
 */
package com.norvilix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app556321.R;
import com.norvilix.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.norvilix.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.norvilix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.norvilix.shoppingguide.ui.widget.HackyViewPager;
import com.norvilix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.norvilix.shoppingguide.util.common.LogUtil;
import com.norvilix.shoppingguide.util.track.PageTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * These fields are static, so they are shared by all instances and point at the views of
     * whichever instance last ran createContentView.
     */
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static RelativeLayout relativeFloatBtn;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    // Last vertical offset reported by the app bar; negative while it is (partly) collapsed
    public static int appBarOffset = 0;


    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Returns false only for the back key code. The event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    private IndexDdqPresenter presenter;

    public static LinearLayout getFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * The tag is stored in the arguments under the key "tag".
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment returnFragment = new IndexDdqNewFragment();
        returnFragment.setArguments(bundle);
        return returnFragment;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }


    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onCoordinatorReady() {
        // Writes every offset change to the static appBarOffset, where a negative value tells list
        // pages that the bar is at least partly collapsed. appBarLayout is static and set in
        // createContentView, so this must run after that method.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // The flag is set before loadIfReady runs, so the load proceeds at once if the view is
        // already created. Otherwise nothing loads until both flags are true.
        coordinatorReady = true;
        loadIfReady();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void loadIfReady() {
        // Both flags must be true. A pager that already has an adapter is not loaded again, so
        // repeated calls cost nothing after the first load.
        if (viewCreated && coordinatorReady) {
            try {
                if (viewpager.getAdapter() == null) {
                    if (viewpager != null) {
                        presenter.loadData();
                    }
                }
            } catch (Exception e) {
                // Any exception from loading is logged rather than rethrown, so the fragment stays
                // up with whatever panels are currently shown.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false. The static views are found by findViewById instead of
        // Bind, which lets the static getters return them to list pages.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onResumeTrack() {
        super.onResumeTrack();
        // Reports this page to the tracker with an empty page name.
        PageTracker.trackPage(getContext(), "");

    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        if (pageVisible) {

        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds the Bind fields and nulls every static view, so released views are not held
        // through static fields. After this, the static getters and appBarLayout return null.
        super.onDestroyView();
        ButterKnife.unbind(this);
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        relativeFloatBtn = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public android.support.v4.app.FragmentManager getFragmentManagerCompat() {
        // Returns the child fragment manager, so fragments added through it are nested under this
        // fragment.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

}
