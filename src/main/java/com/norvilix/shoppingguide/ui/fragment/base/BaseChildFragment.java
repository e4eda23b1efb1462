package com.norvilix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the index tabs, which the host shows and hides: makes the content view, binds it, makes
 * the presenter, and tells the tab when it is shown (onPageVisible) or hidden (onInvisible).
 */
public abstract class BaseChildFragment extends Fragment {

    protected Activity hostActivity;
    protected View rootView;
    protected boolean viewCreated;
    protected boolean coordinatorReady;
    protected boolean pageVisible;
    protected boolean isFirstVisible = true;
    protected boolean isLazyLoaded;

    protected abstract void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected void initView() {
    }

    /**
     * Loads the tab's data when its own conditions are met; called whenever the tab is shown.
     */
    protected void loadIfReady() {
    }

    /**
     * Called once the content view is laid out, so the coordinator and its app bar can be used.
     */
    protected void onCoordinatorReady() {
        coordinatorReady = true;
    }

    protected void onPageVisible() {
    }

    protected void onInvisible() {
    }

    protected void onResumeTrack() {
    }

    /**
     * The host activity's new intent, handed on to every tab.
     */
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        viewCreated = true;
        initView();
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (rootView != null) {
                    onCoordinatorReady();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setPageVisible(true);
            onResumeTrack();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setPageVisible(!hidden);
    }

    private void setPageVisible(boolean visible) {
        if (visible == pageVisible) {
            return;
        }
        pageVisible = visible;
        if (visible) {
            onPageVisible();
            isFirstVisible = false;
            loadIfReady();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        rootView = null;
    }
}
