/*
 * Plain holder for one pending order, stored as strings: account and ticket identifiers, order
 * type, open time, instrument code, side, lot count, order price, stop-loss, take-profit, and the
 * margin and commission frozen for it. Values are stored and returned unchanged with no parsing or
 * validation, and toString lists every field for logging.
 */
package com.fx678.finace.trading.model;

/**
 * 挂单数据
 */
public class OrderItem {

    /**
     * Unlabelled identifier, separate from the ticket serial number.
     */
    private String id;

    private String tradeId; // 交易账户编号

    private String ticketId; // 流水号

    private String orderType; // 挂单类型

    private String openTime; // 开仓时间

    private String code; // 交易代码

    private String buySell; // 买入卖出标示

    /**
     * The lot count is kept as text, so callers that need a number must parse it and handle empty
     * or null values.
     */
    private String units; // 手数

    private String limitPrice; // 委托价格

    /**
     * Stop-loss and take-profit are kept under the short names sl and tp, which the accessors and
     * toString also use.
     */
    private String sl; // 止损

    private String tp; // 止盈

    /**
     * Margin and commission held back for this order, kept as raw text like every other field.
     */
    private String frozenMargin; // 冻结保证金

    private String frozenCommission; // 冻结手续费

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

    public String getTp() {

        return tp;
    }

    public void setTp(String tp) {

        this.tp = tp;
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

    /**
     * Labels the output TOrderitem with lower-case keys. A null field prints as "null" because
     * string concatenation renders it that way.
     */
    @Override
    public String toString() {

        return "TOrderitem [id=" + id + ", tradeid=" + tradeId + ", ticketid="
                + ticketId + ", ordertype=" + orderType + ", opentime="
                + openTime + ", code=" + code + ", buysell="
                + buySell + ", units=" + units + ", limitprice=" + limitPrice
                + ", sl=" + sl + ", tp=" + tp + ", frozenmargin=" + frozenMargin
                + ", frozencommission=" + frozenCommission + "]";
    }

}
