package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * Stand-in for the maker's push payload (not served by any reachable registry): the url a push
 * opens, carried in an Intent.
 */
public class IntentDataBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
