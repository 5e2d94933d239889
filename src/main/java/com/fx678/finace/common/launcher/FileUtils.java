/*
 * File and bitmap helpers. Two static methods look up the storage directory and copy bitmaps; two
 * instance methods capture a window into a bitmap and write bitmaps as JPEG.
 */
package com.fx678.finace.common.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fx678.finace.common.format.NumberFormats;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用目录（外部存储 NumberFormats.storageDir）、截屏和位图保存
 */
public class FileUtils {

    public FileUtils() {
    }

    /**
     * 应用目录，不带结尾的 "/"；不存在时创建
     */
    public static String getStorageDir(Context context) {
        File dir = new File(NumberFormats.storageDir);
        dir.mkdirs();
        // getAbsolutePath has no trailing separator, so one must be added before appending a file
        // name.
        return dir.getAbsolutePath();
    }

    public static Bitmap copyBitmap(Bitmap bitmap) {
        // The copy is mutable and keeps the source's pixel config; the source bitmap is not
        // changed.
        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * 截取当前窗口的内容
     */
    public Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Uses the decor view's current size. Before layout the size is 0, and createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 以 JPEG 保存到 path
     */
    public void saveBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        // The path must include a parent directory, which is created if missing.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            // JPEG at quality 90 is lossy and drops any alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
    }
}
