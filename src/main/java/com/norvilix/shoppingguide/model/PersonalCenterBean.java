/*
 * Groups the three payloads the personal centre fetches separately: user, points and module
 * config, each a nested class. Fields have getters only, so they are filled by name from the JSON.
 */
package com.norvilix.shoppingguide.model;

import com.dtk.lib_base.entity.PersonalTkConfigBean;

import java.util.List;

/**
 * 描    述：个人中心的数据：用户、积分和模块配置
 */
public class PersonalCenterBean {

    public static class User {
        String nickname;
        String avatar;
        /**
         * signed_today picks the signed or not-signed layout; sign_days fills the sign reminder.
         */
        boolean signed_today;
        int sign_days;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isSigned_today() {
            return signed_today;
        }

        public int getSign_days() {
            return sign_days;
        }
    }

    public static class Point {
        /**
         * All three values are strings and are shown as given, with no formatting.
         */
        String points;
        String month_estimate;
        String today_estimate;

        public String getPoints() {
            return points;
        }

        public String getMonth_estimate() {
            return month_estimate;
        }

        public String getToday_estimate() {
            return today_estimate;
        }
    }

    public static class Config {
        String act_pic;
        /**
         * Each list fills one grid; a null or empty list hides that grid's section.
         */
        List<PersonalTkConfigBean> tk_tools;
        List<PersonalTkConfigBean> activity;
        List<PersonalTkConfigBean> tools;

        public String getAct_pic() {
            return act_pic;
        }

        public List<PersonalTkConfigBean> getTk_tools() {
            return tk_tools;
        }

        public List<PersonalTkConfigBean> getActivity() {
            return activity;
        }

        public List<PersonalTkConfigBean> getTools() {
            return tools;
        }
    }
}
