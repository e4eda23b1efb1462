/*
 * Base for pager pages. onCreateView has the subclass inflate into rootView, binds ButterKnife
 * views to it, creates the presenter and then marks the page ready. The pager reports selection
 * through setUserVisibleHint, and readiness and visibility can arrive in either order: if the hint
 * comes first, onCreateView calls onPageVisible but not loadData; if the view comes first, a later
 * visible hint calls both. onDestroyView clears readiness, so hints after that only record
 * visibility until a new view is made.
 */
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
 * Base of a page in a pager: makes and binds the content view, makes the presenter, and loads when
 * the page is both ready and selected (loadData checks both).
 */
public abstract class BaseFragment extends Fragment {

    protected Activity hostActivity;
    protected View rootView;
    protected boolean isPageReady;
    protected boolean isPageVisible;
    protected boolean viewInitialized;

    /**
     * Must assign rootView, because the binding that follows uses rootView as its source view.
     */
    protected abstract void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected void initView() {
    }

    protected void onLazyInit() {
    }

    protected void loadData() {
    }

    protected void onPageVisible() {
    }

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
        // Set only after the presenter exists, so any hint from here on finds the presenter
        // already made.
        isPageReady = true;
        onLazyInit();
        initView();
        // Covers a page selected before its view existed: it gets onPageVisible here, but loadData
        // waits for the next visible hint.
        if (isPageVisible) {
            onPageVisible();
        }
        return rootView;
    }

    /**
     * The pager selects a page through this hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded even while no view exists, so onCreateView can tell the page was already
        // selected.
        isPageVisible = isVisibleToUser;
        if (isVisibleToUser && isPageReady) {
            onPageVisible();
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the view gone, a visible hint now only records visibility and calls nothing until
        // onCreateView runs again.
        isPageReady = false;
        viewInitialized = false;
    }
}
