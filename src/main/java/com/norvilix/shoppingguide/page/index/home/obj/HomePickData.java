/*
 * Holds a pick module's title and its data as a raw JSON string, which the adapter that shows the
 * module parses, as DetailsStillsAdapter does.
 */
package com.norvilix.shoppingguide.page.index.home.obj;

/**
 * 描    述：首页精选模块数据：模块标题和模块数据的JSON字符串
 */
public class HomePickData {

    private String moduleTitle;

    /**
     * 模块数据，如MTopBannerData的JSON
     */
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
