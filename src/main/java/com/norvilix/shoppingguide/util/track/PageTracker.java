/*
 * Sends two events through MobclickAgent.onEventObject: page_view carrying the page name, and
 * page_event carrying position, event name, page title and page name.
 */
package com.norvilix.shoppingguide.util.track;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports page views and page events to the analytics service.
 */
public class PageTracker {

    public static void trackPage(Context context, String pageName) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("page_name", pageName);
        MobclickAgent.onEventObject(context, "page_view", fields);
    }

    public static void trackPageEvent(Context context, String position, String eventName, String pageTitle, String pageName) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("position", position);
        fields.put("event_name", eventName);
        fields.put("page_title", pageTitle);
        fields.put("page_name", pageName);
        // Every call sends the same event id, page_event, so only its four fields tell these
        // events apart.
        MobclickAgent.onEventObject(context, "page_event", fields);
    }
}
