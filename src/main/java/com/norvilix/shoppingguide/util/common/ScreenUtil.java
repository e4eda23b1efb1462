package com.norvilix.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * Screen sizes the index tabs lay their top bars out with.
 */
public class ScreenUtil {

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The personal centre's top: the status bar and a 48dp title bar.
     */
    public static int getTopBaseHeight() {
        return getStatusBarHeight() + (int) (48 * Resources.getSystem().getDisplayMetrics().density);
    }
}
