/*
 * Holds the plain data shapes that server replies are mapped into, plus one locally set read flag.
 * Reply wrappers carry a code string next to a payload field named data, list, news, warn or
 * notice. UpdateChecker reads VersionInfo to decide whether to offer an update and how.
 */
package com.fx678.finace.common.network;

import com.fx678.finace.a1006.data.ServerAlert;
import com.fx678.finace.a1006.data.RateChange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 接口返回的数据结构
 * code为"0"表示成功, msg为错误信息
 */
public class RestModel {

    /**
     * 通用返回
     */
    public static class CommonResponse {
        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * 版本更新
     */
    public static class VersionInfo {
        public String url;// 安装包地址，空为已是最新版本
        public String description;// 更新说明
        public String force;// "1" 为强制更新
    }

    /**
     * 列表数据
     */
    public static class RestData<T> {
        public String code;
        public String msg;
        public ArrayList<T> data;
    }

    /**
     * 杂志列表
     */
    public static class RestList<T> {
        public String code;
        public ArrayList<T> list;
    }

    /**
     * 杂志新闻列表
     */
    public static class RestNews<T> {
        public String code;
        public String timestamp;// 服务器当前时间
        public ArrayList<T> news;
    }

    /**
     * 杂志新闻
     */
    public static class RssNews implements Serializable {
        /**
         * A fixed serialVersionUID keeps stored or passed instances readable after compatible
         * field changes.
         */
        private static final long serialVersionUID = 1L;

        public String nid;
        public String title;
        public String publish;// 发布时间
        public String picture;
        /**
         * Defaults to 0 until it is set locally.
         */
        public int readState;// 本地设置, 1为已读
    }

    /**
     * 单条推送新闻
     */
    public static class NewsModel {
        public String code;
        public String title;
        public String publish;
        public String image;
    }

    /**
     * 云端价格提醒列表
     */
    public static class PriceWarn {
        /**
         * warn is a list here but a single RateChange in PriceSingleWarn, so the two replies need
         * different types.
         */
        public String code;
        public List<ServerAlert> warn;
    }

    /**
     * 某一品种的云端提醒
     */
    public static class PriceSingleWarn {
        public String code;
        public RateChange warn;
    }

    /**
     * 提醒消息列表, 每页30条
     */
    public static class WarnNotice {
        public String code;
        public List<ServerAlert> notice;
    }

    /**
     * 模拟交易排行
     */
    public static class Ranking {
        public String realname;
        public String totalprofit;// 收益率(不带%)
        public String img;// 头像
    }

    /**
     * 人民币外汇牌价(没有地方读取其内容)
     */
    public static class RMBprice {
    }
}
