/*
 * Downloads quote and candle data over HTTP and turns JSON arrays into PriceData and KData lists.
 * Each quote parser picks a DecimalFormat from the item's Decimal field and reformats the prices.
 * It then derives the change and percent change from Last and LastClose. It also stores direction
 * indexes (0 up, 1 down, 2 unchanged) by comparing the change, open, high and low with the
 * previous close. parseQuoteList and parseQuoteListWithNames fetch and parse in one call, while
 * parseQuoteJson parses text fetched separately, for example by fetchText. Each network method
 * shuts its own client's connection manager down in finally.
 */
package com.fx678.finace.a1006.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.a1006.data.PriceData;
import com.fx678.finace.common.format.NumberFormats;

public class QuoteClient {
	/**
	 * Fetches a JSON array of quotes and parses each object. A non-200 status gives an empty list,
	 * and a caught exception stops the loop and returns the items built so far.
	 */
	public List<PriceData> parseQuoteList(String customPriceUrl) {
		List<PriceData> priceList = new ArrayList<PriceData>();
		HttpGet httpGet = new HttpGet(customPriceUrl);
		// A new client for each call, closed in finally, so no connections carry over between
		// calls.
		HttpClient client = new DefaultHttpClient();
		PriceData priceData;
		DecimalFormat df;
		HttpResponse httpResponse;
		try {
			httpResponse = client.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String result = "";
				StringBuilder sb = new StringBuilder();
				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(httpResponse.getEntity()
								.getContent()));
				// Lines are appended with no separator, so the body reaches the JSON parser as one
				// string.
				String line = bReader.readLine();
				while (line != null) {
					sb.append(line);
					line = bReader.readLine();
				}
				result = sb.toString().trim();
				JSONArray array = new JSONArray(result);
				JSONObject jsonObj;
				for (int i = 0; i < array.length(); i++) {
					priceData = new PriceData();
					// An element that is not a JSON object throws ClassCastException. None of
					// these catch blocks handle it, so it reaches the caller after finally has
					// shut the client down.
					jsonObj = (JSONObject) array.get(i);
					priceData
							.setPriceQuoteTime(getJsonString(jsonObj, "QuoteTime"));
					// Decimal sets how many decimals every price of this item uses. Any value
					// other than "0" to "3", including the "" returned for a missing key, keeps
					// the four-decimal format.
					priceData.setPriceTurnover(getJsonString(jsonObj, "Decimal"));
					df = NumberFormats.fourDecimalFormat;
					if (priceData.getPriceTurnover() != null) {
						if ("0".equals(priceData.getPriceTurnover()))
							df = NumberFormats.noDecimalFormat;
						else if ("1".equals(priceData.getPriceTurnover()))
							df = NumberFormats.oneDecimalFormat;
						else if ("2".equals(priceData.getPriceTurnover()))
							df = NumberFormats.twoDecimalFormat;
						else if ("3".equals(priceData.getPriceTurnover()))
							df = NumberFormats.threeDecimalFormat;
						else if ("4".equals(priceData.getPriceTurnover()))
							df = NumberFormats.fourDecimalFormat;
					}
					priceData.setPriceCode(getJsonString(jsonObj, "Code"));
					priceData.setPriceName(getJsonString(jsonObj, "Name"));
					priceData.setPriceVolume(getJsonString(jsonObj,"Amplitude"));
					// getJsonString gives "" for a missing key, and parseDouble("") throws
					// NumberFormatException, so one item lacking any of these seven prices ends
					// the loop.
					priceData.setPriceOpen(String.valueOf(df.format(Double
							.parseDouble(getJsonString(jsonObj, "Open")))));
					priceData.setPriceHigh(String.valueOf(df.format(Double
							.parseDouble(getJsonString(jsonObj, "High")))));
					priceData.setPriceLast(String.valueOf(df.format(Double
							.parseDouble(getJsonString(jsonObj, "Last")))));
					priceData.setPriceLow(String.valueOf(df.format(Double
							.parseDouble(getJsonString(jsonObj, "Low")))));
					priceData
							.setPriceLastClose(String.valueOf(df.format(Double
									.parseDouble(getJsonString(jsonObj,
											"LastClose")))));
					priceData
							.setPriceMoney(String.valueOf(df.format(Double
									.parseDouble(getJsonString(jsonObj, "Buy")))));
					priceData
							.setPriceTotal(String.valueOf(df.format(Double
									.parseDouble(getJsonString(jsonObj, "Sell")))));
					priceData.setPStart(getJsonString(jsonObj, "Start"));
					priceData.setPMiddle(getJsonString(jsonObj, "Middle"));
					priceData.setPEnd(getJsonString(jsonObj, "End"));
					priceData.setPDraw(getJsonString(jsonObj, "Draw"));
					// Change and rate are computed from the already formatted strings, so they
					// follow the rounding chosen above. A previous close of zero, below zero or
					// unparsable gives a rate of 0 instead of a division. For example, LastClose
					// 100 and Last 102 give upDown 2 and rate 2.0.
					float lastClose = parseFloat(priceData.getPriceLastClose());
					float last = parseFloat(priceData.getPriceLast());
					float upDown = last - lastClose;
					float upDownRate = (lastClose > 0) ? (upDown / lastClose) * 100
							: 0;
					priceData.setPriceUpDown(String.valueOf(df.format(upDown)));
					priceData.setPriceUpDownRate(String
							.valueOf(NumberFormats.twoDecimalFormat
									.format(upDownRate)));
					// Direction index: 0 when the change is positive, 1 when negative, 2 when
					// zero. The same value is copied into six fields.
					int textColorPosition = 2;
					if (upDown > 0)
						textColorPosition = 0;
					else if (upDown < 0)
						textColorPosition = 1;
					priceData.setDownColorIndex(textColorPosition);
					priceData.setPriceDecimal(textColorPosition);
					priceData.setPriceBase(textColorPosition);
					priceData.setPriceRank(textColorPosition);
					priceData.setUpColorIndex(textColorPosition);
					priceData.setPriceLevel(textColorPosition);
					// The open is parsed back from its formatted string and compared with the
					// float lastClose widened to double.
					double open = Double.parseDouble(priceData.getPriceOpen());
					textColorPosition = 2;
					if (open > lastClose)
						textColorPosition = 0;
					else if (open < lastClose)
						textColorPosition = 1;
					// Equal printed forms count as unchanged. Open 1.1 against lastClose 1.1f
					// compares as 1.1 < 1.10000002384..., which gives 1, but both print as "1.1",
					// so the index returns to 2.
					if (String.valueOf(open).equals(String.valueOf(lastClose)))
						textColorPosition = 2;
					priceData.setPriceTrend(textColorPosition);
					priceData.setPriceFlagCount(textColorPosition);
					// High and low follow the same rule as open, each index going into two fields.
					double high = Double.parseDouble(priceData.getPriceHigh());
					textColorPosition = 2;
					if (high > lastClose)
						textColorPosition = 0;
					else if (high < lastClose)
						textColorPosition = 1;
					if (String.valueOf(high).equals(String.valueOf(lastClose)))
						textColorPosition = 2;
					priceData.setPriceSeq(textColorPosition);
					priceData.setPriceCount(textColorPosition);
					double low = Double.parseDouble(priceData.getPriceLow());
					textColorPosition = 2;
					if (low > lastClose)
						textColorPosition = 0;
					else if (low < lastClose)
						textColorPosition = 1;
					if (String.valueOf(low).equals(String.valueOf(lastClose)))
						textColorPosition = 2;
					priceData.setPriceGroup(textColorPosition);
					priceData.setPriceIndex(textColorPosition);
					priceList.add(priceData);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} finally {
			// Runs whether parsing succeeded or failed, releasing this client's connections.
			client.getConnectionManager().shutdown();
		}
		return priceList;
	}


