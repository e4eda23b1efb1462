/*
 * Robolectric tests for ExtendedWebView. Scrolling reports top, middle or bottom to its
 * ScrollListener, and touches ask the view's grandparent not to intercept them until the view is
 * clamped at an edge. An anonymous subclass fixes the content height and scale, so the bottom
 * position can be computed without loading a page.
 */
package com.norvilix.shoppingguide.page.index.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendedWebViewTest {

    /** Records what the web view asks of its grandparent. */
    static class Grandparent extends FrameLayout {
        /**
         * Stays null until the web view makes a request, then holds the last value it passed.
         */
        Boolean disallow;

        Grandparent(Context context) {
            super(context);
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // Records the value instead of passing it on, so the test reads exactly what the web
            // view asked for.
            disallow = disallowIntercept;
        }
    }

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void scrollingReportsTopMiddleAndBottom() {
        final StringBuilder calls = new StringBuilder();
        // With content height 300 and scale 1, the bottom scroll position is 300 minus the view's
        // height.
        ExtendedWebView webView = new ExtendedWebView(activity) {
            @Override
            public int getContentHeight() {
                return 300;
            }

            @Override
            public float getScale() {
                return 1f;
            }
        };
        webView.setOnScrollChangeListener(new ExtendedWebView.ScrollListener() {
            public void onScrollBottom(int l, int t, int oldl, int oldt) {
                calls.append("bottom ");
            }

            public void onScrollTop(int l, int t, int oldl, int oldt) {
                calls.append("top ");
            }

            public void onScrollMiddle(int l, int t, int oldl, int oldt) {
                calls.append("middle ");
            }
        });
        // The three scrolls go to 50, which lies between top and bottom, then to 300 minus the
        // height, which is the bottom, then to 0, which is the top. Together they must produce
        // exactly "middle bottom top ".
        webView.scrollTo(0, 50);
        webView.scrollTo(0, 300 - webView.getHeight());
        webView.scrollTo(0, 0);
        assertEquals("middle bottom top ", calls.toString());
    }

    @Test
    public void touchesAskTheGrandparentNotToInterceptUntilClampedAtAnEdge() {
        Grandparent grandparent = new Grandparent(activity);
        FrameLayout parent = new FrameLayout(activity);
        ExtendedWebView webView = new ExtendedWebView(activity);
        // The web view sits two levels below the grandparent, and that grandparent is the view
        // whose requests are recorded.
        parent.addView(webView);
        grandparent.addView(parent);

        // Both a down touch and a following move ask the grandparent not to intercept.
        webView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(grandparent.disallow);
        webView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 20, 0));
        assertTrue(grandparent.disallow);
        // onOverScrolled with clampedY true marks the view as stopped at a vertical edge. After
        // that, a single-pointer move lets the grandparent intercept.
        webView.onOverScrolled(0, 0, false, true);
        webView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 30, 0));
        assertEquals(false, grandparent.disallow);

        // A move with two pointers asks again not to intercept, even after the edge was reached.
        // The second pointer gets id 1 so the two ids differ.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The arguments after MOVE are the pointer count 2 and the two arrays, then meta state,
        // button state, x and y precision, device id, edge flags, source and flags.
        webView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        assertTrue(grandparent.disallow);
    }
}
