/*
 * Reads product and server names back from the "fx678.trading" preferences that ServerListSyncTask
 * fills. Lists of codes come from the model package's TradingPrefs helpers.
 */
package com.fx678.finace.trading.remote;

import android.content.Context;
import android.content.SharedPreferences;

public class TradingPrefs {

	/**
	 * 读取缓存的配置, 返回对应名称
	 * 
	 * @param context
	 * @param mcode
	 *            服务器代码,用于键值获取
	 * @param pcode
	 *            产品代码, 用于键值获取
	 * 
	 * @return 产品名称
	 */
	public static String getStoredRecord(Context context, String mcode,
			String pcode) {
		SharedPreferences preferences;
		// This empty default is returned when the key is missing or the preferences lookup throws.
		String name = "";
		try {
			preferences = context.getSharedPreferences("fx678.trading",
					Context.MODE_MULTI_PROCESS);
			// The key is mcode directly followed by pcode, with no separator.
			name = preferences.getString(mcode + pcode, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return name;
	}

	public static String getCodeName(Context context, String mcode,
			String pcode) {
		return getStoredRecord(context, mcode, pcode);
	}

	/*
	 * 服务器配置列表
	 */
	public static String[] getServerCodes(Context context, String mcode) {

		int size = com.fx678.finace.trading.model.TradingPrefs
				.getServerNumberFor(context, mcode);

		// A size of zero gives an empty array.
		String[] codes = new String[size];
		for (int i = 0; i < size; i++) {
			codes[i] = com.fx678.finace.trading.model.TradingPrefs
					.getPrefString(context, mcode, i);
		}
		return codes;
	}

	public static String[] getServerNames(Context context, final String mcode) {

		String[] codes = getServerCodes(context, mcode);

		// Names line up with codes by index; a code with no stored name gives an empty string.
		String[] names = new String[codes.length];

		int i = 0;
		for (String code : codes) {
			names[i] = getStoredRecord(context, mcode, code);
			i++;
		}

		return names;

	}

}
