/*
 * Plain holder for one closed trade record, stored as strings: identifiers, order type, close
 * time, instrument, side, lots, opening and closing average prices, profit or loss, commission and
 * holding price. Values pass through unchanged, and toString lists all thirteen fields for
 * logging.
 */
package com.fx678.finace.trading.model;

/**
 * 交易记录
 */
public class TradeItem {

    /**
     * Unlabelled identifier, distinct from the ticket serial number below.
     */
    private String id;

    private String tradeId; // 交易账户编号

    private String ticketId; // 流水号

    private String orderType; // 委托订单类型

    /**
     * Only the close time is stored; the record has no open-time field.
     */
    private String closeTime; // 平仓时间

    private String code; // 交易代码

    private String buySell; // 买入卖出标示

    private String units; // 手数

    private String openPrice; // 开仓均价

    private String closePrice; // 平仓均价

    /**
     * Profit or loss is kept as the raw text given, so parsing and sign handling fall to the
     * caller.
     */
    private String profitLoss; // 盈亏

    /**
     * The accessors use the same spelling, getCommision and setCommision, and toString prints the
     * key commision.
     */
    private String commision; // 手续费

    /**
     * Holding average price, stored beside the opening and closing prices; nothing here relates
     * the three.
     */
    private String keepPrice; // 持仓均价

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

    public String getCloseTime() {

        return closeTime;
    }

    public void setCloseTime(String closeTime) {

        this.closeTime = closeTime;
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

    public String getOpenPrice() {

        return openPrice;
    }

    public void setOpenPrice(String openPrice) {

        this.openPrice = openPrice;
    }

    public String getClosePrice() {

        return closePrice;
    }

    public void setClosePrice(String closePrice) {

        this.closePrice = closePrice;
    }

    public String getProfitLoss() {

        return profitLoss;
    }

    public void setProfitLoss(String profitLoss) {

        this.profitLoss = profitLoss;
    }

    public String getCommision() {

        return commision;
    }

    public void setCommision(String commision) {

        this.commision = commision;
    }

    public String getKeepPrice() {
        return keepPrice;
    }

    public void setKeepPrice(String keepPrice) {
        this.keepPrice = keepPrice;
    }

    /**
     * The label is Tradeitem, without the T prefix the other item classes use, and keys are
     * lower-case; null fields print as "null".
     */
    @Override
    public String toString() {

        return "Tradeitem [id=" + id + ", tradeid=" + tradeId + ", ticketid="
                + ticketId + ", ordertype=" + orderType + ", closetime="
                + closeTime + ", code=" + code + ", buysell=" + buySell
                + ", units=" + units + ", openprice=" + openPrice
                + ", closeprice=" + closePrice + ", profitloss="
                + profitLoss + ", commision=" + commision
                + ", keepprice=" + keepPrice + "]";
    }
}
