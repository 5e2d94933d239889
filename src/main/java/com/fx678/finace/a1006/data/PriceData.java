/*
 * Plain serializable holder for one instrument's quote, filled field by field by callers and then
 * read by lists, widgets and push handlers. Every price-like value is kept as text exactly as
 * received, so no rounding or number parsing happens here, and display or comparison code must
 * parse it. There are two sets of accessors: the long priceXxx names and the shorter aliases
 * further down. Both read and write the same fields, so a value set through one is visible through
 * the other. Several int fields carry color indices on the 0/1/2 scale described above.
 */
package com.fx678.finace.a1006.data;

import java.io.Serializable;

/**
 * 行情数据
 * 
 * 由QuoteClient、QuoteParser等手工填充; 短名称(getCode、getLast...)与长名称(getPriceCode、getPriceLast...)读写同一字段。
 * 颜色索引: 0 高于昨收, 1 低于昨收, 2 持平
 */
public class PriceData implements Serializable {

	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String priceCode;// 代码
	private String priceName;// 名称
	private String priceExcode;// 交易所代码
	private String priceOpen;// 开盘
	private String priceHigh;// 最高
	private String priceLow;// 最低
	private String priceLast;// 最新
	private String priceLastClose;// 昨收
	private String priceUpDown;// 涨跌
	/**
	 * Keep this as a bare number, because WidgetListFactory appends the percent sign when it
	 * renders the row; storing "1.25%" would show as "1.25%%".
	 */
	private String priceUpDownRate;// 涨跌幅(不带%)
	private String priceQuoteTime;// 行情时间(秒)
	private String priceTurnover;// 小数位数
	private String priceMoney;// 买价
	private String priceTotal;// 卖价
	private String priceAverage;// 均价
	private String priceVolume;// 振幅
	private String priceBuy;
	private String priceSell;
	private String priceClose;
	/**
	 * Written by two different setters, setPriceAsk and setPriceAskVolume, and read back by
	 * getPriceSettle; no setter is named after the field itself.
	 */
	private String priceSettle;// 成交量
	private String pStart;// 分时图时间轴
	private String pMiddle;
	private String pEnd;
	private String pDraw;// 分时图点数

	private int priceBase;// 最新价颜色
	/**
	 * Read by WidgetListFactory to color the last price and the rate: 0 gives red, 1 gives green,
	 * and any other value leaves the text white.
	 */
	private int downColorIndex;
	private int priceDecimal;
	private int priceRank;
	private int upColorIndex;
	private int priceLevel;
	private int priceTrend;// 开盘价颜色
	private int priceFlagCount;
	private int priceSeq;// 最高价颜色
	private int priceCount;
	private int priceGroup;// 最低价颜色
	private int priceIndex;
	private int backgroundIndex;

	/**
	 * Nothing in this class clears the flag; whoever sets it true must set it false again, or it
	 * stays true across later updates.
	 */
	private boolean up;// 刚推送的行情, 闪烁显示

	public String getPriceCode() {
		return priceCode;
	}

	public void setPriceCode(String priceCode) {
		this.priceCode = priceCode;
	}

