package com.dtk.lib_base.entity;

/**
 * Stand-in for the maker's personal-centre config item (not served by any reachable registry):
 * a picture URL or a local resource, a text and a name, filled by Gson.
 */
public class PersonalTkConfigBean {

    private String img;
    private int imgResourceId;
    private String text;
    private String name;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
