/*
 * Central lookup for the quote server endpoint and signing values. Every method takes a category
 * flag, ignores it and returns the same constant. All categories therefore share one host, one
 * token and one key, and a null or unknown flag gets the same result as any other.
 */
package com.fx678.finace.a1006.data;

/**
 * 行情服务器地址与签名参数
 * 
 * flag为行情分类("", "hq", "flag_yb"...), 各分类使用同一行情服务器。
 * getBaseUrl后接list.php、custom.php、kline.php、time.php; UDP推送端口26001。
 */
public class ServerUrls {

	private static final String BASE_URL = "http://market.example/";
	private static final String UDP_HOST = "market.example";
	private static final String SIGN_KEY = "YOUR_QUOTE_TOKEN";
	private static final String MARKET_KEY = "YOUR_MARKET_KEY";

	/**
	 * 行情接口地址, 以"/"结尾
	 */
	public static String getBaseUrl(String flag) {
		return BASE_URL;
	}

	/**
	 * 请求参数token, 也参与签名
	 */
	public static String getSignKey(String flag) {
		return SIGN_KEY;
	}

	/**
	 * 参与签名的行情密钥
	 */
	public static String getMarketKey(String flag) {
		return MARKET_KEY;
	}

	/**
	 * UDP行情推送服务器
	 */
	public static String getUdpHost(String flag) {
		return UDP_HOST;
	}
}
