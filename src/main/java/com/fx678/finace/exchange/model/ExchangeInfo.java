/*
 * Carries the detail fields of one exchange. The detail parser copies each field as a raw string
 * from the response's data object, and the detail handler reads them to fill the header views.
 */
package com.fx678.finace.exchange.model;

public class ExchangeInfo {

    /**
     * Written by the detail parser, but this class has no getter for it, so nothing here reads it
     * back.
     */
    private String exchangeId;

    private String banner;
    private String name;
    private String website;
    private String address;
    private String phone;
    private String weixin;
    private String produce;
    /**
     * The detail handler compares this with the exact string "1" to decide whether the flag image
     * is shown; any other value hides it.
     */
    private String flag;

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getProduce() {
        return produce;
    }

    public void setProduce(String produce) {
        this.produce = produce;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
