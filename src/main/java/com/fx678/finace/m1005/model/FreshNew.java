/*
 * Holds one flash-news item read from JSON keys given by @SerializedName, plus local state (sort
 * order, read flag) that no JSON key maps to. setNewsAnalysis splits the "newsanal" text into the
 * three impact fields, or sets a small-impact label for "||". getImportanceLevel turns the raw
 * importance string into a number from 0 to 3. isTelegram classifies an item by its type and id
 * length. Gson fills fields by reflection and does not call setters, so the impact fields are
 * filled only when setNewsAnalysis itself is called.
 */
package com.fx678.finace.m1005.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 快讯新闻数据
 */
public class FreshNew implements Serializable {
    // 编号
    @SerializedName("newsid")
    private String newsId;

    // 标题
    @SerializedName("newstitle")
    private String newsTitle;

    // 发布时间
    @SerializedName("publishtime")
    private String publishTime;

    // 类型
    @SerializedName("newstype")
    private String newsType;

    // 摘要
    @SerializedName("content")
    private String content;

    // 重要级别
    @SerializedName("importantlevel")
    private String importantLevel;

    // 国家
    @SerializedName("country")
    private String country;

    // 上期值
    @SerializedName("previousvalue")
    private String previousValue;

    // 本期预测
    @SerializedName("forecasevalue")
    private String forecastValue;

    // 本期公布值
    @SerializedName("currentvalue")
    private String currentValue;

    // 多|空|中
    @SerializedName("newsanal")
    private String newsAnalysis;

    // 多
    private String impactDuo;

    // 空
    private String impactKong;

    // 中
    private String impactZhong;

    /**
     * Ordering key kept by callers; no JSON key maps to it and no method in this class reads it.
     */
    private int sortOrder;

    // 已读标记, 1为已读
    private int readFlag;

    // 影响较小
    private String impactJiaoxiao;

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    /**
     * 获取新闻id
     */
    public String getNewsId() {
        return newsId;
    }

    /**
     * 设置新闻id
     *
     * @param newsId
     */
    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    /**
     * 获取新闻标题
     */
    public String getNewsTitle() {
        return newsTitle;
    }

    /**
     * 设置新闻标题
     *
     * @param newsTitle
     */
    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    /**
     * 获取新闻类型
     */
    public String getNewsType() {
        return newsType;
    }

    /**
     * 设置新闻类型
     *
     * @param newsType
     */
    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    /**
     * 设置新闻描述
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw string exactly as received, with no placeholder for empty values.
     */
    public String getPreviousValue() {
        return previousValue;
    }

    /**
     * 设置新闻上期值
     *
     * @param previousValue
     */
    public void setPreviousValue(String previousValue) {
        this.previousValue = previousValue;
    }

    public String getForecastValue() {
        return forecastValue;
    }

    /**
     * 设置新闻本期预测值
     *
     * @param forecastValue
     */
    public void setForecastValue(String forecastValue) {
        this.forecastValue = forecastValue;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    /**
     * 设置新闻本期公布值
     *
     * @param currentValue
     */
    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getImpactJiaoxiao() {
        return impactJiaoxiao;
    }

    public void setImpactJiaoxiao(String Impactjiaoxiao) {
        this.impactJiaoxiao = Impactjiaoxiao;
    }

    public String getImpactDuo() {
        return impactDuo;
    }

    public void setImpactDuo(String Impactduo) {
        this.impactDuo = Impactduo;
    }

    public String getImpactKong() {
        return impactKong;
    }

    public void setImpactKong(String Impactkong) {
        this.impactKong = Impactkong;
    }

    public String getImpactZhong() {
        return impactZhong;
    }

    public void setImpactZhong(String Impactzhong) {
        this.impactZhong = Impactzhong;
    }

    /**
     * 获取重要级别
     * 取值为1、2、3，其它情况为0
     */
    public int getImportanceLevel() {
        // Only the exact strings "1", "2" and "3" count; "2" gives 2, while "4", " 2" or null give
        // 0, because "1".equals(null) is false.
        int iLevel = 0;
        if ("1".equals(importantLevel))
            iLevel = 1;
        else if ("2".equals(importantLevel))
            iLevel = 2;
        else if ("3".equals(importantLevel))
            iLevel = 3;
        return iLevel;
    }

    /**
     * 设置重要级别
     *
     * @param importanceLevel
     */
    public void setImportanceLevel(String importanceLevel) {
        // Stores the raw string; the number is derived only when getImportanceLevel is called.
        this.importantLevel = importanceLevel;
    }

    /**
     * 获取国家
     */
    public String getCountry() {
        return country;
    }

    /**
     * 设置国家
     *
     * @param country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * 获取利好利空 威力数据
     */
    public String getNewsAnalysis() {
        return newsAnalysis;
    }

    /**
     * 设置利好利空 威力数据
     *
     * @param newsAnalysis
     */
    public void setNewsAnalysis(String newsAnalysis) {
        this.newsAnalysis = newsAnalysis;
        // Null or empty input stores the value but leaves all four impact fields as they were.
        if (newsAnalysis != null && !"".equals(newsAnalysis)) {
            // Exactly "||" means all three parts are empty, so only the label is set and the buy,
            // sell and neutral fields keep any earlier values.
            if ("||".equals(newsAnalysis)) {// || 表明影响较小
                setImpactJiaoxiao("影响较小");
            } else {
                // A limit of -1 keeps trailing empty parts, so "a||" splits to ["a", "", ""]
                // rather than ["a"]; the input must hold at least two '|' for indexes 1 and 2 to
                // exist, and any parts after the third are ignored.
                String Impact_array[] = newsAnalysis.split("\\|", -1);
                setImpactDuo(Impact_array[0]);
                setImpactKong(Impact_array[1]);
                setImpactZhong(Impact_array[2]);
                // Clears a label left by an earlier "||" value, so only one form of the analysis
                // is populated at a time.
                setImpactJiaoxiao("");
            }
        }
    }

    /**
     * 获取发布日期
     */
    public String getPublishDate() {
        // Returns the raw publishtime string; no date parsing happens here.
        return publishTime;
    }

    /**
     * 设置发布日期
     *
     * @param publishTime
     */
    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * 进行判断：是否是电报的内容
     *
     * @return boolean
     */
    public boolean isTelegram() {
        // 类型不是119、118且id长度为18位时判断为电报
        return !getNewsType().equals("119") && !getNewsType().equals("118")
                && (getNewsId().length() == 18);
    }

    @Override
    public String toString() {
        // Uses the JSON key names rather than the field names, so logged output lines up with the
        // server payload.
        return "FreshNew [newsid=" + newsId + ", newstitle=" + newsTitle + ", publishtime="
                + publishTime + ", newstype=" + newsType + ", content=" + content
                + ", importantlevel=" + importantLevel + ", country=" + country
                + ", previousvalue=" + previousValue + ", forecasevalue=" + forecastValue
                + ", currentvalue=" + currentValue + ", newsanal=" + newsAnalysis + ", impact_duo="
                + impactDuo + ", impact_kong=" + impactKong + ", impact_zhong=" + impactZhong
                + ", impact_jiaoxiao=" + impactJiaoxiao + "]";
    }


}
