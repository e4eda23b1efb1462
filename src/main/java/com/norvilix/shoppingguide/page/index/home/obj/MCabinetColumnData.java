/*
 * Data holder for a column of three cabinets: one CabinetDdq panel and two right-side panels,
 * CabinetRight1 and CabinetRight2, each held in its own field of the outer class. Each nested
 * class is a plain bean whose getters and setters read and write fields directly, with no checks
 * or copying. Any field left unset stays null, or 0 for the numeric ones. The two right-side
 * classes have the same three fields but are separate types, so one cannot be passed where the
 * other is expected.
 */
package com.norvilix.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

public class MCabinetColumnData {

    /**
     * 定点抢柜子
     */
    private CabinetDdq cabinetDdq;


    /**
     * 右柜子1
     */
    private CabinetRight1 cabinetRight1;

    /**
     * 右柜子2
     */
    private CabinetRight2 cabinetRight2;





    /**
     * 定点抢柜子
     */
    public static class CabinetDdq{
        /**
         * 柜子标题
         */
        String cabTitle;

        /**
         * 柜子商品数据组
         */
        List<List<CabinetDdqGoods>> ddqGoodsBanner;

        /**
         * 倒计时结束时间
         */
        long countEndTime;

        /**
         * 倒计时剩余时间
         */
        String countRemind;

        /**
         * 跳转地址
         */
        JumpBean jumpBean;

        public String getCabTitle() {
            return cabTitle;
        }

        /**
         * A primitive long, so it reads 0 rather than null when never set, while countRemind, a
         * String, stays null in that case; the two are stored independently and neither is
         * computed from the other.
         */
        public long getCountEndTime() {
            return countEndTime;
        }

        public String getCountRemind() {
            return countRemind;
        }

        /**
         * Outer list holds groups and each inner list holds the goods of one group; either level
         * may be null or empty, and the same list objects are returned, so edits by the caller
         * change this object.
         */
        public List<List<CabinetDdqGoods>> getDdqGoodsBanner() {
            return ddqGoodsBanner;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setCabTitle(String cabTitle) {
            this.cabTitle = cabTitle;
        }

        public void setCountEndTime(long countEndTime) {
            this.countEndTime = countEndTime;
        }

        public void setCountRemind(String countRemind) {
            this.countRemind = countRemind;
        }

        public void setDdqGoodsBanner(List<List<CabinetDdqGoods>> ddqGoodsBanner) {
            this.ddqGoodsBanner = ddqGoodsBanner;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }

        /**
         * One item in the panel; both prices are kept as Strings, so any parsing, comparison or
         * arithmetic on them has to happen in the caller.
         */
        public static class CabinetDdqGoods{
            /**
             * Package-private int that is 0 until setTop runs; nothing in this class reads or
             * interprets it.
             */
            int top;

            /**
             * 商品图片地址
             */
            String goodsImgUrl;

            /**
             * 商品原价
             */
            String originalPrice;

            /**
             *  商品券后价
             */
            String price;

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPrice() {
                return price;
            }

            public int getTop() {
                return top;
            }

            public void setGoodsImgUrl(String goodsImgUrl) {
                this.goodsImgUrl = goodsImgUrl;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTop(int top) {
                this.top = top;
            }
        }
    }

    /**
     * 右侧柜子1
     */
    public static class CabinetRight1{
        /**
         * 柜子标题
         */
        String cabTitle;

        /**
         * 柜子图片
         */
        String cabImage;

        /**
         * 跳转地址
         */
        JumpBean jumpBean;

        public String getCabImage() {
            return cabImage;
        }

        public String getCabTitle() {
            return cabTitle;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setCabImage(String cabImage) {
            this.cabImage = cabImage;
        }

        public void setCabTitle(String cabTitle) {
            this.cabTitle = cabTitle;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }
    }

    /**
     * 右侧柜子2
     */
    public static class CabinetRight2{
        /**
         * 柜子标题
         */
        String cabTitle;

        /**
         * 柜子图片
         */
        String cabImage;

        /**
         * 跳转地址
         */
        JumpBean jumpBean;

        /**
         * CabinetRight2 repeats CabinetRight1 field for field with no shared code, so a change to
         * one class's shape has to be made to the other by hand.
         */
        public String getCabImage() {
            return cabImage;
        }

        public String getCabTitle() {
            return cabTitle;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }

        public void setCabImage(String cabImage) {
            this.cabImage = cabImage;
        }

        public void setCabTitle(String cabTitle) {
            this.cabTitle = cabTitle;
        }

        public void setJumpBean(JumpBean jumpBean) {
            this.jumpBean = jumpBean;
        }
    }

    /**
     * Each of the three cabinet getters returns null until its matching setter runs, so callers
     * must check before reading nested fields.
     */
    public CabinetDdq getCabinetDdq() {
        return cabinetDdq;
    }

    public CabinetRight1 getCabinetRight1() {
        return cabinetRight1;
    }

    public CabinetRight2 getCabinetRight2() {
        return cabinetRight2;
    }

    public void setCabinetDdq(CabinetDdq cabinetDdq) {
        this.cabinetDdq = cabinetDdq;
    }

    public void setCabinetRight1(CabinetRight1 cabinetRight1) {
        this.cabinetRight1 = cabinetRight1;
    }

    public void setCabinetRight2(CabinetRight2 cabinetRight2) {
        this.cabinetRight2 = cabinetRight2;
    }
}
