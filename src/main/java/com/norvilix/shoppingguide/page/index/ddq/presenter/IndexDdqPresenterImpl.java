/*
 * Fetches the rush-buy rounds and, on success, builds one goods page per round in the tab's pager,
 * titling the indicator with each round's display time. The loading and error views wrap the
 * request. The error view offers a retry and a link to the network settings.
 */
package com.norvilix.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dataoke.shoppingguide.app556321.R;
import com.google.gson.reflect.TypeToken;
import com.norvilix.shoppingguide.model.RushBuyRoundBean;
import com.norvilix.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.norvilix.shoppingguide.page.index.ddq.IndexDdqView;
import com.norvilix.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.norvilix.shoppingguide.util.net.ApiClient;
import com.norvilix.shoppingguide.util.net.NetSettingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the rush-buy rounds and shows one goods page a round, with the rounds as indicator items.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Each call, retries included, shows loading and clears any earlier error.
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        ApiClient.get(view.getHostActivity(), "ddq/rounds.json", new TypeToken<List<RushBuyRoundBean>>() {
        }.getType(), new ApiClient.Callback<List<RushBuyRoundBean>>() {
            @Override
            public void onSuccess(List<RushBuyRoundBean> rounds) {
                view.getLinearLoading().setVisibility(View.GONE);
                showRounds(rounds);
            }

            @Override
            public void onFailure(Exception e) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                // Retry calls loadData again, repeating the whole rounds request.
                view.getBtnErrorReload().setOnClickListener(v -> loadData());
                // The link is found by id inside the error layout, so that layout must contain
                // tv_net_error_go_net_setting.
                view.getLinearErrorReload().findViewById(R.id.tv_net_error_go_net_setting)
                        .setOnClickListener(v -> NetSettingUtil.openNetSetting(view.getHostActivity()));
            }
        });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // pages and titles are filled in step, so page i, title i and rounds.get(i) always match;
        // an empty list leaves both empty.
        for (int i = 0; i < rounds.size(); i++) {
            // The round's index is passed along with the round itself.
            pages.add(IndexDdqNewListFragment.newInstance(rounds.get(i), i));
            titles.add(rounds.get(i).getRound_show());
        }
        // Every successful load sets a fresh adapter on the pager.
        view.getViewpager().setAdapter(new FragmentListPagerAdapter(view.getFragmentManagerCompat(), pages, titles));
        // The indicator gets the same titles list, so its items line up with the pager's pages.
        view.getRecIndicator().setViewPager(view.getViewpager(), titles);
    }
}
