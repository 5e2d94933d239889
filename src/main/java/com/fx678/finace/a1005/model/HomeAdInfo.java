/*
 * Holds one home advert's title, link and attached news summary.
 */
package com.fx678.finace.a1005.model;

public class HomeAdInfo {
    public NewsSummary detail;
    public String title;//广告title
    public String url;//广告链接
}
