/*
 * Plain holder for one country's headline economic figures, mapped by Gson from snake_case JSON
 * keys. Each "_val" value has a matching "_time" field giving when that figure was published. All
 * fields are public strings kept exactly as received, so any number or date parsing is left to the
 * code that reads them.
 */
package com.fx678.finace.m1006.data;

import com.google.gson.annotations.SerializedName;

/**** 国家各项经济指标 ****/
public class EconomicIndicators {
    /**
     * Country name as sent by the server; it is not normalised or checked.
     */
    @SerializedName("country")
    public String country;

    @SerializedName("gdp_val")
    public String gdpValue;// GDP

    @SerializedName("cpi_val")
    public String cpiValue;// CPI

    @SerializedName("ppi_val")
    public String ppiValue;// PPI

    @SerializedName("une_val")
    public String unemploymentValue;// 失业率

    @SerializedName("ind_val")
    public String industrialValue;// 工业产出

    @SerializedName("ret_val")
    public String retailValue;// 零售

    @SerializedName("tra_val")
    public String tradeValue;// 贸易

    /**
     * The "_time" fields pair one-to-one with the "_val" fields above, in the same order.
     */
    @SerializedName("gdp_time")
    public String gdpTime;// GDP发布时间

    @SerializedName("cpi_time")
    public String cpiTime;// CPI

    @SerializedName("ppi_time")
    public String ppiTime;// PPI

    @SerializedName("une_time")
    public String unemploymentTime;// 失业率

    @SerializedName("ind_time")
    public String industrialTime;// 工业产出

    @SerializedName("ret_time")
    public String retailTime;// 零售

    @SerializedName("tra_time")
    public String tradeTime;// 贸易
}
