/*
 * Robolectric tests for the jigsaw puzzle views that show a home module's banner items. Style 2
 * uses a staggered grid, while styles 3 and 4 use fixed image slots. Each module is a HomePickData
 * whose moduleDataJsonStr holds the bannerItemList JSON as a string. Image loads are checked
 * through the request left in each view's tag, clicks through the intent that was started, and
 * tracking through log lines under the MobclickAgent tag.
 */
package com.norvilix.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dataoke.shoppingguide.app556321.R;
import com.google.gson.Gson;
import com.norvilix.shoppingguide.page.index.home.obj.HomePickData;
import com.norvilix.shoppingguide.util.jump.router.JumpRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleViewsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /** A module whose items are p{first}.png to p{last}.png, item i jumping as jumps[i] says. */
    private static HomePickData pick(int first, int last, String... jumps) {
        // Items run from first to last inclusive. The jumps cover the first items in order, and
        // the rest get jump_type 1 with the item number as value. For example, pick(1, 5) makes
        // items p1 to p5 whose jump values are "1" to "5".
        StringBuilder items = new StringBuilder();
        for (int i = first; i <= last; i++) {
            String jump = i - first < jumps.length ? jumps[i - first] : "{jump_type:1,jump_value:'" + i + "'}";
            items.append(i > first ? "," : "").append("{bannerImgUrl:'http://localhost/p").append(i)
                    .append(".png',jumpBean:").append(jump).append('}');
        }
        return json("{bannerItemList:[" + items + "]}");
    }

    private static HomePickData json(String moduleJson) {
        // toJson turns the module JSON into a quoted JSON string, because moduleDataJsonStr holds
        // text, not an object. This also lets "not json" reach the view as a string it has to
        // parse.
        return new Gson().fromJson("{moduleTitle:'t',moduleDataJsonStr:" + new Gson().toJson(moduleJson) + "}", HomePickData.class);
    }

    /** The URL that Glide was asked to load into the view. */
    private static Object url(View view, int id) throws Exception {
        Object request = view.findViewById(id).getTag();
        if (request == null) {
            return null;
        }
        // Reads the request's private model field by reflection.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static List<ShadowLog.LogItem> events() {
        return ShadowLog.getLogsForTag("MobclickAgent");
    }

    @Test
    public void style2ShowsEachItemInAStaggeredGrid() throws Exception {
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        activity.setContentView(view);
        view.bindData(pick(1, 5), 2);
        // Binding the same data twice must still leave one item decoration and five children, so a
        // repeat bind adds neither.
        view.bindData(pick(1, 5), 2);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = (RecyclerView) view.findViewById(R.id.recycerview);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(1, grid.getItemDecorationCount());
        assertEquals(5, grid.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals("http://localhost/p" + (i + 1) + ".png", url(grid.getChildAt(i), R.id.img));
        }
        grid.getChildAt(1).performClick();
        Intent jump = shadowOf(activity).getNextStartedActivity();
        // The second child's jump value "2" becomes the started intent's data, and the tracked
        // event names banner2, so banner numbers count from 1.
        assertEquals("2", jump.getDataString());
        assertTrue(events().get(0).msg.contains("banner2"));
    }

    @Test
    public void slotsTakeItemsInOrderAndKeepWhatTheyHad() throws Exception {
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        // Style 3 fills its slots from the items in order, so img1 gets p1 and img3 gets p3.
        style3.bindData(pick(1, 4), 0);
        assertEquals("http://localhost/p1.png", url(style3, R.id.img1));
        assertEquals("http://localhost/p3.png", url(style3, R.id.img3));

        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        style4.bindData(pick(1, 4), 0);
        // A second bind with two items replaces only the first two slots, while img3 and img4 keep
        // p3 and p4.
        style4.bindData(pick(5, 6), 0);
        assertEquals("http://localhost/p5.png", url(style4, R.id.img1));
        assertEquals("http://localhost/p6.png", url(style4, R.id.img2));
        assertEquals("http://localhost/p3.png", url(style4, R.id.img3));
        assertEquals("http://localhost/p4.png", url(style4, R.id.img4));

        // Module text that is not JSON leaves the slots as they were. setBackgroundColor is
        // applied to the inner root view.
        style4.bindData(json("not json"), 0);
        assertEquals("http://localhost/p5.png", url(style4, R.id.img1));
        style4.setBackgroundColor(0xFF112233);
        assertEquals(0xFF112233, ((ColorDrawable) style4.findViewById(R.id.root).getBackground()).getColor());
    }

    @Test
    public void clicksAreTrackedByJumpTypeAndOpenTheJump() {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);
        // The third item's jumpBean is null, which the last part of the test relies on.
        view.bindData(pick(1, 3, "{jump_type:1,jump_value:'101'}", "{jump_type:2,jump_value:'https://a.b/c'}", "null"), 0);

        view.findViewById(R.id.img1).performClick();
        String event = events().get(0).msg;
        // The event is logged as "click {...}" with a name ending in banner1. Jump type 1 is
        // tracked with the value as gid and item_type goods. The intent carries the jump type and
        // a three-part source path whose last part is the same name.
        assertTrue(event, event.startsWith("click {") && event.contains("event_name=\u9996\u9875\u8f6e\u64adbanner1,"));
        assertTrue(event, event.contains("gid=101") && event.contains("item_type=goods"));
        Intent jump = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("101", jump.getDataString());
        assertEquals(1, jump.getIntExtra(JumpRouter.EXTRA_JUMP_TYPE, 0));
        assertEquals("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1/\u9996\u9875\u8f6e\u64adbanner1",
                jump.getStringExtra(JumpRouter.EXTRA_JUMP_SOURCE));

        view.findViewById(R.id.img2).performClick();
        event = events().get(1).msg;
        // Jump type 2 is tracked as item_type normal, with the raw jump_type and jump_value.
        assertTrue(event, event.contains("banner2,") && event.contains("item_type=normal"));
        assertTrue(event, event.contains("jump_type=2") && event.contains("jump_value=https://a.b/c"));
        assertEquals("https://a.b/c", shadowOf(activity).getNextStartedActivity().getDataString());

        view.findViewById(R.id.img3).performClick();
        // After the click on the item with the null jump, the log still holds two events and no
        // intent is started.
        assertEquals(2, events().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
