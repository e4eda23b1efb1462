/*
 * Holds the banner module's items, filled by field name from the module's JSON. Each item carries
 * a picture URL and the JumpBean for its click. No field has a setter.
 */
package com.norvilix.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 描    述：轮播图模块的数据实体类
 */
public class MTopBannerData {

    /**
     * The key must be bannerItemList for Gson to fill it.
     */
    List<BannerItem> bannerItemList;

    public static class BannerItem {
        /**
         * 图片地址
         */
        String bannerImgUrl;
        /**
         * 跳转数据
         */
        JumpBean jumpBean;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }
}
