/*
 * Copies the app logo drawable to share_logo.png in app storage once, so a share can point at a
 * real file.
 */
package com.fx678.finace.core.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fx678.finace.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享前把应用图标(分享图片)存到存储上; 已存在或存好后返回 true
 */
public class ShareLogoHelper {

    private static final String SHARE_LOGO = "share_logo.png";

    public static boolean saveShareLogoChecked(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files directory is used then.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File logo = new File(dir, SHARE_LOGO);
        // An existing file is reused without checking its content.
        if (logo.exists()) {
            return true;
        }
        try {
            // A null decode result makes compress throw, which ends up in the catch like any write
            // error.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            FileOutputStream out = new FileOutputStream(logo);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 写不成也返回, 免得一直重试
        return true;
    }
}
