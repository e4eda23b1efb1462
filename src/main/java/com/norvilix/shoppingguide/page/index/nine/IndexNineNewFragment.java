/*
 * Fragment page with a top navigation list, a tab strip over a view pager, pull-to-refresh, and
 * loading and error views; an IndexNinePresenter does the loading and reaches these views through
 * the IndexNineView getters implemented here. createContentView inflates the layout and stores the
 * refresh layout, coordinator and app bar in static fields, and initView depends on them being set
 * first. initView then sets up the tabs and floating buttons, plus an app bar offset listener that
 * enables refresh only when the bar is fully expanded, and ends by calling loadIfReady. Data loads
 * when the page is both visible and created, and only while the pager has no adapter.
 * onDestroyView clears every static view field.
 */
package com.norvilix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app556321.R;
import com.norvilix.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.norvilix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.norvilix.shoppingguide.ui.widget.HackyViewPager;
import com.norvilix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norvilix.shoppingguide.util.common.LogUtil;
import com.norvilix.shoppingguide.util.common.ScreenUtil;
import com.norvilix.shoppingguide.util.net.NetSettingUtil;
import com.norvilix.shoppingguide.util.track.PageTracker;
import com.dtk.lib_base.entity.IntentDataBean;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * URL taken from the last intent that carried both extras; empty until onNewIntent receives
     * one.
     */
    private String jumpUrl = "";

    /**
     * Set and cleared within one onNewIntent call, so it is true only while that call runs.
     */
    private boolean jumpPending = false;//是否要处理跳转
    private IndexNinePresenter presenter;

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;//主栏目列表

    /**
     * Static so other classes can reach the current instance's views; set in createContentView and
     * nulled in onDestroyView, and a second live instance would overwrite the first's values.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;//appbarlayout
    private LinearLayout topBaseLayout;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    private CustomTabLayout tabLayout;


    @Bind(R.id.viewpager)
    HackyViewPager viewpager;//子栏目viewpager

    /**
     * Static holders read through the static getters below; each is null before initView and after
     * onDestroyView.
     */
    private static RelativeLayout floatBtnLayout;//右下角的返回按钮载体
    private static LinearLayout floatNumLayout;//右下角子栏目商品张数载体
    private static LinearLayout toTopLayout;
    private static TextView currentNumText;//右下角子栏目当前第几张
    private static TextView totalNumText;//右下角子栏目总共有多少张

    //网络错误及加载中视图
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Last app bar offset from the listener in initView: 0 when fully expanded, negative while
     * collapsed; onDestroyView does not reset it, so it keeps its last value.
     */
    public static int verticalOffset = 0;


    /**
     * Ignores event; returns true for every key code except BACK.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }


    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }


    public static RelativeLayout getFloatLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }


    /**
     * Stores tag under the key "tag" in the arguments bundle; nothing in this class reads it back.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.print("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.print("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);

        // Both the INTENT_FROM_TYPE extra and the intentBean extra must be present, or the intent
        // is ignored.
        if (intent_from_type != null && intentBean != null) {
            jumpUrl = intentBean.getUrl();
            jumpPending = true;
            LogUtil.print("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            if (jumpPending) {
                // The jump runs at once, so presenter must already exist; initPresenter has to
                // have run before any new intent arrives.
                presenter.handleJump(jumpUrl);
                jumpPending = false;
            }
        }

    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void initView() {
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on once the app bar reports
        // offset 0.
        swipeToLoadLayout.setRefreshEnabled(false); //加载刷新效果

        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);//返回按钮
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);//子栏目商品坐标
        toTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);//子栏目返回顶部
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);//子栏目商品坐标 第几张
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);//子栏目商品坐标 共有多少张

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {//appbarlayout偏移变化的监听
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;//记录即可 供刷新调用
                // Only offset 0, a fully expanded bar, allows refresh; e.g. offset -120 after a
                // partial collapse disables it until the bar is fully open again.
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);//允許刷新
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);//不允許刷新
                }
            }
        });

        // loadIfReady also needs pageVisible; if the page is not yet visible, no load starts from
        // here.
        viewCreated = true;
        loadIfReady();

        initNetErrorListener();

    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes straight to the presenter, which is reachable only while refresh is
        // enabled by the offset listener.
        presenter.refreshData();
    }

    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }


    @Override
    protected void loadIfReady() {
        // The adapter check makes this a first-load-only path, so returning to the page after a
        // load fetches nothing; any exception thrown here is caught and ignored, so the caller
        // sees no failure.
        if (pageVisible && viewCreated) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(IndexNinePresenter.LOAD_FIRST);
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);

        topBaseLayout = rootView.findViewById(R.id.index_nine_top_base);
        // Top padding equal to the status bar height places the top area just below the status
        // bar.
        topBaseLayout.setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);

        // These three lookups must succeed before initView runs, since initView calls methods on
        // swipeToLoadLayout and appBarLayout.
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        // Reports the page to PageTracker with an empty page name each time it becomes visible.
        PageTracker.trackPage(getContext(), "");
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstVisible) {
        }

    }

    @Override
    public android.support.v4.app.FragmentManager getPageFragmentManager() {
        // Child manager, so fragments shown by the pager belong to this fragment rather than to
        // the host activity.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the seven bound fields; the static views are cleared by hand below
        // because the binder does not touch them.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnLayout = null;
        floatNumLayout = null;
        toTopLayout = null;
        currentNumText = null;
        totalNumText = null;
    }


    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }


    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
