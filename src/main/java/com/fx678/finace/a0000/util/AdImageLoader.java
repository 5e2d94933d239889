/*
 * Downloads an image at most once per version string. If a bitmap with the derived file name
 * already loads from storage, the method returns at once; otherwise it decodes the url's stream
 * and saves the result under that name.
 */
package com.fx678.finace.a0000.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fx678.finace.common.launcher.CommonUtil;

import java.io.InputStream;

/**
 * 侧栏广告的第二张图片：下载 url 存为应用目录下的 "adv<version>.png"，已存在则不再下载
 */
public class AdImageLoader {

    public static void loadAdImage(Context context, String version, String url) {
        String fileName = "adv" + version + ".png";
        if (CommonUtil.loadBitmap(fileName) != null) {
            return;
        }
        try {
            InputStream in = CommonUtil.openUrlStream(url);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // decodeStream gives null for data it cannot decode, and then nothing is saved, so the
            // next call downloads again.
            if (bitmap != null) {
                CommonUtil.saveBitmap(bitmap, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
