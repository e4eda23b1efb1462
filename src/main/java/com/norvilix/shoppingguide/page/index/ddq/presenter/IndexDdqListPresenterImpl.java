/*
 * Drives one round's goods page: initList creates the adapter and a scroll listener, then loadList
 * fetches the round's goods and toggles the loading, error and empty views around the request.
 * Each scroll reports how many items have been seen to setCurrentPosition, which writes that count
 * and the adapter's total into the hosting tab's float button. initList has to run before a load
 * succeeds, because onSuccess uses the adapter it creates.
 */
package com.norvilix.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app556321.R;
import com.google.gson.reflect.TypeToken;
import com.norvilix.shoppingguide.model.GoodsBean;
import com.norvilix.shoppingguide.page.index.ddq.IndexDdqListView;
import com.norvilix.shoppingguide.page.index.ddq.adapter.IndexDdqGoodsAdapter;
import com.norvilix.shoppingguide.util.net.ApiClient;

import java.util.List;

/**
 * Loads a round's goods into its list, and keeps the tab's float button (count and to-top) in step
 * with the list's scrolling.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    /**
     * Any other value passed to loadList counts as a full load.
     */
    public static final int LOAD_REFRESH = 70001;

    private final IndexDdqListView view;
    /**
     * Created in initList; until then setCurrentPosition shows a total of 0.
     */
    private IndexDdqGoodsAdapter adapter;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new IndexDdqGoodsAdapter();
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The last visible index is zero-based, so +1 gives a count: with items 0 to 5 on
                // screen the button reads 6.
                setCurrentPosition(view.getLayoutManager().findLastVisibleItemPosition() + 1);
            }
        });
    }

    @Override
    public void loadList(final int loadType) {
        // Every type except LOAD_REFRESH shows the full loading view; a refresh relies on the
        // swipe layout's indicator, which both callbacks stop.
        if (loadType != LOAD_REFRESH) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        // e.g. round "10" requests ddq/round_10.json.
        String path = "ddq/round_" + view.getRoundBean().getRound() + ".json";
        ApiClient.get(view.getHostActivity(), path, new TypeToken<List<GoodsBean>>() {
        }.getType(), new ApiClient.Callback<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> goods) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                // setNewData replaces the old rows rather than appending, so a refresh does not
                // duplicate them.
                adapter.setNewData(goods);
                view.getRelativeEmptyBase().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                // Retry repeats the same load type, so a failed refresh retries without the
                // loading view; each failure sets a new listener over the old one.
                view.getBtnErrorReload().setOnClickListener(v -> loadList(loadType));
            }
        });
    }

    /**
     * Shows the position (items seen so far) of the total in the tab's float button, which stands
     * only while the list is scrolled past its first item; its to-top button takes this list back.
     */
    @Override
    public void setCurrentPosition(int position) {
        View numLayout = view.getParentFloatBtnNum();
        ((TextView) numLayout.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(position));
        ((TextView) numLayout.findViewById(R.id.tv_float_btn_num_total)).setText(String.valueOf(adapter == null ? 0 : adapter.getItemCount()));
        // Once the first item has scrolled out of view the button shows; at the top it hides.
        boolean scrolled = view.getLayoutManager().findFirstVisibleItemPosition() > 0;
        view.getParentRelativeFloatBtn().setVisibility(scrolled ? View.VISIBLE : View.GONE);
        // Re-set on every scroll, so the shared to-top button always scrolls the page that
        // scrolled last.
        view.getParentLinearFloatBtnToTop().setOnClickListener(v -> view.getRecyclerGoodsList().scrollToPosition(0));
    }
}
