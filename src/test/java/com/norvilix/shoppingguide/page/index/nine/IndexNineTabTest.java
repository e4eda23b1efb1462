package com.norvilix.shoppingguide.page.index.nine;

import static com.norvilix.shoppingguide.StandInApi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app556321.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.Gson;
import com.norvilix.shoppingguide.MainActivity;
import com.norvilix.shoppingguide.StandInApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTabTest {

    @Rule
    public final StandInApi api = new StandInApi();

    /**
     * Kept so tests can drive the activity's lifecycle and deliver new intents to it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Root view of the "nine" fragment, set by showNineTab and read by navigation().
     */
    private View tab;

    private View showNineTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_nine).performClick();
        tab = controller.get().getSupportFragmentManager().findFragmentByTag("nine").getView();
        return tab;
    }

    private RecyclerView navigation() {
        return (RecyclerView) tab.findViewById(R.id.recycler_nine_new_top_navigation);
    }

    /**
     * Writes count columns with ids c1 to c{count} and titles "Column 1" onward, each with a
     * one-goods list in nine/column_c{i}.json. A later call with a smaller count rewrites
     * columns.json but leaves the higher-numbered column files on disk.
     */
    private void putColumns(int count) throws Exception {
        StringBuilder columns = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            columns.append(i > 1 ? "," : "").append("{id:'c").append(i).append("',title:'Column ").append(i).append("'}");
            api.put("nine/column_c" + i + ".json", "[{title:'Goods of " + i + "',price:'1',original_price:'2'}]");
        }
        api.put("nine/columns.json", columns.append(']').toString());
    }

    @Test
    public void columnsBecomeNavigationTabsAndPages() throws Exception {
        putColumns(3);
        showNineTab();
        // Waiting for three navigation children means the same three columns have been loaded. The
        // pager and tabs are then checked against those columns.
        waitUntil(() -> navigation().getAdapter() != null && navigation().getChildCount() == 3);
        ViewPager pager = (ViewPager) tab.findViewById(R.id.viewpager);
        TabLayout tabs = (TabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getTabCount());
        assertEquals("Column 2", tabs.getTabAt(1).getText().toString());

        // Clicking the third navigation item selects position 2 in both the pager and the tabs.
        navigation().getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void refreshLoadsAgainAndEnds() throws Exception {
        putColumns(3);
        showNineTab();
        waitUntil(() -> navigation().getAdapter() != null);
        // Rewriting with two columns before the refresh means the navigation count dropping from 3
        // to 2 proves the data was fetched again.
        putColumns(2);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        ((IndexNineNewFragment) controller.get().getSupportFragmentManager().findFragmentByTag("nine")).onRefresh();
        waitUntil(() -> navigation().getAdapter().getItemCount() == 2);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void screenClosedWhileLoadingLetsGoOfTheTab() throws Exception {
        putColumns(1);
        showNineTab();
        // Destroys the activity right after showing the tab, then sleeps and runs the looper so
        // any late result is delivered. The fragment's static swipeToLoadLayout and appBarLayout
        // must be null afterwards.
        controller.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(IndexNineNewFragment.swipeToLoadLayout);
        assertNull(IndexNineNewFragment.appBarLayout);
    }

    @Test
    public void failedFetchShowsErrorAndReloadFillsTheTab() throws Exception {
        // No files are put, so the first fetch fails and the error view appears. The reload then
        // reads the single column put afterwards.
        showNineTab();
        View error = tab.findViewById(R.id.linear_net_error_reload);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        putColumns(1);
        tab.findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> navigation().getAdapter() != null && navigation().getAdapter().getItemCount() == 1);
    }

    @Test
    public void pushIntentOpensItsUrl() throws Exception {
        putColumns(1);
        showNineTab();
        // A push intent without an intentBean starts no activity.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Gson builds the bean with only url set. A push intent carrying it starts an ACTION_VIEW
        // intent whose data is that url.
        IntentDataBean bean = new Gson().fromJson("{url:'https://example.org/deal'}", IntentDataBean.class);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        Intent jump = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("https://example.org/deal", jump.getDataString());
    }
}
