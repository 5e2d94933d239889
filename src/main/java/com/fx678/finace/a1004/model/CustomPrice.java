/*
 * Mutable record for one custom-list entry, mirroring a customprice row. CustomPriceDao fills
 * code, codeName and ex from queries and reads position when inserting.
 */
package com.fx678.finace.a1004.model;

/**
 * A1004自选数据库Model
 * Class Name: CustomPrice
 */
public class CustomPrice {
    /**
     * 代号
     */
    private String code;

    /**
     * Stored in the ex column and joined before the code as ex|code by CustomPriceDao.joinExCodes.
     */
    private String ex;


    /**
     * 证券名称
     */
    private String codeName;

    /**
     * 索引，用于排序。越小越靠前
     */
    private int position;
    private int id;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEx() {
        return ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Written to custom_position on insert; replaceAll overwrites it with the list index.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "A1004CustomPrice{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", ex='" + ex + '\'' +
                ", codename='" + codeName + '\'' +
                ", position='" + position + '\'' +
                '}';
    }
}
