package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the analytics service's agent, which is not rebuilt: each event, with all its
 * fields, is written to the Android log under the tag "MobclickAgent". That line is the record.
 */
public class MobclickAgent {

    public static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> fields) {
        Log.i(TAG, eventId + " " + new TreeMap<>(fields));
    }
}
