/*
 * Holds a configuration response: status, server time and error message with an item list, plus a
 * server's code, name, address and product options. The code, name, ip and options fields have
 * getters but no setters, and any field never assigned reads as null.
 */
package com.fx678.finace.trading.model;

import java.util.ArrayList;

/**
 * 配置项实体类
 */
public class TradeConfigGroup {

    /**
     * 状态信息
     */
    private String status;
    public ArrayList<TradeOption> getItems() {
        return items;
    }

    public void setItems(ArrayList<TradeOption> items) {
        this.items = items;
    }

    /**
     * Items and options are separate lists. setItems stores the given list reference as is,
     * without copying it.
     */
    private ArrayList<TradeOption> items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private String errorMessage;
    private String serverTime;

    /**
     * 服务器代码、名称、地址及其产品列表
     */
    private String code;
    private String name;
    private String ip;
    private ArrayList<TradeOption> options;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public ArrayList<TradeOption> getOptions() {
        return options;
    }
}
