/*
 * Plain holder for one trading instrument's latest quote: code, bid and ask, daily high and low,
 * quote time, and the limit and spread point settings. All values are strings kept exactly as set.
 */
package com.fx678.finace.trading.model;

/**
 * 交易品种信息
 */
public class ConfigItem {

    private String code; // 交易代码

    private String buy; // 最新的买价

    private String sell; // 最新的卖价

    private String high; // 当天的最高价

    private String low; // 当天的最低价

    private String quoteTime; // 最后一次报价的时间

    private String limitPoint; // 限价点数

    /**
     * Every field is a String, so callers must parse numbers themselves; nothing here checks the
     * format or rejects null.
     */
    private String buySellDc; // 买卖价差点数
	public String getCode() {

        return code;
    }

    public void setCode(String code) {

        this.code = code;
    }

    public String getBuy() {

        return buy;
    }

    public void setBuy(String buy) {

        this.buy = buy;
    }

    public String getSell() {

        return sell;
    }

    public void setSell(String sell) {

        this.sell = sell;
    }

    public String getHigh() {

        return high;
    }

    public void setHigh(String high) {

        this.high = high;
    }

    public String getLow() {

        return low;
    }

    public void setLow(String low) {

        this.low = low;
    }

    public String getQuoteTime() {

        return quoteTime;
    }

    public void setQuoteTime(String quoteTime) {

        this.quoteTime = quoteTime;
    }

    public String getLimitPoint() {

        return limitPoint;
    }

    public void setLimitPoint(String limitPoint) {

        this.limitPoint = limitPoint;
    }

    public String getBuySellDc() {

        return buySellDc;
    }

    public void setBuySellDc(String buySellDc) {

        this.buySellDc = buySellDc;
    }

    /**
     * Lists all eight fields in declaration order under the TConfigitem label with lower-case
     * keys. A null field prints as "null", which suits logging.
     */
    @Override
    public String toString() {

        return "TConfigitem [code=" + code + ", buy=" + buy + ", sell="
                + sell + ", high=" + high + ", low=" + low + ", quotetime="
                + quoteTime + ", limitpoint=" + limitPoint + ", buyselldc="
                + buySellDc + "]";
    }

}