	public String getPriceName() {
		return priceName;
	}

	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}

	public String getPriceExcode() {
		return priceExcode;
	}

	public void setPriceExcode(String priceExcode) {
		this.priceExcode = priceExcode;
	}

	public String getPriceOpen() {
		return priceOpen;
	}

	public void setPriceOpen(String priceOpen) {
		this.priceOpen = priceOpen;
	}

	public String getPriceHigh() {
		return priceHigh;
	}

	public void setPriceHigh(String priceHigh) {
		this.priceHigh = priceHigh;
	}

	public String getPriceLow() {
		return priceLow;
	}

	public void setPriceLow(String priceLow) {
		this.priceLow = priceLow;
	}

	public String getPriceLast() {
		return priceLast;
	}

	public void setPriceLast(String priceLast) {
		this.priceLast = priceLast;
	}

	public String getPriceLastClose() {
		return priceLastClose;
	}

	public void setPriceLastClose(String priceLastClose) {
		this.priceLastClose = priceLastClose;
	}

	public String getPriceUpDown() {
		return priceUpDown;
	}

	public void setPriceUpDown(String priceUpDown) {
		this.priceUpDown = priceUpDown;
	}

	public String getPriceUpDownRate() {
		return priceUpDownRate;
	}

	public void setPriceUpDownRate(String priceUpDownRate) {
		this.priceUpDownRate = priceUpDownRate;
	}

	public String getPriceQuoteTime() {
		return priceQuoteTime;
	}

	public void setPriceQuoteTime(String priceQuoteTime) {
		this.priceQuoteTime = priceQuoteTime;
	}

	public String getPriceTurnover() {
		return priceTurnover;
	}

	public void setPriceTurnover(String priceTurnover) {
		this.priceTurnover = priceTurnover;
	}

	public String getPriceMoney() {
		return priceMoney;
	}

	public void setPriceMoney(String priceMoney) {
		this.priceMoney = priceMoney;
	}

	public String getPriceTotal() {
		return priceTotal;
	}

	public void setPriceTotal(String priceTotal) {
		this.priceTotal = priceTotal;
	}

	public String getPriceAverage() {
		return priceAverage;
	}

	public void setPriceAverage(String priceAverage) {
		this.priceAverage = priceAverage;
	}

	public void setPriceVolume(String priceVolume) {
		this.priceVolume = priceVolume;
	}

	public void setPriceBuy(String priceBuy) {
		this.priceBuy = priceBuy;
	}

	public void setPriceSell(String priceSell) {
		this.priceSell = priceSell;
	}

	public void setPriceClose(String priceClose) {
		this.priceClose = priceClose;
	}

	/**
	 * 成交量, 由setPriceAsk/setPriceAskVolume写入
	 */
	public String getPriceSettle() {
		return priceSettle;
	}

	public void setPriceAsk(String priceAsk) {
		// The last write wins against setPriceAskVolume: setPriceAsk("10") followed by
		// setPriceAskVolume("20") leaves getPriceSettle returning "20".
		this.priceSettle = priceAsk;
	}

	/**
	 * Overwrites the same field as setPriceAsk, so only the later of the two calls survives.
	 */
	public void setPriceAskVolume(String priceAskVolume) {
		this.priceSettle = priceAskVolume;
	}

	public String getPStart() {
		return pStart;
	}

	public void setPStart(String pStart) {
		this.pStart = pStart;
	}

	public String getPMiddle() {
		return pMiddle;
	}

	public void setPMiddle(String pMiddle) {
		this.pMiddle = pMiddle;
	}

	public String getPEnd() {
		return pEnd;
	}

	public void setPEnd(String pEnd) {
		this.pEnd = pEnd;
	}

	public String getPDraw() {
		return pDraw;
	}

	public void setPDraw(String pDraw) {
		this.pDraw = pDraw;
	}

	public int getPriceBase() {
		return priceBase;
	}

	public void setPriceBase(int priceBase) {
		this.priceBase = priceBase;
	}

	public int getDownColorIndex() {
		return downColorIndex;
	}

	public void setDownColorIndex(int downColorIndex) {
		this.downColorIndex = downColorIndex;
	}

	public void setPriceDecimal(int priceDecimal) {
		this.priceDecimal = priceDecimal;
	}

	public void setPriceRank(int priceRank) {
		this.priceRank = priceRank;
	}

	public void setUpColorIndex(int upColorIndex) {
		this.upColorIndex = upColorIndex;
	}

	public void setPriceLevel(int priceLevel) {
		this.priceLevel = priceLevel;
	}

	public int getPriceTrend() {
		return priceTrend;
	}

	public void setPriceTrend(int priceTrend) {
		this.priceTrend = priceTrend;
	}

	public void setPriceFlagCount(int priceFlagCount) {
		this.priceFlagCount = priceFlagCount;
	}

	public int getPriceSeq() {
		return priceSeq;
	}

	public void setPriceSeq(int priceSeq) {
		this.priceSeq = priceSeq;
	}

	public void setPriceCount(int priceCount) {
		this.priceCount = priceCount;
	}

	public int getPriceGroup() {
		return priceGroup;
	}

	public void setPriceGroup(int priceGroup) {
		this.priceGroup = priceGroup;
	}

	public void setPriceIndex(int priceIndex) {
		this.priceIndex = priceIndex;
	}

	public int getBackgroundIndex() {
		return backgroundIndex;
	}

	public boolean isUp() {
		return up;
	}

	public void setUp(boolean up) {
		this.up = up;
	}

	// 短名称, 与上面的字段相同

	public String getCode() {
		// Alias of getPriceCode: after setCode("XAU"), getPriceCode() also returns "XAU", and
		// setPriceCode changes what this returns.
		return priceCode;
	}

	public void setCode(String code) {
		this.priceCode = code;
	}

	/**
	 * Only a setter exists under the short name; read the exchange code back with getPriceExcode.
	 */
	public void setEx(String ex) {
		this.priceExcode = ex;
	}

	public String getLast() {
		return priceLast;
	}

	public void setLast(String last) {
		this.priceLast = last;
	}

	public String getOpen() {
		return priceOpen;
	}

	public void setOpen(String open) {
		this.priceOpen = open;
	}

	public String getHigh() {
		return priceHigh;
	}

	public void setHigh(String high) {
		this.priceHigh = high;
	}

	public String getLow() {
		return priceLow;
	}

	public void setLow(String low) {
		this.priceLow = low;
	}

	public String getLastClose() {
		return priceLastClose;
	}

	public void setLastClose(String lastClose) {
		this.priceLastClose = lastClose;
	}

	/**
	 * No short getter exists for the change or the change rate; read them with getPriceUpDown and
	 * getPriceUpDownRate.
	 */
	public void setUpdown(String updown) {
		this.priceUpDown = updown;
	}

	public void setUpdownRate(String updownRate) {
		this.priceUpDownRate = updownRate;
	}

	public String getTime() {
		return priceQuoteTime;
	}

	/**
	 * Writes the same field as setPriceQuoteTime, so the two setters overwrite each other.
	 */
	public void setTime(String time) {
		this.priceQuoteTime = time;
	}
}
