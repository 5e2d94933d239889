/*
 * Downloads the launch image named by the first parameter on a worker thread, decodes it into
 * LogoA's bitmap field and saves it under imageFileName. Back on the UI thread it records
 * adVersion under key_old_adv plus the slot key, which LogoA compares next time to skip a repeat
 * download.
 */
package com.fx678.finace.advert.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

import com.fx678.finace.common.launcher.CommonUtil;

class ImageLoadTask extends AsyncTask<String, Integer, Void> {
	final LogoA activity;
	private boolean loaded;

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

		InputStream in = null;
		try {
			in = CommonUtil.openStream(params[0]);
			activity.bitmap = BitmapFactory
					.decodeStream(in);
			CommonUtil.saveBitmap(
							activity.bitmap,
							activity.imageFileName);
			// Set only when decode and save returned without throwing, so a failed download leaves
			// the marker unchanged and the next launch retries.
			loaded = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	protected void recordShownAd(Void result) {
		super.onPostExecute(result);
		if (!loaded) {
			return;
		}
		SharedPreferences prefs = activity.getSharedPreferences(
				"com.fx678.finance.ad",
				Context.MODE_MULTI_PROCESS);
		prefs.edit()
				.putString(
						"key_old_adv" + activity.screenSize,
						activity.adVersion).commit();
	}

}
