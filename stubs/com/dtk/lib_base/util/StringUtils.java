package com.dtk.lib_base.util;

/**
 * Stand-in for the maker's string helper (not served by any reachable registry).
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
