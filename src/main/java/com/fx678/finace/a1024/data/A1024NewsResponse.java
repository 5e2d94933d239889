/*
 * Response model for the news flash feed: a status code and a list of items, each with an id,
 * title, content and publish time as text.
 */
package com.fx678.finace.a1024.data;

import java.util.List;

/**
 * 美股秒播新闻(/15/capture/stock_news_flash.php)
 * code为"0"表示成功
 */
public class A1024NewsResponse {
	public String code;
	public List<NewsFlash> list;

	/**
	 * 一条快讯
	 */
	public static class NewsFlash {
		public String id;
		public String title;
		public String content;
		public String publish;// 发布时间
	}
}
