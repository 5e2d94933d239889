/*
 * Groups the data holders for K-GAME replies as static nested classes with public String fields.
 * Numbers such as scores, counts and rates therefore arrive as text and need parsing before any
 * arithmetic. Public and personal comments have identical fields but remain separate types.
 */
package com.fx678.finace.m2001.data;

/**
 * K-GAME 服务端返回的各类数据
 */
public class M2001Bean {

    /* 排行榜 */
    public static class M2001Top10 {
        public String user_id;
        public String user_name;
        /**
         * The score is text, so ordering or comparing it needs numeric parsing first.
         */
        public String score;
    }

    /* 用户信息 */
    public static class UserInfo {
        public String user_id;
        public String user_name;
        public String total;/*总局数*/
        public String win;/*盈利局数*/
        public String score;/*总积分*/
    }

    /* 公共评论 */
    public static class M2001PublicComment {
        public String id;
        public String user_id;
        public String user_name;
        public String content;
        public String created_time;
    }

    /* 个人评论 */
    public static class M2001PersonalComment {
        public String id;
        public String user_id;
        public String user_name;
        public String content;
        public String created_time;
    }

    /* 水平 */
    public static class UserLevel {
        public String level;
        public String title;
    }

    /* 个人交易记录 */
    public static class PersonalPlayRecord {
        public String begin_time;
        public String end_time;
        public String type;
        public String period;
        public String rate;
        public String perscore;
    }
}
