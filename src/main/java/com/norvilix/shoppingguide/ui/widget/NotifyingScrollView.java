/*
 * Passes each scroll position change of a ScrollView to one optional listener, after the framework
 * has handled the change itself.
 */
package com.norvilix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a listener of each scroll change.
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Only one listener is held; setting another replaces it, and setting null stops the
     * forwarding.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            // l and oldl are the new and previous horizontal offsets, t and oldt the vertical
            // ones, all in pixels.
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
