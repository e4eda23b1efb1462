/*
 * Shows the activity_user_setting layout and ends the activity through finish() when its back view
 * is tapped.
 */
package com.norvilix.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app556321.R;

/**
 * The user's settings screen.
 */
public class UserSettingNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since findViewById below only finds views from the content
        // set here.
        setContentView(R.layout.activity_user_setting);
        findViewById(R.id.tv_setting_back).setOnClickListener(v -> finish());
    }
}
