/*
 * Holds a key and value pair with setters, plus a product code and name that have getters only.
 * All fields are strings, and any field never assigned reads as null.
 */
package com.fx678.finace.trading.model;

/**
 * 配置信息实体类
 */

public class TradeOption {
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String key;
    private String value;

    /**
     * 产品代码与名称
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
