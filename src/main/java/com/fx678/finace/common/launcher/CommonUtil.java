/*
 * Static helpers: external storage state and free space, time since boot, a network check that
 * defers to NetworkUtil, HTTP input streams with timeouts, and saving and loading PNG bitmaps in
 * NumberFormats.storageDir.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;

import com.fx678.finace.common.format.NumberFormats;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 广告图片等文件存放在外部存储的应用目录 NumberFormats.storageDir 下
 */
public class CommonUtil {

    /**
     * 外部存储可用空间（字节）
     */
    public static long getFreeSpace() {
        // getUsableSpace counts only the space this app may use, which can be less than the
        // volume's total free space.
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    public static boolean isSdcardMounted(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 开机以来经过的毫秒数
     */
    public static long getElapsed() {
        return SystemClock.elapsedRealtime();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    public static InputStream openUrlStream(String url) throws IOException {
        // Connect and read each time out after 10 s. getInputStream opens the connection and
        // throws IOException on failure, timeout or an error status. The caller owns the returned
        // stream and must close it.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        return conn.getInputStream();
    }

    public static InputStream openStream(String url) throws IOException {
        return openUrlStream(url);
    }

    /**
     * 以 PNG 存到应用目录下的 fileName
     */
    public static void saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(NumberFormats.storageDir);
        // Creates the directory if it is absent. The result is not checked, so a failure surfaces
        // as an exception from FileOutputStream.
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, fileName));
        try {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            // Closing in finally releases the file even when compress or flush throws.
            out.close();
        }
    }

    /**
     * 读取应用目录下的 fileName，文件不存在时返回 null
     */
    public static Bitmap loadBitmap(String fileName) {
        File file = new File(NumberFormats.storageDir, fileName);
        if (!file.exists()) {
            return null;
        }
        // decodeFile also returns null when the file exists but cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
