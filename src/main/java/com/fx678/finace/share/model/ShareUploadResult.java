/*
 * Holds the JSON reply to the image upload, which Gson fills from the keys state, url and target.
 */
package com.fx678.finace.share.model;

/**
 * 分享图片上传的返回结果：上传后的图片地址和要分享的页面地址。
 */
public class ShareUploadResult {
    private String state;// "SUCCESS" 为上传成功
    private String url;// 上传后的图片地址
    private String target;// 分享页面地址

    public String getState() {
        return state;
    }

    public String getImageUrl() {
        return url;
    }

    public String getTargetUrl() {
        return target;
    }
}
