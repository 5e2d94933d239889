/*
 * Reads, writes and downloads image files at caller-given paths. loadBitmap decodes an existing
 * file, saveBitmap writes a Bitmap as PNG, createImageUri gives another app a FileProvider content
 * Uri to write into, and downloadToFile streams an HTTP response to disk. Each write path first
 * creates any missing parent directories. Failures are logged or returned as null, never thrown to
 * the caller.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.fx678.finace.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 本地图片（用户头像）的读取、保存和下载
 */
public class ImageLoader {

    /**
     * 读取本地图片；文件不存在或无法解码时返回 null
     */
    public static Bitmap loadBitmap(Context context, String path) {
        // A null path, a missing file or a directory returns null before decoding; a file that
        // exists but is not an image still gets null from decodeFile.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 以 PNG 保存到 path
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        // Creates missing parent folders so the FileOutputStream below can open the file.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            MyApplication.logger.log("saveBitmap -> " + e.getMessage());
        }
    }

    /**
     * 拍照、裁剪写入的文件地址
     */
    public static Uri createImageUri(Context context, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // The authority is the package name plus ".fileprovider"; a provider with exactly that
        // authority must be declared, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 下载 url 到 path（后台线程调用）
     */
    public static void downloadToFile(Context context, String url, String path) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any status other than 200 returns before the file is opened, so an earlier file at
            // path is left untouched.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            File file = new File(path);
            file.getParentFile().mkdirs();
            in = conn.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            // Cleared after a successful close so that, if in.close() below throws, the catch
            // block does not delete the finished file.
            out = null;
            in.close();
        } catch (Exception e) {
            MyApplication.logger.log("downloadToFile -> " + e.getMessage());
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
                // Removes the partly written file so a failed copy does not leave a truncated
                // image at path.
                new File(path).delete();
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
