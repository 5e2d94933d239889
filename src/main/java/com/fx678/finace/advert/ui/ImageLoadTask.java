package com.fx678.finace.advert.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.fx678.finace.common.launcher.CommonUtil;

class ImageLoadTask extends AsyncTask<String, Integer, Void> {
	final LogoA activity;

	ImageLoadTask(LogoA adEntry) {
		super();
		activity = adEntry;
	}

	@Override
	protected Void doInBackground(String... params) {
		return loadImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		recordShownAd(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected Void loadImage(String... params) {

		try {
			activity.bitmap = BitmapFactory
					.decodeStream(CommonUtil
							.openStream(params[0]));
			CommonUtil.saveBitmap(
							activity.bitmap,
							activity.imageFileName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void recordShownAd(Void result) {
		super.onPostExecute(result);
		SharedPreferences prefs = activity.getSharedPreferences(
				"com.fx678.finance.ad",
				Context.MODE_MULTI_PROCESS);
		prefs.edit()
				.putString(
						"key_old_adv" + activity.screenSize,
						activity.adVersion).commit();
	}

}
