package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's item click listener (not served by any reachable registry),
 * under the name the project's code uses.
 */
public interface a_2 {
    void a(int position);
}
