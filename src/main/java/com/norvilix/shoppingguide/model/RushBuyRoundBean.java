/*
 * Serializable so a round can ride in its goods page's arguments; round builds the request path,
 * round_show titles the indicator.
 */
package com.norvilix.shoppingguide.model;

import java.io.Serializable;

/**
 * 描    述：定点抢的一个场次：显示的时间和请求该场商品用的场次号
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }
}
