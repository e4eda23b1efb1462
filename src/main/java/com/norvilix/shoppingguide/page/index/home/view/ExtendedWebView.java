/*
 * WebView subclass that tells a ScrollListener after each scroll change whether the view is at the
 * bottom, the top or in between. On every touch it also decides whether its grandparent may
 * intercept the touch. onOverScrolled records whether vertical scrolling was clamped, and
 * onTouchEvent reads that flag on moves. A listener must be set before the first scroll.
 */
package com.norvilix.shoppingguide.page.index.home.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norvilix.shoppingguide.util.common.LogUtil;
import com.tobiasrohloff.view.NestedScrollWebView;

/**
 * 描    述：可滚动的WebView内嵌套
 * <p>
 */

public class ExtendedWebView extends NestedScrollWebView {

    private boolean clampedY=false;

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height times the zoom scale gives pixels comparable to view height plus scrollY;
        // e.g. content 1000 at scale 2.0 is 2000, reached when height 800 plus scrollY 1200.
        float webViewContentHeight = getContentHeight() * getScale();
        float webViewCurrentHeight = (this.getHeight() + getScrollY());

        LogUtil.log("TAG1",getScrollY()+"");

        // Tolerance below one pixel absorbs float rounding; bottom is tested first, so content
        // exactly filling the view at scrollY 0 reports bottom, not top.
        if (Math.abs(webViewContentHeight - webViewCurrentHeight) < 1) {//WebView滑到底部
            scrollListener.onScrollBottom(l,t,oldl,oldt);
        } else if (getScrollY() == 0) {//WebView滑到顶部
            scrollListener.onScrollTop(l,t,oldl,oldt);
        }else {
            scrollListener.onScrollMiddle(l,t,oldl,oldt);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedY=clampedY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With one pointer the grandparent is blocked on down, blocked on moves until a vertical
        // clamp, and released on other actions; with several pointers it stays blocked.
        if(MotionEventCompat.getPointerCount(event)==1){
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Reset at each new gesture so a clamp left from the previous drag cannot
                    // release the parent at the start of this one.
                    clampedY=false;
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    getParent().getParent().requestDisallowInterceptTouchEvent(clampedY ? false : true);
                    break;
                default:
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }else{
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    private ScrollListener scrollListener;

    /**
     * 回调监听
     */
public interface ScrollListener{
    void onScrollBottom(int l,int t,int oldl,int oldt);
    void onScrollTop(int l,int t,int oldl,int oldt);
    void onScrollMiddle(int l,int t,int oldl,int oldt);
}

    /**
     * 设置监听
     */
    public void setOnScrollChangeListener(ScrollListener scrollListener){
        this.scrollListener=scrollListener;
    }
}
