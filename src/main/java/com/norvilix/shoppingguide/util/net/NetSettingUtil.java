/*
 * Starts the system wireless settings screen from the given context.
 */
package com.norvilix.shoppingguide.util.net;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's network settings.
 */
public class NetSettingUtil {

    public static void openNetSetting(Context context) {
        // Pass an Activity, because no FLAG_ACTIVITY_NEW_TASK is added here for other contexts.
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
