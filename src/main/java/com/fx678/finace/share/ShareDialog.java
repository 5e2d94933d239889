/*
 * Shares a title and links through the system chooser. The setters collect the target and image
 * urls, and showShareDialog joins the non-null ones under the title into the plain-text extra.
 */
package com.fx678.finace.share;

import android.content.Context;
import android.content.Intent;

/**
 * 分享：标题、页面地址和图片地址交给系统的分享选择器（ACTION_SEND）。
 */
public class ShareDialog {
    private final Context context;
    private final int type;
    private final String title;
    private String targetUrl;
    private String imageUrl;
    private String shareImage;// 本地图片路径

    public ShareDialog(Context context, int type, String title) {
        this.context = context;
        this.type = type;
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void showShareDialog() {
        // A null title becomes empty text. For example, title "Gold" with target "u" and no image
        // gives "Gold\nu".
        StringBuilder text = new StringBuilder(title == null ? "" : title);
        if (targetUrl != null) text.append("\n").append(targetUrl);
        if (imageUrl != null) text.append("\n").append(imageUrl);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser lists any app that accepts ACTION_SEND with text/plain.
        context.startActivity(Intent.createChooser(send, "分享到"));
    }

    /**
     * 文章页里点的分享链接(末位为平台代码)：没有各平台的分享 SDK, 同样交给系统的分享选择器
     */
    public void dispatchShare(String platform) {
        showShareDialog();
    }
}
