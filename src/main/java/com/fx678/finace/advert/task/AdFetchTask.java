/*
 * Background job that requests the launch-ad list with a signed query and parses it. When the list
 * is non-empty, it replaces the whole ad preference file with one entry per ad field plus the
 * server clock offset. AsyncTask runs onPreExecute on the UI thread before doInBackground, and
 * that is where the editor, parser and fetcher used by fetchAndStoreAds are created. Any exception
 * ends the run before commit, so earlier stored ads stay as they were.
 */
package com.fx678.finace.advert.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.fx678.finace.common.launcher.AdParser;
import com.fx678.finace.common.launcher.NetworkUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.advert.model.AdItem;

import java.util.List;

public class AdFetchTask extends AsyncTask<Void, Integer, Void> {

	private SharedPreferences.Editor editor;
	private NetworkUtil fetcher;
	private AdParser parser;

	final AdLoader loader;

	public AdFetchTask(AdLoader adLoader) {
		super();
		loader = adLoader;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return fetchAndStoreAds(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishFetch(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		editor = loader.context.getSharedPreferences("com.fx678.finance.ad",
				Context.MODE_MULTI_PROCESS).edit();
		parser = new AdParser();
		fetcher = new NetworkUtil();
	}

	protected Void fetchAndStoreAds(Void... params) {

		try {
			String version;
			String time;
			String key;
			String url;

			try {
				PackageInfo packageInfo = loader.context.getPackageManager()
						.getPackageInfo(loader.context.getPackageName(),
								PackageManager.GET_CONFIGURATIONS);
				// Dots are stripped, so versionName 3.0.4 is sent as 304; if the lookup throws,
				// 101 is used instead.
				version = packageInfo.versionName.replace(".", "");
			} catch (Exception e) {
				version = "101";
			}

			time = TimeKeyUtils.getServerTime(loader.context);
			// The signed string is built from the same platform, version and time values that go
			// into the query.
			key = TimeKeyUtils.signKey("android" + version + time);

			url = "http://adserver.example/advert/launch.php?s=YOUR_AD_SERVICE_KEY&platform=android&version="
					+ version + "&time=" + time + "&key=" + key;
			Log.d("AdFetchTask", "---?--version=" + version + "&time=" + time);
			String jsonStr = fetcher.fetch(url);
			List<AdItem> ads = parser.parse(jsonStr);
			String unixJson = fetcher.fetch("http://market.example/unixtime.php");
			// An empty list keeps the previous ads. Otherwise clear() wipes the whole file,
			// including the key_old_adv markers written by ImageLoadTask, so the next LogoA start
			// treats any non-empty version as new.
			if (ads.size() > 0) {
				editor.clear();
				for (int i = 0; i < ads.size(); i++) {
					// Each field is stored under a prefix plus the ad key, e.g.
					// urlADVERT_LAUNCH_720_1280; ads that share a key overwrite each other, and
					// the later one wins.
					editor.putString("key" + ads.get(i).getKey(), ads.get(i).getKey());
					editor.putString("url" + ads.get(i).getKey(), ads.get(i).getUrl());
					editor.putString("title" + ads.get(i).getKey(), ads.get(i).getTitle());
					editor.putString("time" + ads.get(i).getKey(), ads.get(i).getTime());
					editor.putString("type" + ads.get(i).getKey(), ads.get(i).getType());
					editor.putString("image_url" + ads.get(i).getKey(), ads.get(i).getImageUrl());
					editor.putString("v" + ads.get(i).getKey(), ads.get(i).getVersion());
					editor.putString("identify" + ads.get(i).getKey(), ads.get(i).getIdentify());
				}
				if (!"".equals(unixJson)) {
					// The offset is server seconds minus device seconds, e.g. 1000 and 990 give
					// 10; a non-numeric reply makes parseInt throw, which skips the commit.
					int now = (int) (System.currentTimeMillis() / 1000);
					int dif = Integer.parseInt(unixJson) - now;
					editor.putString("unixtime", unixJson);
					editor.putInt("unixtimedif", dif);
				} else {
					editor.putString("unixtime", (System.currentTimeMillis() / 1000) + "");
					editor.putInt("unixtimedif", 0);
				}
				editor.commit();
			}

		} catch (Exception e) {
			// fetch errors are ignored
		}

		return null;
	}

	protected void finishFetch(Void result) {
		super.onPostExecute(result);
	}

}
