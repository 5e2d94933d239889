/*
 * Describes one tradable product and carries it between screens as a Parcelable. writeToParcel and
 * CREATOR must handle the fields in the same sequence, because a parcel stores values without
 * names.
 */
package com.fx678.finace.m2005.position;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可交易的产品：excode 品种代码 (XAU), code 交易所 (WGJS), expiry 显示的收益率, price 小数位数, remark 最新价
 */
public class PositionOrder implements Parcelable {
    private String excode;
    private String excodeName;
    private String code;
    private String codeName;
    private String expiry;
    private String price;
    private String remark;
    private String decimal;
    /**
     * Written last in the parcel, after the eight strings.
     */
    private float rate;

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

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDecimal() {
        return decimal;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: eight strings, then the float; a field added here
        // must be read at the same point in createFromParcel.
        dest.writeString(excode);
        dest.writeString(excodeName);
        dest.writeString(code);
        dest.writeString(codeName);
        dest.writeString(expiry);
        dest.writeString(price);
        dest.writeString(remark);
        dest.writeString(decimal);
        dest.writeFloat(rate);
    }

    /**
     * Android uses this static creator to rebuild instances; it starts from the no-arg constructor
     * and sets the fields directly.
     */
    public static final Creator<PositionOrder> CREATOR = new Creator<PositionOrder>() {
        @Override
        public PositionOrder createFromParcel(Parcel in) {
            PositionOrder order = new PositionOrder();
            order.excode = in.readString();
            order.excodeName = in.readString();
            order.code = in.readString();
            order.codeName = in.readString();
            order.expiry = in.readString();
            order.price = in.readString();
            order.remark = in.readString();
            order.decimal = in.readString();
            order.rate = in.readFloat();
            return order;
        }

        @Override
        public PositionOrder[] newArray(int size) {
            // Gives an array of the requested size with every element null.
            return new PositionOrder[size];
        }
    };
}
