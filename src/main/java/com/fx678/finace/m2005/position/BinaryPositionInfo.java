/*
 * Holds one binary option order as plain fields. PositionApi.parseRecords fills it through Gson
 * from the reply's data list, placeOrder copies its fields into the order form, and RecordAdapter
 * shows them in the record list.
 */
package com.fx678.finace.m2005.position;

/**
 * 一笔二元期权订单 (direction 1 看涨, 0 看跌; 时间为 unix 秒)
 */
public class BinaryPositionInfo {
    /**
     * Shown in the record row's id text.
     */
    private String positionId;
    private String code;
    private String codeName;
    private String excode;
    private String excodeName;
    /**
     * Price at which the order was placed; RecordAdapter compares the shown price against it to
     * pick red or green and the win or loss mark.
     */
    private String orderPrice;
    private String orderTime;
    /**
     * Shown when the record list's owner is on position 0.
     */
    private String price;
    /**
     * Shown instead of price on any other position of the record list.
     */
    private String expiryPrice;
    /**
     * Sent with the order, and shown only outside position 0 of the record list.
     */
    private String potentialPayout;
    /**
     * Stake amount; the record list prefixes it with a dollar sign.
     */
    private String investment;
    private String expiryTime;
    private String decimal;
    /**
     * A plain int, so Gson leaves it 0 when the field is absent, and the record list then draws
     * the put icon.
     */
    private int direction;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getExcode() {
        return excode;
    }

    public void setExcode(String excode) {
        this.excode = excode;
    }

    public String getExcodeName() {
        return excodeName;
    }

    public void setExcodeName(String excodeName) {
        this.excodeName = excodeName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExpiryPrice() {
        return expiryPrice;
    }

    public void setExpiryPrice(String expiryPrice) {
        this.expiryPrice = expiryPrice;
    }

    public String getPotentialPayout() {
        return potentialPayout;
    }

    public void setPotentialPayout(String potentialPayout) {
        this.potentialPayout = potentialPayout;
    }

    public String getInvestment() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getDecimal() {
        return decimal;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
