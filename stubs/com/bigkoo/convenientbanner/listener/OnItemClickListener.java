package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's item click listener (not served by any reachable registry).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
