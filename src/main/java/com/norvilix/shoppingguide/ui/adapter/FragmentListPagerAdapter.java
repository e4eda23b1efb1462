/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, and gives each page the
 * title at the same index of a second list.
 */
package com.norvilix.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages that are given fragments, each with its title.
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * Both lists are indexed by the same position, so titles needs at least as many entries as
     * fragments or getPageTitle throws for the extra pages.
     */
    private final List<String> titles;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, and
        // then keeps the instance returned here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
