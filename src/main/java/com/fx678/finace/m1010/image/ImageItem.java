/*
 * An immutable pair of an image address and its caption. Both are final and set only by the
 * constructor.
 */
package com.fx678.finace.m1010.image;

/**
 * 文章中的一张图片：地址和说明文字
 */
public class ImageItem {

    private final String url;
    private final String title;

    public ImageItem(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
