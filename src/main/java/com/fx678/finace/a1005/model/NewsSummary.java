/*
 * Plain fields describing one news item: image, title, summary, source, link, date.
 */
package com.fx678.finace.a1005.model;

public class NewsSummary {
    public String imageUrl;
    public String title;
    public String summary;
    public String source;
    public String url;
    public String date;
}
