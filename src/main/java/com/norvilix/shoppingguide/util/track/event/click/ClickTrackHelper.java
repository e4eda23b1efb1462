package com.norvilix.shoppingguide.util.track.event.click;

import android.content.Context;

import com.dtk.lib_base.entity.JumpBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reports click events to the analytics service and builds what a tracked jump carries.
 */
public class ClickTrackHelper {

    public static void trackClick(Context context, String eventType, String eventName, String pageName,
                                  String itemType, Properties properties) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("event_name", eventName);
        fields.put("page_name", pageName);
        fields.put("item_type", itemType);
        for (String key : properties.stringPropertyNames()) {
            fields.put(key, properties.getProperty(key));
        }
        MobclickAgent.onEventObject(context, eventType, fields);
    }

    public static Properties addJumpProperties(Properties properties, JumpBean jumpBean) {
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        properties.put("jump_value", String.valueOf(jumpBean.getJump_value()));
        return properties;
    }

    /**
     * The jump's source: page and event name, marked when the jump came from a push.
     */
    public static String buildJumpSource(boolean fromPush, String pageName, String eventName) {
        return (fromPush ? "push:" : "") + pageName + "/" + eventName;
    }
}
