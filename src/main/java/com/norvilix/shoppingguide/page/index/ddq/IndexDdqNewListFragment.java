/*
 * Shows one page of goods for a single RushBuyRoundBean passed in the arguments, using a
 * RecyclerView inside a SwipeToLoadLayout together with loading, error and empty panels. The
 * presenter does the list loading and reaches views through the IndexDdqListView getters. The
 * parent getters forward to IndexDdqNewFragment's static views, so they return non-null only while
 * that fragment's view exists. The order of setup is: arguments are read in createContentView, the
 * list is set up in initView, and loadData runs once the page is both visible and initialized. A
 * touch listener makes a downward drag open a collapsed app bar before pull-to-refresh is allowed.
 */
package com.norvilix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app556321.R;
import com.norvilix.shoppingguide.model.RushBuyRoundBean;
import com.norvilix.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.norvilix.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.norvilix.shoppingguide.ui.fragment.base.BaseFragment;
import com.norvilix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.norvilix.shoppingguide.util.common.LogUtil;
import com.norvilix.shoppingguide.util.track.PageTracker;
import com.norvilix.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqListView {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private String roundShow;

    /**
     * Starts as an empty bean so getRoundBean has a value before createContentView replaces it
     * with the argument object.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    private LinearLayoutManager layoutManager;
    private int loadStatus = 0;
    private int pageIndex;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * Static and shared by all list pages. It becomes 1 after any instance's onResume and 0 after
     * any instance's onPause, so it reflects only the most recent of those calls.
     */
    public static int isResumed = 0;

    private IndexDdqListPresenter presenter;

    /**
     * State for the touch listener set in initView. lastDownTime identifies the gesture that
     * lastTouchX and lastTouchY belong to.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
    long lastDownTime = 0;

    /**
     * The index is stored with putSerializable, which boxes it as an Integer. Bundle's getInt
     * reads that boxed value back in createContentView.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean pageObj, int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", pageObj);
        bundle.putSerializable("page_index", index);
        IndexDdqNewListFragment returnFragment = new IndexDdqNewListFragment();
        returnFragment.setArguments(bundle);
        return returnFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        // The Bind fields stay null until this binding runs on the view returned by the base
        // class.
        ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onLazyInit() {
        super.onLazyInit();
        if (isPageReady && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void loadData() {
        // Runs only when the page is visible and initView has finished. The position is first
        // reset to 1. With no adapter yet, the list is created and the first load is requested.
        // Otherwise the position is overwritten with the first visible item, for example 12 if the
        // list has been scrolled so that item 12 is at the top.
        if (isPageVisible && viewInitialized) {
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // A null hostActivity skips the first load. It can happen again on a later call
                // because the adapter is still null.
                if (hostActivity != null) {
                    presenter.initList();
                    presenter.loadList(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    /**
     * This page has no extra title or subtitle, so both getters return null.
     */
    @Override
    public String getExtraTitle() {
        return null;
    }

    @Override
    public String getExtraSubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getParentRelativeFloatBtn() {
        // Forwards to the parent fragment's static view. It is null before the parent runs
        // createContentView and after its onDestroyView.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getParentFloatBtnNum() {
        return IndexDdqNewFragment.getFloatBtnNum();
    }

    @Override
    public LinearLayout getParentLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getParentCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getParentAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // The arguments must hold a non-null "page_obj" set by newInstance, because round_show is
        // read from it immediately.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initView() {
        // A fixed size lets the RecyclerView skip re-measuring itself when adapter content
        // changes.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));

        // The flag is set before loadData, so its gate passes from this point on. The refresh
        // listener is attached only after this first load attempt.
        viewInitialized = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Dragging down while the app bar is collapsed expands it instead of starting a refresh
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // All events of one gesture share the same down time. A new value marks a new
                // gesture, so the last point is reset to this event and the first move is measured
                // from here rather than from where the previous gesture ended.
                if (event.getDownTime() != lastDownTime) {// first event of a new drag: offsets start here
                    lastDownTime = event.getDownTime();
                    lastTouchX = rawX;
                    lastTouchY = rawY;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Offsets are deltas from the previous event of the same gesture. For
                        // example, a previous rawY of 400 and a current one of 412 give offsetY
                        // 12, which is a downward move.
                        int offsetX = rawX - lastTouchX;
                        int offsetY = rawY - lastTouchY;
                        lastTouchX = rawX;
                        lastTouchY = rawY;
                        // Only downward moves change the refresh setting. Upward moves and moves
                        // with zero vertical change leave it as it was.
                        if (offsetY > 0) {
                            // A negative offset means the bar is at least partly collapsed, for
                            // example -150. The bar is then expanded with animation and refresh is
                            // disabled, so this drag opens the bar instead of refreshing. Once the
                            // offset is back to 0, the next downward move re-enables refresh.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the drag itself.
                return false;
            }
        });
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        // If the bean is null, it is read from the arguments again before tracking. The tracked
        // page number is 1-based, so pageIndex 0 is reported as "1".
        if (isPageReady) {

            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            PageTracker.trackPage(getContext(), "" + roundShow);
            PageTracker.trackPageEvent(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed, unbinding leaves every Bind field null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list using the presenter's refresh mode instead of the
        // initial load code passed in loadData.
        presenter.loadList(IndexDdqListPresenterImpl.LOAD_REFRESH);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = 0;
    }
}
