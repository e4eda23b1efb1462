/*
 * Robolectric tests for HotProxyAreaView, a grid of PersonalTkConfigBean items parsed from JSON
 * with Gson. They check that the span count follows the item count, how each item's image and
 * label are chosen, and that clicks reach the listener with their position. They also check that
 * setDataAndLock with true makes setNewData keep the current data until a later call with false.
 */
package com.norvilix.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app556321.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final HotProxyAreaView view = new HotProxyAreaView(activity);

    /**
     * Parses a JSON array through a TypeToken, because the list's element type is otherwise lost
     * to erasure.
     */
    private static List<PersonalTkConfigBean> items(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
    }

    private int count() {
        return view.getAdapter().getItemCount();
    }

    @Test
    public void fourItemsShowInFourColumnsOfOneRow() {
        activity.setContentView(view);
        // The first item has an image url, the second a drawable resource id with empty text, the
        // third only a name and the fourth only a text.
        List<PersonalTkConfigBean> data = items("[{img:'http://localhost:1/a.png',text:'Orders'},"
                + "{imgResourceId:" + R.drawable.shape_personal_list_bac + ",name:'Fans',text:''},{name:'Earn'},{text:'Help'}]");
        final int[] clicked = {-1};
        view.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                clicked[0] = position;
            }
        });
        view.setNewData(data);
        // Runs the posted work so the RecyclerView lays out its children before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        assertEquals(4, view.getChildCount());
        for (int i = 1; i < 4; i++) {
            // Every child shares the first child's top, so all four items sit in one row.
            assertEquals(view.getChildAt(0).getTop(), view.getChildAt(i).getTop());
        }
        // A url image leaves a tag on the image view, while a resource id becomes the image view's
        // background.
        assertNotNull(((ImageView) view.getChildAt(0).findViewById(R.id.imageView)).getTag());
        View second = view.getChildAt(1).findViewById(R.id.imageView);
        assertEquals(R.drawable.shape_personal_list_bac, shadowOf(second.getBackground()).getCreatedFromResId());
        assertEquals("Orders", label(0));
        // "Orders" comes from text, while "Fans" (empty text) and "Earn" (no text) come from name.
        assertEquals("Fans", label(1));
        assertEquals("Earn", label(2));

        view.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        // getItemAt returns the same bean object that was passed in.
        assertSame(data.get(1), view.getItemAt(1));
    }

    private String label(int position) {
        return ((TextView) view.getChildAt(position).findViewById(R.id.tv_label)).getText().toString();
    }

    @Test
    public void lockKeepsDataUntilUnlocked() {
        // While locked, setNewData with one item is ignored, and the two locked items stay.
        view.setDataAndLock(items("[{name:'a'},{name:'b'}]"), true);
        view.setNewData(items("[{name:'c'}]"));
        assertEquals(2, count());

        // Passing false replaces the data with three items and three spans. Later setNewData calls
        // then take effect again, down to an empty list.
        view.setDataAndLock(items("[{name:'d'},{name:'e'},{name:'f'}]"), false);
        assertEquals(3, count());
        assertEquals(3, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        view.setNewData(items("[{name:'g'}]"));
        assertEquals("g", view.getItemAt(0).getName());
        view.setNewData(items("[]"));
        assertEquals(0, count());
    }
}
