/*
 * Plain holder for an account summary, stored as strings: name, current equity, floating profit or
 * loss, available, used and frozen margin, frozen commission and risk rate. Values pass through
 * unchanged with no parsing, and toString lists all eight fields for logging.
 */
package com.fx678.finace.trading.model;

/**
 * 用户数据
 */
public class UserDataItem {

    private String name;

    /**
     * The numbers are text, so any arithmetic on these figures needs the caller to parse each
     * field and handle null.
     */
    private String currentEquity; // 最新权益

    private String floatPl; // 浮动盈亏

    private String availableMargin; // 可用保证金

    private String usedMargin; // 占用保证金

    private String frozenMargin; // 冻结保证金

    private String frozenCommission; // 冻结手续费

    /**
     * Risk rate is kept as the raw text received; no scale or percentage conversion is applied
     * here.
     */
    private String riskRate; // 风险率

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public String getCurrentEquity() {

        return currentEquity;
    }

    public void setCurrentEquity(String currentEquity) {

        this.currentEquity = currentEquity;
    }

    public String getFloatPl() {

        return floatPl;
    }

    public void setFloatPl(String floatPl) {

        this.floatPl = floatPl;
    }

    public String getAvailableMargin() {

        return availableMargin;
    }

    public void setAvailableMargin(String availableMargin) {

        this.availableMargin = availableMargin;
    }

    public String getUsedMargin() {

        return usedMargin;
    }

    public void setUsedMargin(String usedMargin) {

        this.usedMargin = usedMargin;
    }

    public String getFrozenMargin() {

        return frozenMargin;
    }

    public void setFrozenMargin(String frozenMargin) {

        this.frozenMargin = frozenMargin;
    }

    public String getFrozenCommission() {

        return frozenCommission;
    }

    public void setFrozenCommission(String frozenCommission) {

        this.frozenCommission = frozenCommission;
    }

    public String getRiskRate() {

        return riskRate;
    }

    public void setRiskRate(String riskRate) {

        this.riskRate = riskRate;
    }

    /**
     * Labels the output TUserdataitem with lower-case keys; null fields print as "null".
     */
    @Override
    public String toString() {

        return "TUserdataitem [name=" + name + ", currentequity="
                + currentEquity + ", floatpl=" + floatPl + ", availablemargin="
                + availableMargin + ", usedmargin=" + usedMargin
                + ", frozenmargin=" + frozenMargin + ", frozencommission="
                + frozenCommission + ", riskrate=" + riskRate + "]";
    }

}
