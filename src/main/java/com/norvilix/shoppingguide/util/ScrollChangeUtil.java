package com.norvilix.shoppingguide.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Fades a bar's background in as the page scrolls: clear at the top, opaque after 150dp.
 */
public class ScrollChangeUtil {

    public static void onScrollChanged(Context context, int scrollY, int oldScrollY, View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            float fadeHeight = 150 * context.getResources().getDisplayMetrics().density;
            background.mutate().setAlpha((int) (255 * Math.min(1f, Math.max(0, scrollY) / fadeHeight)));
        }
    }
}
