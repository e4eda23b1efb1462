package com.norvilix.shoppingguide.util.common;

import android.util.Log;

/**
 * The app's log lines, under one tag unless a caller gives its own.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void print(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
