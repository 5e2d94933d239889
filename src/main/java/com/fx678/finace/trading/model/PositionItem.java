/*
 * Plain holder for one open position, stored as strings: identifiers, order type, open time,
 * instrument, side, lots, limit price, stop-loss and take-profit, average holding price, latest
 * price, floating profit or loss, a profit coefficient and used margin. Values pass through
 * unchanged. getStopLoss and getTakeProfit are second read-only names for sl and tp, and toString
 * lists every field for logging.
 */
package com.fx678.finace.trading.model;

/**
 * 持仓数据
 */
public class PositionItem {

    private String id;

    private String tradeId; // 交易账户编号

    private String ticketId; // 流水号

    private String orderType; // 委托订单类型

    private String openTime; // 开仓时间

    private String code; // 交易代码

    private String buySell; // 买入卖出标示

    private String units; // 手数

    private String limitPrice; // 限价

    /**
     * The stop-loss and take-profit prices each have two getter names, so a rename must keep both
     * pairs in step.
     */
    private String sl; // 止损价

    private String tp; // 止盈价

    /**
     * The average holding price and the latest price are both text, so any profit figure derived
     * from them needs parsing by the caller.
     */
    private String keepPrice; // 持仓均价

    private String lastPrice; // 最新价

    private String floatPl; // 浮动盈亏

    /**
     * The coefficient is kept as delivered, with no unit or range check here.
     */
    private String earnRstCoef; // 盈亏系数

    private String usedMargin; // 占用保证金

    public String getId() {

        return id;
    }

    public void setId(String id) {

        this.id = id;
    }

    public String getTradeId() {

        return tradeId;
    }

    public void setTradeId(String tradeId) {

        this.tradeId = tradeId;
    }

    public String getTicketId() {

        return ticketId;
    }

    public void setTicketId(String ticketId) {

        this.ticketId = ticketId;
    }

    public String getOrderType() {

        return orderType;
    }

    public void setOrderType(String orderType) {

        this.orderType = orderType;
    }

    public String getOpenTime() {

        return openTime;
    }

    public void setOpenTime(String openTime) {

        this.openTime = openTime;
    }

    public String getCode() {

        return code;
    }

    public void setCode(String code) {

        this.code = code;
    }

    public String getBuySell() {

        return buySell;
    }

    public void setBuySell(String buySell) {

        this.buySell = buySell;
    }

    public String getUnits() {

        return units;
    }

    public void setUnits(String units) {

        this.units = units;
    }

    public String getLimitPrice() {

        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {

        this.limitPrice = limitPrice;
    }

    public String getSl() {

        return sl;
    }

    public void setSl(String sl) {

        this.sl = sl;
    }

    /**
     * Returns the same field as getSl. There is no setter under this name, so writes go through
     * setSl.
     */
    public String getStopLoss() {
        return sl;
    }

    /**
     * Returns the same value as getTp for callers that use the longer name; set it with setTp.
     */
    public String getTakeProfit() {
        return tp;
    }

    public String getTp() {

        return tp;
    }

    public void setTp(String tp) {

        this.tp = tp;
    }

    public String getKeepPrice() {

        return keepPrice;
    }

    public void setKeepPrice(String keepPrice) {

        this.keepPrice = keepPrice;
    }

    public String getLastPrice() {

        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {

        this.lastPrice = lastPrice;
    }

    public String getFloatPl() {

        return floatPl;
    }

    public void setFloatPl(String floatPl) {

        this.floatPl = floatPl;
    }

    public String getEarnRstCoef() {

        return earnRstCoef;
    }

    public void setEarnRstCoef(String earnRstCoef) {

        this.earnRstCoef = earnRstCoef;
    }

    public String getUsedMargin() {

        return usedMargin;
    }

    public void setUsedMargin(String usedMargin) {

        this.usedMargin = usedMargin;
    }

    /**
     * Labels the output TPositionitem and lists all sixteen fields in declaration order; null
     * fields print as "null".
     */
    @Override
    public String toString() {

        return "TPositionitem [id=" + id + ", tradeid=" + tradeId
                + ", ticketid=" + ticketId + ", ordertype=" + orderType
                + ", opentime=" + openTime + ", code=" + code
                + ", buysell=" + buySell + ", units=" + units
                + ", limitprice=" + limitPrice + ", sl=" + sl + ", tp=" + tp
                + ", keepprice=" + keepPrice + ", lastprice=" + lastPrice
                + ", floatpl=" + floatPl + ", earnrstcoef=" + earnRstCoef
                + ", usedmargin=" + usedMargin + "]";
    }

}
