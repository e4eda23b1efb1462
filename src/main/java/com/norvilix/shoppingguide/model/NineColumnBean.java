/*
 * Serializable so a column can be stored in a page's arguments Bundle; id builds that column's
 * request path.
 */
package com.norvilix.shoppingguide.model;

import java.io.Serializable;

/**
 * 描    述：九块九的一个栏目：名称、图标和请求该栏目商品用的编号
 */
public class NineColumnBean implements Serializable {

    private String id;
    private String title;
    private String pic;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
