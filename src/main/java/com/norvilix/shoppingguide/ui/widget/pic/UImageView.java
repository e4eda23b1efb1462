/*
 * An AppCompatImageView with only the XML inflation constructor, adding no behaviour of its own.
 */
package com.norvilix.shoppingguide.ui.widget.pic;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The app's picture view.
 */
public class UImageView extends AppCompatImageView {

    public UImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
