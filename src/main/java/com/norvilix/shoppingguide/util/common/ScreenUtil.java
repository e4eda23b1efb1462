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
}
