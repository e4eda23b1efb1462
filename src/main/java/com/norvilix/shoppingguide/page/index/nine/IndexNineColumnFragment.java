/*
 * One column's page in the nine tab: it builds its list view in code, then requests that column's
 * goods and hands them to the shared goods-row adapter. The column is read from the arguments set
 * in newInstance, so the fragment has to be created through it.
 */
package com.norvilix.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.norvilix.shoppingguide.model.GoodsBean;
import com.norvilix.shoppingguide.model.NineColumnBean;
import com.norvilix.shoppingguide.page.index.ddq.adapter.IndexDdqGoodsAdapter;
import com.norvilix.shoppingguide.ui.fragment.base.BaseFragment;
import com.norvilix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.norvilix.shoppingguide.util.net.ApiClient;

import java.util.List;

/**
 * A nine-tab column's page: the column's goods.
 */
public class IndexNineColumnFragment extends BaseFragment {

    /**
     * Created with the fragment, so createContentView can bind the list before any data arrives.
     */
    private final IndexDdqGoodsAdapter adapter = new IndexDdqGoodsAdapter();

    public static IndexNineColumnFragment newInstance(NineColumnBean column) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("column", column);
        IndexNineColumnFragment fragment = new IndexNineColumnFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BetterRecyclerView list = new BetterRecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // The list itself is the page's root view; no layout is inflated.
        rootView = list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The cast relies on newInstance having stored a NineColumnBean under "column".
        NineColumnBean column = (NineColumnBean) getArguments().getSerializable("column");
        // e.g. column id "3" requests nine/column_3.json.
        ApiClient.get(hostActivity, "nine/column_" + column.getId() + ".json", new TypeToken<List<GoodsBean>>() {
        }.getType(), new ApiClient.Callback<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> goods) {
                adapter.setNewData(goods);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
