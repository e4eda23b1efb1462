package com.norvilix.shoppingguide.page.index.personal;

import static com.norvilix.shoppingguide.StandInApi.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app556321.R;
import com.norvilix.shoppingguide.MainActivity;
import com.norvilix.shoppingguide.StandInApi;
import com.norvilix.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.norvilix.shoppingguide.page.point.help.PointHelpText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalTabTest {

    @Rule
    public final StandInApi api = new StandInApi();

    private MainActivity activity;

    /**
     * Builds and resumes MainActivity, switches to the personal tab by clicking it, and returns
     * the root view of the fragment tagged "personal". The activity is kept so started activities
     * can be checked.
     */
    private View showPersonalTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_personal).performClick();
        return activity.getSupportFragmentManager().findFragmentByTag("personal").getView();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private static int visibility(View tab, int id) {
        return tab.findViewById(id).getVisibility();
    }

    /**
     * Returns the number of items in a grid's adapter, or 0 while no adapter is set, so waits can
     * poll before the data arrives.
     */
    private static int gridCount(View tab, int id) {
        GridView grid = (GridView) tab.findViewById(id);
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    @Test
    public void signedInUserShowsProfileSignStatePointsAndGrids() throws Exception {
        // signed_today true with sign_days 4 should show the signed-in row and "Signed in 4 days
        // in a row". tk_tools has two entries, one with only a name; activity has one entry and
        // tools has three.
        api.put("personal/user.json", "{nickname:'Ann',signed_today:true,sign_days:4}")
                .put("personal/points.json", "{points:'900',month_estimate:'120',today_estimate:'6'}")
                .put("personal/config.json", "{act_pic:'http://localhost:8321/a.png',tk_tools:[{text:'Share'},{name:'Fans'}],"
                        + "activity:[{text:'Draw'}],tools:[{text:'Help'},{text:'About'},{text:'Feedback'}]}");
        View tab = showPersonalTab();
        // The condition covers the tools grid, the point number and the nickname, which come from
        // the config, points and user files, so all three fetches have landed.
        waitUntil(() -> gridCount(tab, R.id.grid_personal_center_tools) == 3 && text(tab, R.id.tv_personal_module_point_info_num).length() > 0
                && text(tab, R.id.tv_personal_login_register).equals("Ann"));

        assertEquals(View.VISIBLE, visibility(tab, R.id.linear_personal_sign_in));
        assertEquals(View.GONE, visibility(tab, R.id.linear_not_sign_remind));
        assertEquals("Signed in 4 days in a row", text(tab, R.id.tv_sign_remind));
        assertEquals("900", text(tab, R.id.tv_personal_module_point_info_num));
        assertEquals("120", text(tab, R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("6", text(tab, R.id.tv_personal_module_point_info_estimate_today));
        assertEquals(View.VISIBLE, visibility(tab, R.id.linear_personal_center_config_act_base));
        assertEquals(2, gridCount(tab, R.id.grid_personal_center_tk_tools));
        assertEquals(1, gridCount(tab, R.id.grid_personal_center_activity));
        GridView tkTools = (GridView) tab.findViewById(R.id.grid_personal_center_tk_tools);
        // The second tk tool has a name but no text, and its label shows the name "Fans".
        assertEquals("Fans", ((TextView) tkTools.getChildAt(1).findViewById(R.id.tv_label)).getText().toString());
    }

    @Test
    public void noUserShowsLoginAndEmptyGridHidesItsSection() throws Exception {
        // There are no user or points files, and config has an empty tools list and no act_pic.
        api.put("personal/config.json", "{tk_tools:[{text:'Share'}],activity:[{text:'Draw'}],tools:[]}");
        View tab = showPersonalTab();
        waitUntil(() -> visibility(tab, R.id.linear_personal_center_tk_tools_base) == View.VISIBLE
                && text(tab, R.id.tv_personal_login_register).length() > 0);

        // Without a user file, the login text, the not-signed reminder and hidden sign-in row
        // show.
        assertEquals("Log in / Register", text(tab, R.id.tv_personal_login_register));
        assertEquals(View.VISIBLE, visibility(tab, R.id.linear_not_sign_remind));
        assertEquals(View.GONE, visibility(tab, R.id.linear_personal_sign_in));
        // An empty tools list hides the tools section, and a missing act_pic hides the activity
        // picture section.
        assertEquals(View.GONE, visibility(tab, R.id.linear_personal_center_tools_base));
        assertEquals(View.GONE, visibility(tab, R.id.linear_personal_center_config_act_base));
    }

    @Test
    public void rulesSettingsAndScrollingTitleBar() {
        View tab = showPersonalTab();

        // This test needs no server data. The rules link opens a dialog whose message is
        // PointHelpText.faq.
        tab.findViewById(R.id.linear_personal_module_point_info_rules).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(PointHelpText.faq, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();

        tab.findViewById(R.id.linear_personal_to_setting).performClick();
        // The settings link starts UserSettingNewActivity. Its intent is then used to build that
        // activity, to check that its back view is shown.
        Intent setting = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserSettingNewActivity.class.getName(), setting.getComponent().getClassName());
        UserSettingNewActivity settingActivity = Robolectric.buildActivity(UserSettingNewActivity.class, setting).setup().get();
        assertTrue(settingActivity.findViewById(R.id.tv_setting_back).isShown());

        // The title bar's background alpha is read near the top and further down: below 10 after a
        // 1 pixel scroll, above 50 after a 60 pixel scroll.
        View titleBar = tab.findViewById(R.id.linear_personal_title_base);
        tab.findViewById(R.id.scroll_personal).scrollTo(0, 1);
        int nearTop = titleBar.getBackground().getAlpha();
        tab.findViewById(R.id.scroll_personal).scrollTo(0, 60);
        assertTrue(nearTop < 10);
        assertTrue(titleBar.getBackground().getAlpha() > 50);
    }
}
