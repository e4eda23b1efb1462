/*
 * Displays the personal-center page and acts as the view for a presenter that fills it.
 * createContentView inflates the layout and sizes the two top bar views; onCreateView binds the
 * annotated fields with ButterKnife, and onDestroyView unbinds them. The presenter is created in
 * initPresenter with this fragment as its view, reads and writes the page through the
 * IndexPersonalCenterView getters, loads initial data from initView, and refreshes user, point and
 * module data whenever onPageVisible runs with pageVisible true. Scroll changes go to
 * ScrollChangeUtil, and the settings entry opens the user settings screen.
 */
package com.norvilix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app556321.R;
import com.norvilix.shoppingguide.page.index.personal.presenter.IIndexPersonalCenterPresenter;
import com.norvilix.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.norvilix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.norvilix.shoppingguide.ui.widget.MyGridView;
import com.norvilix.shoppingguide.ui.widget.NotifyingScrollView;
import com.norvilix.shoppingguide.ui.widget.pic.UImageView;
import com.norvilix.shoppingguide.util.ScrollChangeUtil;
import com.norvilix.shoppingguide.util.common.ScreenUtil;
import com.norvilix.shoppingguide.util.track.PageTracker;

public class IndexPersonalCenterFragment extends BaseChildFragment
        implements View.OnClickListener, IndexPersonalCenterView {


    /**
     * Title bar that ScrollChangeUtil updates on each scroll; no getter exposes it.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    /**
     * Settings entry, the only view this class registers its click listener on.
     */
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;

    /**
     * Observed through the listener set in initScrollListener; no scroll position is stored in
     * this class.
     */
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    //头像
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    /**
     * Handed to the presenter via getLoginRegisterView.
     */
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;

    //我的签到
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    /**
     * The presenter reaches this group through getSignBase, getSignInLayout, getSignRemindView,
     * getNotSignLayout and getNotSignRemindView.
     */
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;

    //我的积分
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    /**
     * The rules, withdraw and store entries are exposed through getPointRulesLayout,
     * getPointWithdrawLayout and getPointStoreLayout; this class sets no click handling on them.
     */
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_today)
    TextView tv_personal_module_point_info_estimate_today;

    //用户中心
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;

    /**
     * Holder for the config activity image, whose field uses UImageView.
     */
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    UImageView img_personal_center_config_act;

    /**
     * The tk tools, activity and tools sections each pair a holder layout with a grid, and all six
     * views are exposed to the presenter.
     */
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;

    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;

    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;


    /**
     * Null until initPresenter runs. onPageVisible checks for null, but initView calls it without
     * a check, so initPresenter must run first.
     */
    private IIndexPersonalCenterPresenter presenter;
    View topBase, topBaseSecond;

    /**
     * Stores the tag under the key "tag" in the arguments bundle; arguments set before the
     * fragment is attached are kept when the framework recreates it.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment instance = new IndexPersonalCenterFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Getters like this return the bound field as it is, so they return null before onCreateView
     * binds and after onDestroyView unbinds.
     */
    @Override
    public UImageView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }

    @Override
    public LinearLayout getTkToolsBase() {
        return linear_personal_center_tk_tools_base;
    }

    /**
     * hostActivity is a field inherited from BaseChildFragment.
     */
    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container supplies layout params, while adding the view to it
        // is left to the fragment machinery.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);

        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseSecond = rootView.findViewById(R.id.index_personal_top_base1);

        // Sizing needs topBase and topBaseSecond, so it must follow the two lookups above.
        setTopBaseHeight(ScreenUtil.getTopBaseHeight());

    }

    /**
     * Gives both top bar views one shared RelativeLayout.LayoutParams of full width and the given
     * height. This replaces any params the layout file set, and because the instance is shared,
     * later changes to lp affect both views.
     */
    private void setTopBaseHeight(int height) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height;
        topBase.setLayoutParams(lp);
        topBaseSecond.setLayoutParams(lp);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and works on the page through the
        // getters declared by IndexPersonalCenterView.
        presenter = new com.norvilix.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenter(this);
    }

    @Override
    protected void initView() {

        // Only the settings entry gets this listener here, which is why onClick handles a single
        // id.
        linear_personal_to_setting.setOnClickListener(this);

        // Must run after binding and after initPresenter, because the presenter fills views
        // through getters that would otherwise return null.
        presenter.initData();

        initScrollListener();

        // viewCreated is set before loadIfReady, which checks it together with isLazyLoaded.
        viewCreated = true;
        loadIfReady();
    }

    @Override
    protected void loadIfReady() {
        if (isLazyLoaded && viewCreated) {
            try {
                isLazyLoaded = true;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Refreshes user, point and module data each time the page becomes visible while pageVisible
     * is true. The null check covers a call that arrives before initPresenter has created the
     * presenter.
     */
    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        if (pageVisible) {
            if (presenter != null) {
                presenter.updateUserInfo();
                presenter.updatePointInfo();
                presenter.updateModuleConfig();
            }

            PageTracker.trackPage(getContext(), "");

        }
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (pageVisible) {
        }
    }


    /**
     * Unbinding after super.onDestroyView nulls every bound field, so presenter calls that use the
     * getters after this point receive null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Intents delivered here are ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_sign_base;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public TextView getSignRemindView() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getNotSignLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindView() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public TextView getPointNumView() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public TextView getEstimateMonthView() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public TextView getEstimateTodayView() {
        return tv_personal_module_point_info_estimate_today;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActBase() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBase() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBase() {
        return linear_personal_center_tools_base;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pageVisible) {
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSetting();
                break;
        }
    }

    //跳转用户设置
    private void openUserSetting() {
        // The intent is built with, and started from, the activity returned by getActivity.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * Returns true for every key code except KEYCODE_BACK; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    /**
     * Must run after binding, since scrollPersonal is a bound field.
     */
    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Each scroll event is applied twice, once to the top bar view and once to the
                // title bar, using the new and old vertical offsets; the horizontal values are not
                // used.
                ScrollChangeUtil.onScrollChanged(getContext(), scrollY, oldScrollY, topBase);
                ScrollChangeUtil.onScrollChanged(getContext(), scrollY, oldScrollY, linear_personal_title_base);
            }
        });
    }

}
