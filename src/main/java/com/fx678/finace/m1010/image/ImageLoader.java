/*
 * Does two jobs. The static display methods hand an address to Glide with a placeholder,
 * optionally cropped into a circle. The instance methods build signed detail-page addresses: each
 * passes a path, its query and the joined ids to buildDetailUrl, which adds the server time from
 * TimeKeyUtils and a key signed over the ids plus that time. The instance needs its Context only
 * to read that time.
 */
package com.fx678.finace.m1010.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fx678.finace.common.launcher.TimeKeyUtils;

/**
 * 网络图片加载（Glide），加载完成前显示 placeholder；
 * 实例用来拼新闻详情页地址（带服务器时间和签名，调用方在后面追加参数）
 */
public class ImageLoader {

    private static final String DETAIL_HOST = "http://data.example/15/";

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * The signature input is the ids joined without a separator: oid "12" and nid "345" sign
     * "12345" plus the time.
     */
    public String buildNewsUrl(String oid, String nid) {
        return buildDetailUrl("news/detail.php", "oid=" + oid + "&nid=" + nid, oid + nid);
    }

    public String buildHqUrl(String oid, String nid) {
        return buildDetailUrl("exchange/detail.php", "oid=" + oid + "&nid=" + nid, oid + nid);
    }

    public String buildYbUrl(String oid, String nid) {
        return buildDetailUrl("content/wen/detail.php", "oid=" + oid + "&nid=" + nid, oid + nid);
    }

    public String buildTouTiaoUrl(String oid, String nid) {
        return buildDetailUrl("toutiao/detail.php", "oid=" + oid + "&nid=" + nid, oid + nid);
    }

    /**
     * Magazine pages add pid to both the query and the signed text, in the order oid, pid, nid.
     */
    public String buildMagazineUrl(String oid, String pid, String nid) {
        return buildDetailUrl("content/paper/detail.php", "oid=" + oid + "&pid=" + pid + "&nid=" + nid, oid + pid + nid);
    }

    /**
     * The time is read once and used in both the time parameter and the signed text, so the two
     * always agree. The result ends with the key, so callers can append more parameters with '&'.
     */
    private String buildDetailUrl(String path, String query, String signParams) {
        String time = TimeKeyUtils.getServerTime(context);
        return DETAIL_HOST + path + "?s=YOUR_API_KEY&" + query + "&time=" + time
                + "&key=" + TimeKeyUtils.signKey(signParams + time);
    }

    public static void display(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }

    /**
     * round 为 true 时裁成圆形（头像）
     */
    public static void display(Context context, String url, final ImageView view, int placeholder, boolean round) {
        // Requests that are not round take the plain Glide path.
        if (!round) {
            display(context, url, view, placeholder);
            return;
        }
        // asBitmap is needed so the target receives a Bitmap it can wrap, and centerCrop fills the
        // view bounds before the circle is cut.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(placeholder).into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                // Overriding setResource makes the view show a circular drawable built from the
                // loaded bitmap instead of the raw bitmap.
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                circle.setCircular(true);
                view.setImageDrawable(circle);
            }
        });
    }

    /**
     * Behaves the same as the four-argument display.
     */
    public static void load(Context context, String url, ImageView view, int placeholder) {
        display(context, url, view, placeholder);
    }
}
