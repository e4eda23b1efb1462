/*
 * Holds one goods item; with no setters, the fields are filled by name, so each name must match
 * its key in the goods JSON, and prices stay strings.
 */
package com.norvilix.shoppingguide.model;

/**
 * 描    述：列表中的一个商品
 */
public class GoodsBean {

    private String pic;
    private String title;
    private String price;
    private String original_price;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }
}
