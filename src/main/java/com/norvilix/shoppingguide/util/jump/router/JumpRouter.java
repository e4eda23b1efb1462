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
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpBean.getJump_value()));
        intent.putExtra(EXTRA_JUMP_TYPE, jumpBean.getJump_type());
        intent.putExtra(EXTRA_JUMP_SOURCE, source);
        activity.startActivity(intent);
    }
}
