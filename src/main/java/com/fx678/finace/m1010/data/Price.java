/*
 * Maps one quote item onto fields by Gson's SerializedName keys and exposes them through getters.
 * Only last, upDown, upDownRate and exName can be changed afterwards. getUpDown falls back to a
 * value derived from Last and LastClose when the reply had no UpDown.
 */
package com.fx678.finace.m1010.data;

import com.google.gson.annotations.SerializedName;

/**
 * 报价(custom.php返回的一项)
 */
public class Price {

	@SerializedName("Code")
	private String code;

	@SerializedName("Name")
	private String name;

	// 小数位数 0-4
	@SerializedName("Decimal")
	private int decimal;

	@SerializedName("QuoteTime")
	private String quoteTime;

	@SerializedName("Open")
	private String open;

	@SerializedName("High")
	private String high;

	@SerializedName("Low")
	private String low;

	@SerializedName("Last")
	private String last;

	@SerializedName("LastClose")
	private String lastClose;

	// 涨跌
	@SerializedName("UpDown")
	private String upDown;

	// 涨跌幅
	@SerializedName("UpDownRate")
	private String upDownRate;

	// 分时图时间轴与点数
	@SerializedName("Start")
	private String start;

	@SerializedName("Middle")
	private String middle;

	@SerializedName("End")
	private String end;

	@SerializedName("Draw")
	private String draw;

	// 市场名称, 本地设置
	private String exName;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public int getDecimal() {
		return decimal;
	}

	public String getQuoteTime() {
		return quoteTime;
	}

	public String getOpen() {
		return open;
	}

	public String getHigh() {
		return high;
	}

	public String getLow() {
		return low;
	}

	public String getLast() {
		return last;
	}

	/**
	 * Changing last also changes what getUpDown derives while upDown is null.
	 */
	public void setLast(String last) {
		this.last = last;
	}

	public String getLastClose() {
		return lastClose;
	}

	// 没有 UpDown 时为 Last - LastClose
	public String getUpDown() {
		// The value is derived only when upDown is null and both prices are present. The result is
		// Double's plain text, not rounded to the decimal places: Last "10" and LastClose "8" give
		// "2.0". A price that is not a number makes parseDouble throw NumberFormatException.
		if (upDown == null && last != null && lastClose != null) {
			return String.valueOf(Double.parseDouble(last) - Double.parseDouble(lastClose));
		}
		return upDown;
	}

	public void setUpDown(String upDown) {
		this.upDown = upDown;
	}

	public String getUpDownRate() {
		return upDownRate;
	}

	public void setUpDownRate(String upDownRate) {
		this.upDownRate = upDownRate;
	}

	public String getStart() {
		return start;
	}

	public String getMiddle() {
		return middle;
	}

	public String getEnd() {
		return end;
	}

	public String getDraw() {
		return draw;
	}

	public String getExName() {
		return exName;
	}

	public void setExName(String exName) {
		this.exName = exName;
	}
}
