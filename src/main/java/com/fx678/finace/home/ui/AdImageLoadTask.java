/*
 * Background task that downloads an image from mainActivity.adImageUrl, decodes it and saves it
 * under a versioned key. Back on the UI thread, it records the version in shared preferences and
 * shows the saved bitmap in mainActivity.adImage. onPreExecute builds adKey first, so the download
 * and the display read the same file name. All of its state is read from and written to fields of
 * the MainA instance it was given.
 */
package com.fx678.finace.home.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.fx678.finace.a0000.util.AdImageLoader;
import com.fx678.finace.common.launcher.CommonUtil;
import com.fx678.finace.account.store.UserSession;

import java.io.InputStream;

class AdImageLoadTask extends AsyncTask {
    private final MainA mainActivity;

    AdImageLoadTask(MainA main) {
        mainActivity = main;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return downloadAdImage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showAdImage((Void) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The key is currentAdKey + "v" + adVersion + ".png". For example, key "k1" and version
        // "3" give "k1v3.png".
        mainActivity.adKey = mainActivity.currentAdKey + "v" + mainActivity.adVersion + ".png";
    }

    protected Void downloadAdImage(String... params) {
        InputStream is = null;
        try {
            is = CommonUtil.openUrlStream(mainActivity.adImageUrl);
            mainActivity.placeholderBitmap = BitmapFactory.decodeStream(is);
            CommonUtil.saveBitmap(mainActivity.placeholderBitmap, mainActivity.adKey);

            // The second load through AdImageLoader runs only when the ad version stored in
            // UserSession is not "0".
            if (!"0".equals(UserSession.getAdVersion(mainActivity)))
                AdImageLoader.loadAdImage(mainActivity, UserSession.getAdVersion(mainActivity), UserSession.getAdUrl(mainActivity));
        } catch (Exception e) {
            // Failures are logged and swallowed. The method still returns null, so onPostExecute
            // runs anyway.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    protected void showAdImage(Void result) {
        super.onPostExecute(result);

        // Stores adVersion under "key_old_adv" + currentAdKey. This happens whether or not the
        // download succeeded.
        mainActivity.getSharedPreferences("com.fx678.finance.ad", Context.MODE_MULTI_PROCESS)
          .edit().putString("key_old_adv" + mainActivity.currentAdKey, mainActivity.adVersion).commit();
        try {
            mainActivity.adBitmap = CommonUtil.loadBitmap(mainActivity.adKey);
            // loadBitmap can give null when nothing was saved under adKey. In that case the image
            // view keeps whatever it showed before.
            if (mainActivity.adBitmap != null) {
                mainActivity.adImage.setImageBitmap(mainActivity.adBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
