/*
 * Plain data holder for a brand-sale block: a list of BrandItem entries, each with an icon URL, a
 * title and a JumpBean, plus a brand count kept as a String. Getters and setters read and write
 * the fields directly, with no checks or copying, so callers share the stored list.
 */
package com.norvilix.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 描    述：品牌特卖的数据实体类
 * <p/>
 */

public class MBrandSaleData {

    /**
     * Null until setBrandList runs; brandNum is set on its own and is never derived from this
     * list's size.
     */
    List<BrandItem> brandList;
    /**
     * 品牌数量
     */
    String brandNum;


    /**
     * 描    述：品牌折扣item数据
     *           动态数据(可选) 品牌促销位
     */
    public static class BrandItem{
        /**
         * 图标地址
         */
        String itemIconUrl;
        /**
         * 跳转数据
         */
        JumpBean jumpBean;

        /**
         * 图标标题
         */
        String itemTitle;

        public String getItemIconUrl() {
            return itemIconUrl;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setItemIconUrl(String itemIconUrl) {
            this.itemIconUrl = itemIconUrl;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }
    }

    public List<BrandItem> getBrandList() {
        return brandList;
    }

    public String getBrandNum() {
        return brandNum;
    }

    public void setBrandList(List<BrandItem> brandList) {
        this.brandList = brandList;
    }

    public void setBrandNum(String brandNum) {
        this.brandNum = brandNum;
    }
}
