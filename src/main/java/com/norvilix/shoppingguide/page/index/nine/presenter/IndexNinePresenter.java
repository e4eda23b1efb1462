/*
 * Fetches the nine tab's column list and builds two things from it: a pager of column goods pages
 * with its tab strip, and a four-column icon grid whose items move the pager to the matching page.
 * Loading, refresh and error views are toggled around the request, and refreshData reloads as a
 * refresh. handleJump hands a URL to JumpRouter together with the string "push".
 */
package com.norvilix.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app556321.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.google.gson.reflect.TypeToken;
import com.norvilix.shoppingguide.model.NineColumnBean;
import com.norvilix.shoppingguide.page.index.nine.IndexNineColumnFragment;
import com.norvilix.shoppingguide.page.index.nine.IndexNineView;
import com.norvilix.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.norvilix.shoppingguide.util.jump.router.JumpRouter;
import com.norvilix.shoppingguide.util.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the nine tab's columns: one navigation item, one tab and one goods page a column.
 */
public class IndexNinePresenter {

    public static final int LOAD_FIRST = 70002;
    public static final int LOAD_REFRESH = 70001;

    private final IndexNineView view;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    public void loadData(final int loadType) {
        // Only LOAD_FIRST shows the full loading view; a refresh relies on the swipe layout's
        // indicator.
        if (loadType == LOAD_FIRST) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        ApiClient.get(view.getHostActivity(), "nine/columns.json", new TypeToken<List<NineColumnBean>>() {
        }.getType(), new ApiClient.Callback<List<NineColumnBean>>() {
            @Override
            public void onSuccess(List<NineColumnBean> columns) {
                view.getLinearLoading().setVisibility(View.GONE);
                // Both callbacks stop the refresh indicator, whatever load type started it.
                view.getSwipeToLoadLayout().setRefreshing(false);
                showColumns(columns);
            }

            @Override
            public void onFailure(Exception e) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                // Retry always reloads as LOAD_FIRST, so it shows the loading view even after a
                // failed refresh.
                view.getBtnErrorReload().setOnClickListener(v -> loadData(LOAD_FIRST));
            }
        });
    }

    public void refreshData() {
        loadData(LOAD_REFRESH);
    }

    /**
     * Opens a pushed url.
     */
    public void handleJump(String url) {
        JumpRouter.jump(view.getHostActivity(), url, "push");
    }

    private void showColumns(List<NineColumnBean> columns) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // One page and one title per column, in the same order, so tab i, page i and grid item i
        // share a column.
        for (NineColumnBean column : columns) {
            pages.add(IndexNineColumnFragment.newInstance(column));
            titles.add(column.getTitle());
        }
        // A fresh adapter is set on every successful load, refreshes included.
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getPageFragmentManager(), pages, titles));
        // The tab strip takes its titles from the pager it is linked to.
        view.getTabLayout().setViewPager(view.getViewPager());

        BaseQuickAdapter<NineColumnBean, BaseViewHolder> navigation =
                new BaseQuickAdapter<NineColumnBean, BaseViewHolder>(R.layout.item_nine_navigation, columns) {
                    @Override
                    protected void convert(BaseViewHolder helper, NineColumnBean item) {
                        ImageView icon = helper.getView(R.id.img_nine_navigation);
                        ImageLoader.getInstance(icon.getContext()).loadImage(item.getPic(), icon, 0.0F);
                        helper.setText(R.id.tv_nine_navigation, item.getTitle());
                    }
                };
        // The click position is the column's index and so its page index: e.g. the third icon
        // opens page 2.
        navigation.setOnItemClickListener((adapter, itemView, position) -> view.getViewPager().setCurrentItem(position));
        // Four icons a row: ten columns make three rows, the last holding two.
        view.getRecyclerNavigation().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
        view.getRecyclerNavigation().setAdapter(navigation);
    }
}
