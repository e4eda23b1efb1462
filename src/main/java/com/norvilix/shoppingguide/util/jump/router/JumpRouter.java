package com.norvilix.shoppingguide.util.jump.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dtk.lib_base.entity.JumpBean;

/**
 * Opens a jump target: a VIEW intent on its value, with the jump type and the source as extras.
 */
public class JumpRouter {

    public static final String EXTRA_JUMP_TYPE = "jump_type";
    public static final String EXTRA_JUMP_SOURCE = "jump_source";

    public static void jump(Activity activity, JumpBean jumpBean, String source) {
        Intent intent = viewIntent(jumpBean.getJump_value(), source);
        intent.putExtra(EXTRA_JUMP_TYPE, jumpBean.getJump_type());
        activity.startActivity(intent);
    }

    /**
     * Opens a url that comes without a jump type, such as a pushed one.
     */
    public static void jump(Activity activity, String url, String source) {
        activity.startActivity(viewIntent(url, source));
    }

    private static Intent viewIntent(String value, String source) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(value)).putExtra(EXTRA_JUMP_SOURCE, source);
    }
}