	/**
	 * Same parsing as parseQuoteList, except that names get a label prefix chosen by the code's
	 * first three characters. Open, high and low are also compared with the previous close without
	 * the equal-text check.
	 */
	public List<PriceData> parseQuoteListWithNames(String customPriceUrl) {
		List<PriceData> priceList = new ArrayList<PriceData>();
		HttpGet httpGet = new HttpGet(customPriceUrl);
		HttpClient client = new DefaultHttpClient();
		PriceData priceData;
		DecimalFormat df;
		HttpResponse httpResponse;
		// Parallel arrays: the prefix at index j in sNames selects the label at index j in sHZs.
		String[] sNames =new String[]{"NJS","ZNY","JIN","CNS","JSC","WJY","HUA","HBC","LND"};
		String[] sHZs =new String[]{"南京","中南","金马甲","南方","江苏","福丽特","华夏","华中","辽宁当代"};
		try {
			httpResponse = client.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String result = "";
				StringBuilder sb = new StringBuilder();
				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(httpResponse.getEntity()
								.getContent()));
				String line = bReader.readLine();
				
				while (line != null) {
					sb.append(line);
					line = bReader.readLine();
				}
				result = sb.toString().trim();
				JSONArray array = new JSONArray(result);
				JSONObject jsonObj;
				for (int i = 0; i < array.length(); i++) {
					priceData = new PriceData();
					jsonObj = (JSONObject) array.get(i);
					priceData
							.setPriceQuoteTime(getJsonString(jsonObj, "QuoteTime"));
					priceData.setPriceTurnover(getJsonString(jsonObj, "Decimal"));
					df = NumberFormats.fourDecimalFormat;
					if (priceData.getPriceTurnover() != null) {
						if ("0".equals(priceData.getPriceTurnover()))
							df = NumberFormats.noDecimalFormat;
						else if ("1".equals(priceData.getPriceTurnover()))
							df = NumberFormats.oneDecimalFormat;
						else if ("2".equals(priceData.getPriceTurnover()))
							df = NumberFormats.twoDecimalFormat;
						else if ("3".equals(priceData.getPriceTurnover()))
							df = NumberFormats.threeDecimalFormat;
						else if ("4".equals(priceData.getPriceTurnover()))
							df = NumberFormats.fourDecimalFormat;
					}
					priceData.setPriceCode(getJsonString(jsonObj, "Code"));
					priceData.setPriceName(getJsonString(jsonObj, "Name"));
					
					// Only codes longer than three characters are checked, and the label is put
					// before the raw Name from the JSON. For example, code "NJS01" gets sHZs[0]
					// followed by its Name, while code "NJS" keeps the plain name.
					for (int j = 0; j < sNames.length; j++) {
						if (priceData.getPriceCode().length() > 3 &&
								sNames[j].equals(priceData.getPriceCode().substring(0, 3)))
							priceData.setPriceName(sHZs[j]+getJsonString(jsonObj, "Name"));
					}
					
					
					priceData.setPriceVolume(getJsonString(jsonObj,"Amplitude"));
					priceData.setPriceOpen(String.valueOf(df.format(Double
							.parseDouble(getJsonString(jsonObj, "Open")))));
					priceData.setPriceHigh(String.valueOf(df.format(Double
							.parseDouble(getJsonString(jsonObj, "High")))));
					priceData.setPriceLast(String.valueOf(df.format(Double
							.parseDouble(getJsonString(jsonObj, "Last")))));
					priceData.setPriceLow(String.valueOf(df.format(Double
							.parseDouble(getJsonString(jsonObj, "Low")))));
					priceData
							.setPriceLastClose(String.valueOf(df.format(Double
									.parseDouble(getJsonString(jsonObj,
											"LastClose")))));
					priceData
							.setPriceMoney(String.valueOf(df.format(Double
									.parseDouble(getJsonString(jsonObj, "Buy")))));
					priceData
							.setPriceTotal(String.valueOf(df.format(Double
									.parseDouble(getJsonString(jsonObj, "Sell")))));
					priceData.setPStart(getJsonString(jsonObj, "Start"));
					priceData.setPMiddle(getJsonString(jsonObj, "Middle"));
					priceData.setPEnd(getJsonString(jsonObj, "End"));
					priceData.setPDraw(getJsonString(jsonObj, "Draw"));
					float lastClose = parseFloat(priceData.getPriceLastClose());
					float last = parseFloat(priceData.getPriceLast());
					float upDown = last - lastClose;
					float upDownRate = (lastClose > 0) ? (upDown / lastClose) * 100
							: 0;
					priceData.setPriceUpDown(String.valueOf(df.format(upDown)));
					priceData.setPriceUpDownRate(String
							.valueOf(NumberFormats.twoDecimalFormat
									.format(upDownRate)));
					int textColorPosition = 2;
					if (upDown > 0)
						textColorPosition = 0;
					else if (upDown < 0)
						textColorPosition = 1;
					priceData.setDownColorIndex(textColorPosition);
					priceData.setPriceDecimal(textColorPosition);
					priceData.setPriceBase(textColorPosition);
					priceData.setPriceRank(textColorPosition);
					priceData.setUpColorIndex(textColorPosition);
					priceData.setPriceLevel(textColorPosition);
					double open = Double.parseDouble(priceData.getPriceOpen());
					textColorPosition = 2;
					// Here there is no equal-text check, so open 1.1 against lastClose 1.1f gives
					// 1 rather than 2.
					if (open > lastClose)
						textColorPosition = 0;
					else if (open < lastClose)
						textColorPosition = 1;
					priceData.setPriceTrend(textColorPosition);
					priceData.setPriceFlagCount(textColorPosition);
					double high = Double.parseDouble(priceData.getPriceHigh());
					textColorPosition = 2;
					if (high > lastClose)
						textColorPosition = 0;
					else if (high < lastClose)
						textColorPosition = 1;
					priceData.setPriceSeq(textColorPosition);
					priceData.setPriceCount(textColorPosition);
					double low = Double.parseDouble(priceData.getPriceLow());
					textColorPosition = 2;
					if (low > lastClose)
						textColorPosition = 0;
					else if (low < lastClose)
						textColorPosition = 1;
					priceData.setPriceGroup(textColorPosition);
					priceData.setPriceIndex(textColorPosition);
					priceList.add(priceData);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return priceList;
	}
	
	/**
	 * Returns the trimmed body of a 200 response with line breaks removed. Any other status or any
	 * exception gives "", never null.
	 */
	public String fetchText(String customPriceUrl) {
		String result = "";
		HttpGet httpGet = new HttpGet(customPriceUrl);
		HttpClient client = new DefaultHttpClient();
		HttpResponse httpResponse;
		try {
			httpResponse = client.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				StringBuilder sb = new StringBuilder();
				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(httpResponse.getEntity()
								.getContent()));
				String line = bReader.readLine();
				while (line != null) {
					sb.append(line);
					line = bReader.readLine();
				}
				result = sb.toString().trim();

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return result;
	}
	
	/**
	 * Parses quote JSON that has already been fetched, with the same per-item rules as
	 * parseQuoteListWithNames but no name labels. A null json, a non-object element or any other
	 * exception stops the loop and returns the items built so far.
	 */
	public List<PriceData> parseQuoteJson(String json) {
		List<PriceData> priceList = new ArrayList<PriceData>();
		PriceData priceData;
		DecimalFormat df;
		try {
			JSONArray array = new JSONArray(json.trim());
			JSONObject jsonObj;
			for (int i = 0; i < array.length(); i++) {
				priceData = new PriceData();
				jsonObj = (JSONObject) array.get(i);
				priceData
						.setPriceQuoteTime(getJsonString(jsonObj, "QuoteTime"));
				priceData.setPriceTurnover(getJsonString(jsonObj, "Decimal"));
				df = NumberFormats.fourDecimalFormat;
				if (priceData.getPriceTurnover() != null) {
					if ("0".equals(priceData.getPriceTurnover()))
						df = NumberFormats.noDecimalFormat;
					else if ("1".equals(priceData.getPriceTurnover()))
						df = NumberFormats.oneDecimalFormat;
					else if ("2".equals(priceData.getPriceTurnover()))
						df = NumberFormats.twoDecimalFormat;
					else if ("3".equals(priceData.getPriceTurnover()))
						df = NumberFormats.threeDecimalFormat;
					else if ("4".equals(priceData.getPriceTurnover()))
						df = NumberFormats.fourDecimalFormat;
				}
				priceData.setPriceName(getJsonString(jsonObj, "Name"));
				priceData.setPriceCode(getJsonString(jsonObj, "Code"));
				priceData.setPriceVolume(getJsonString(jsonObj, "Amplitude"));
				priceData.setPriceOpen(String.valueOf(df.format(Double
						.parseDouble(getJsonString(jsonObj, "Open")))));
				priceData.setPriceHigh(String.valueOf(df.format(Double
						.parseDouble(getJsonString(jsonObj, "High")))));
				priceData.setPriceLast(String.valueOf(df.format(Double
						.parseDouble(getJsonString(jsonObj, "Last")))));
				priceData.setPriceLow(String.valueOf(df.format(Double
						.parseDouble(getJsonString(jsonObj, "Low")))));
				priceData.setPriceLastClose(String.valueOf(df.format(Double
						.parseDouble(getJsonString(jsonObj, "LastClose")))));
				priceData.setPriceMoney(String.valueOf(df.format(Double
						.parseDouble(getJsonString(jsonObj, "Buy")))));
				priceData.setPriceTotal(String.valueOf(df.format(Double
						.parseDouble(getJsonString(jsonObj, "Sell")))));
				priceData.setPStart(getJsonString(jsonObj, "Start"));
				priceData.setPMiddle(getJsonString(jsonObj, "Middle"));
				priceData.setPEnd(getJsonString(jsonObj, "End"));
				priceData.setPDraw(getJsonString(jsonObj, "Draw"));
				float lastClose = parseFloat(priceData.getPriceLastClose());
				float last = parseFloat(priceData.getPriceLast());
				float upDown = last - lastClose;
				float upDownRate = (lastClose > 0) ? (upDown / lastClose) * 100
						: 0;
				priceData.setPriceUpDown(String.valueOf(df.format(upDown)));
				priceData.setPriceUpDownRate(String
						.valueOf(NumberFormats.twoDecimalFormat
								.format(upDownRate)));
				int textColorPosition = 2;
				if (upDown > 0)
					textColorPosition = 0;
				else if (upDown < 0)
					textColorPosition = 1;
				priceData.setDownColorIndex(textColorPosition);
				priceData.setPriceDecimal(textColorPosition);
				priceData.setPriceBase(textColorPosition);
				priceData.setPriceRank(textColorPosition);
				priceData.setUpColorIndex(textColorPosition);
				priceData.setPriceLevel(textColorPosition);
				double open = Double.parseDouble(priceData.getPriceOpen());
				textColorPosition = 2;
				if (open > lastClose)
					textColorPosition = 0;
				else if (open < lastClose)
					textColorPosition = 1;
				priceData.setPriceTrend(textColorPosition);
				priceData.setPriceFlagCount(textColorPosition);
				double high = Double.parseDouble(priceData.getPriceHigh());
				textColorPosition = 2;
				if (high > lastClose)
					textColorPosition = 0;
				else if (high < lastClose)
					textColorPosition = 1;
				priceData.setPriceSeq(textColorPosition);
				priceData.setPriceCount(textColorPosition);
				double low = Double.parseDouble(priceData.getPriceLow());
				textColorPosition = 2;
				if (low > lastClose)
					textColorPosition = 0;
				else if (low < lastClose)
					textColorPosition = 1;
				priceData.setPriceGroup(textColorPosition);
				priceData.setPriceIndex(textColorPosition);
				priceList.add(priceData);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return priceList;
	}
	
	/**
	 * Fetches a JSON array of candles and keeps every value as raw text, with no reformatting. A
	 * non-200 status gives an empty list, and a caught exception returns the candles built so far.
	 */
	public List<KData> fetchKLines(String tokurl) {
		List<KData> kList = new ArrayList<KData>();
		String jstring = "";
		HttpGet httpGet = new HttpGet(tokurl);
		HttpClient client = new DefaultHttpClient();
		KData kData;
		HttpResponse httpResponse;
		try {
			httpResponse = client.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				StringBuilder sb = new StringBuilder();
				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(httpResponse.getEntity()
								.getContent()));
				String line = bReader.readLine();
				while (line != null) {
					sb.append(line);
					line = bReader.readLine();
				}
				jstring = sb.toString();
				JSONArray array = new JSONArray(jstring);
				JSONObject jsonObj;
				for (int i = 0; i < array.length(); i++) {
					kData = new KData();
					jsonObj = (JSONObject) array.get(i);
					kData.setTimeLong(getJsonString(jsonObj, "UpdateTime"));
					// Must follow setTimeLong, because the date is rendered from the UpdateTime
					// just stored.
					kData.setDate(formatTime(kData.getTimeLong()));
					kData.setClose(getJsonString(jsonObj, "Close"));
					kData.setOpen(getJsonString(jsonObj, "Open"));
					kData.setHigh(getJsonString(jsonObj, "High"));
					kData.setLow(getJsonString(jsonObj, "Low"));
					kData.setVolume(getJsonString(jsonObj, "Volume"));
					kList.add(kData);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return kList;
	}

	/**
	 * Returns "" instead of throwing when the key is absent. Android's getString also turns
	 * numbers and other non-string values into text.
	 */
	private String getJsonString(JSONObject jsonObj, String key) {
		String value = "";
		try {
			value = jsonObj.getString(key);
		} catch (JSONException e) {
		}
		return value;
	}

	/**
	 * Returns 0 for null, empty or non-numeric text. For example, "abc" gives 0.0 and "1.5" gives
	 * 1.5.
	 */
	public float parseFloat(String str) {
		float val = 0.0f;
		try {
			val = Float.valueOf(str).floatValue();
		} catch (Exception e) {
			
		}
		return val;
	}
	/**
	 * Treats time as Unix seconds. Appending "000" turns it into milliseconds, so "60" becomes
	 * 60000, and the result is shown as year-month-day hour:minute in GMT+8. Non-numeric input
	 * returns "".
	 */
	public String formatTime(String time) {
		String result="";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			long lt = new Long(time + "000");
			Date date = new Date(lt);
			result = sdf.format(date);
		} catch (Exception e) {
			
		}
		return result;
	}
}
