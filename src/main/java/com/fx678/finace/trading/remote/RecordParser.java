/*
 * Turns single pipe-delimited server records into model objects, copying each field by position
 * into a matching setter. Each method's return type, not its name, tells the record kind:
 * parseServer builds a TradeItem, parseOrder a PositionItem, parseTrade an OrderItem, parseAccount
 * a ConfigItem and parseQuote a UserDataItem. A record that splits into one field comes back as a
 * fresh, unfilled object. parseQuoteRecord also looks up a display name through TradingPrefs.
 */
package com.fx678.finace.trading.remote;

import android.content.Context;

import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.trading.model.ConfigItem;
import com.fx678.finace.trading.model.OrderItem;
import com.fx678.finace.trading.model.PositionItem;
import com.fx678.finace.trading.model.TradeItem;
import com.fx678.finace.trading.model.UserDataItem;

public class RecordParser {
	/**
	 * 解析以"|"分隔的记录, 返回成交记录
	 * 
	 * @param result
	 *            以"|"分隔的记录
	 */
	public TradeItem parseServer(String result) {
		TradeItem item = new TradeItem();

		// The -1 limit keeps trailing empty fields, so "a|b||" gives four entries and later
		// positions stay aligned with the record layout.
		String[] results = result.split("\\|", -1);

		// A record with no "|" splits into one element, so the item is returned with no setter
		// called; otherwise fields 0 to 12 are read.
		if (results.length > 1) {

			item.setId(results[0]);
			item.setTradeId(results[1]);
			item.setTicketId(results[2]);
			item.setOrderType(results[3]);
			item.setCloseTime(results[4]);
			item.setCode(results[5]);
			item.setBuySell(results[6]);
			item.setUnits(results[7]);
			item.setOpenPrice(results[8]);
			item.setClosePrice(results[9]);
			item.setProfitLoss(results[10]);
			item.setCommision(results[11]);
			item.setKeepPrice(results[12]);

		}

		return item;
	}

	/**
	 * 解析以"|"分隔的记录, 返回持仓订单
	 * 
	 * @param result
	 *            以"|"分隔的记录
	 */
	public PositionItem parseOrder(String result) {
		PositionItem item = new PositionItem();

		String[] results = result.split("\\|", -1);

		// Position records are read from fields 0 to 15: identifiers, open details and price
		// levels, then floating profit and used margin.
		if (results.length > 1) {

			item.setId(results[0]);
			item.setTradeId(results[1]);
			item.setTicketId(results[2]);
			item.setOrderType(results[3]);
			item.setOpenTime(results[4]);
			item.setCode(results[5]);
			item.setBuySell(results[6]);
			item.setUnits(results[7]);
			item.setLimitPrice(results[8]);
			item.setSl(results[9]);
			item.setTp(results[10]);
			item.setKeepPrice(results[11]);
			item.setLastPrice(results[12]);
			item.setFloatPl(results[13]);
			item.setEarnRstCoef(results[14]);
			item.setUsedMargin(results[15]);

		}

		return item;
	}

	/**
	 * 解析以"|"分隔的记录, 返回挂单
	 * 
	 * @param result
	 *            以"|"分隔的记录
	 */
	public OrderItem parseTrade(String result) {
		OrderItem item = new OrderItem();

		String[] results = result.split("\\|", -1);

		// Pending-order records use fields 0 to 12, ending with frozen margin and frozen
		// commission.
		if (results.length > 1) {

			item.setId(results[0]);
			item.setTradeId(results[1]);
			item.setTicketId(results[2]);
			item.setOrderType(results[3]);
			item.setOpenTime(results[4]);
			item.setCode(results[5]);
			item.setBuySell(results[6]);
			item.setUnits(results[7]);
			item.setLimitPrice(results[8]);
			item.setSl(results[9]);
			item.setTp(results[10]);
			item.setFrozenMargin(results[11]);
			item.setFrozenCommission(results[12]);

		}

		return item;

	}

	/**
	 * 解析以"|"分隔的记录, 返回报价配置
	 * 
	 * @param result
	 *            以"|"分隔的记录
	 */
	public ConfigItem parseAccount(String result) {
		ConfigItem item = new ConfigItem();

		String[] results = result.split("\\|", -1);

		// Quote-configuration records use fields 0 to 7, starting with the product code.
		if (results.length > 1) {

			item.setCode(results[0]);
			item.setBuy(results[1]);
			item.setSell(results[2]);
			item.setHigh(results[3]);
			item.setLow(results[4]);
			item.setQuoteTime(results[5]);
			item.setLimitPoint(results[6]);
			item.setBuySellDc(results[7]);

		}

		return item;

	}

	/**
	 * 解析以"|"分隔的记录, 返回帐户资金信息
	 * 
	 * @param result
	 *            以"|"分隔的记录
	 */
	public UserDataItem parseQuote(String result) {
		UserDataItem item = new UserDataItem();

		String[] results = result.split("\\|", -1);

		// Account-funds records use fields 0 to 7, from the account name to the risk rate.
		if (results.length > 1) {

			item.setName(results[0]);
			item.setCurrentEquity(results[1]);
			item.setFloatPl(results[2]);
			item.setAvailableMargin(results[3]);
			item.setUsedMargin(results[4]);
			item.setFrozenMargin(results[5]);
			item.setFrozenCommission(results[6]);
			item.setRiskRate(results[7]);

		}

		return item;

	}

	/**
	 * 解析行情数据, 名称从本地缓存中按服务器代码与产品代码读取
	 * 
	 * @param result
	 *            以"|"分隔的行情记录
	 */
	public PriceData parseQuoteRecord(Context context, String mcode,
			String result) {
		PriceData item = new PriceData();

		String[] results = result.split("\\|", -1);

		if (results.length > 1) {
			item.setPriceCode(results[0]);
			// The name is not in the record. It is read from stored preferences under mcode
			// followed by the product code, and is empty when none is stored.
			item.setPriceName(TradingPrefs
					.getStoredRecord(context, mcode, results[0]));
			item.setPriceMoney(results[1]);
			item.setPriceTotal(results[2]);
			item.setPriceHigh(results[3]);
			item.setPriceLow(results[4]);
			item.setPriceQuoteTime(results[5]);
			item.setPriceBuy(results[6]);
			item.setPriceSell(results[7]);
			item.setPriceTurnover(results[8]);
		}

		return item;

	}

}
