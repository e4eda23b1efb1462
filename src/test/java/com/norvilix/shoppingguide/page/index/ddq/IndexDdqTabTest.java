package com.norvilix.shoppingguide.page.index.ddq;

import static com.norvilix.shoppingguide.StandInApi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app556321.R;
import com.norvilix.shoppingguide.MainActivity;
import com.norvilix.shoppingguide.StandInApi;
import com.norvilix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqTabTest {

    /**
     * The rule creates a fresh folder and server before each test and stops the server afterwards,
     * so files put in one test do not reach another.
     */
    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Set by start(). pager is the activity's R.id.viewpager, and the round pages are looked up by
     * that id.
     */
    private MainActivity activity;
    private ViewPager pager;

    /**
     * Builds a JSON array of count goods titled "Goods 1" to "Goods count", written with single
     * quotes that put() turns into double quotes. goods(2) gives two objects, and goods(0) gives
     * "[]".
     */
    private static String goods(int count) {
        StringBuilder list = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            // A comma goes before every item except the first, so the array stays valid JSON.
            list.append(i > 1 ? "," : "").append("{pic:'http://localhost:8321/g.png',title:'Goods ").append(i)
                    .append("',price:'9.9',original_price:'19.9'}");
        }
        return list.append(']').toString();
    }

    /**
     * Sets up three rounds: a with 30 goods, b with an empty list and c with 2. The tests rely on
     * round a filling page 0 and on round b showing the empty view.
     */
    private void startWithRounds() throws Exception {
        api.put("ddq/rounds.json", "[{round:'a',round_show:'08:00'},{round:'b',round_show:'10:00'},{round:'c',round_show:'12:00'}]")
                .put("ddq/round_a.json", goods(30)).put("ddq/round_b.json", "[]").put("ddq/round_c.json", goods(2));
        start();
        // Waits for the pager's adapter and for page 0's list to hold all 30 goods, so every test
        // starts from a loaded first page.
        waitUntil(() -> pager.getAdapter() != null && list(0).getAdapter().getItemCount() == 30);
    }

    /**
     * setup() creates, starts and resumes the activity, so its views exist when they are looked
     * up.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.viewpager);
    }

    /**
     * Finds the page fragment inside the ddq fragment's child manager, using the tag made of
     * "android:switcher:", the pager id and the position. The result is null until the pager has
     * created that page.
     */
    private IndexDdqNewListFragment page(int position) {
        IndexDdqNewFragment tab = (IndexDdqNewFragment) activity.getSupportFragmentManager().findFragmentByTag("ddq");
        return (IndexDdqNewListFragment) tab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private RecyclerView list(int position) {
        return (RecyclerView) page(position).getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void roundsBecomeIndicatorItemsAndPagesInStep() throws Exception {
        startWithRounds();
        RecyclerIndicatorView indicator = (RecyclerIndicatorView) activity.findViewById(R.id.recycler_indicator);
        // Three rounds give three pages and three indicator items, and the second item shows round
        // b's round_show text.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, indicator.getAdapter().getItemCount());
        assertEquals("10:00", ((TextView) indicator.getChildAt(1)).getText().toString());
        TextView title = (TextView) list(0).getChildAt(0).findViewById(R.id.tv_goods_title);
        assertEquals("Goods 1", title.getText().toString());

        // Moving the pager updates the indicator selection at once, without running the looper.
        // Round b's empty list then shows the empty view once its page has loaded.
        pager.setCurrentItem(1);
        assertEquals(1, indicator.getSelectedPosition());
        waitUntil(() -> page(1) != null && page(1).getView().findViewById(R.id.relative_empty_base).getVisibility() == View.VISIBLE);

        // Clicking the third indicator item moves the pager to position 2.
        indicator.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void pullToRefreshLoadsAgainAndEnds() throws Exception {
        startWithRounds();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(0).getView().findViewById(R.id.swipeToLoadLayout);
        // Round a's file is replaced before the refresh, so the new fetch returns 2 goods instead
        // of 30. The count dropping to 2 proves the list was loaded again rather than kept.
        api.put("ddq/round_a.json", goods(2));
        // The swipe layout is put into its refreshing state by hand, so the test can see onRefresh
        // end it.
        swipe.setRefreshing(true);
        page(0).onRefresh();
        waitUntil(() -> list(0).getAdapter().getItemCount() == 2);
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void floatButtonCountsAndTakesTheListToTop() throws Exception {
        startWithRounds();
        View floatBtn = activity.findViewById(R.id.relative_float_btn);
        // The float button starts hidden while the list is at its top.
        assertEquals(View.GONE, floatBtn.getVisibility());

        // Scrolling 3000 pixels down shows the float button. Its current number is the last
        // visible position plus one, so position 9 reads "10", and the total is round a's 30
        // goods.
        list(0).scrollBy(0, 3000);
        waitUntil(() -> floatBtn.getVisibility() == View.VISIBLE);
        LinearLayoutManager manager = (LinearLayoutManager) list(0).getLayoutManager();
        assertEquals(String.valueOf(manager.findLastVisibleItemPosition() + 1),
                ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // Tapping the to-top button must bring position 0 back into view and hide the float button
        // again.
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        waitUntil(() -> manager.findFirstVisibleItemPosition() == 0 && floatBtn.getVisibility() == View.GONE);
    }

    @Test
    public void failedFetchShowsErrorAndReloadFillsTheTab() throws Exception {
        // No rounds file exists yet, so the first fetch fails and the error view appears.
        start();
        View error = activity.findViewById(R.id.linear_net_error_reload);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);

        // The files are written after the failure, so only the reload click can read them. One
        // round yields one page, and the error view goes back to GONE.
        api.put("ddq/rounds.json", "[{round:'a',round_show:'08:00'}]").put("ddq/round_a.json", goods(1));
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        assertEquals(View.GONE, error.getVisibility());
    }
}
