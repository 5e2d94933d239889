/*
 * Describes the instrument used in a K-game round as plain string fields, each null until its
 * setter runs. M2001KGameA copies the exchange code, code, both names, period type and decimal out
 * of it after a load. id and createdTime can be set but are read only by toString.
 */
package com.fx678.finace.m2001.data;

/**
 * 本OBJECT代表 K-GAME参赛商品
 */
public class M2001Kline {
    private String id;
    private String excode;
    private String code;
    private String excodeName;
    private String codeName;
    private String createdTime;
    /**
     * M2001KGameA compares this value with period keys such as "min1", "hr4", "day" or "month" to
     * pick the label shown in its results dialog; any other value leaves that label unchanged.
     */
    private String klineType;
    /**
     * Kept as a string; the game screen copies it as is into its own decimal field without
     * converting it.
     */
    private String decimal;


    public String getDecimal() {
        return decimal;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    public M2001Kline() {

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExcode() {
        return excode;
    }

    public void setExcode(String excode) {
        this.excode = excode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExcodeName() {
        return excodeName;
    }

    public void setExcodeName(String excodeName) {
        this.excodeName = excodeName;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getKlineType() {
        return klineType;
    }

    public void setKlineType(String klineType) {
        this.klineType = klineType;
    }

    @Override
    public String toString() {
        return "M2001Kline [id=" + id + ", excode=" + excode + ", code="
                + code + ", excode_name=" + excodeName + ", code_name="
                + codeName + ", created_time=" + createdTime + ", kline_type="
                + klineType + ", decimal=" + decimal + "]";
    }
}
