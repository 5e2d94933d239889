/*
 * Serializable article record with plain getters and setters for id, title, time, image, column,
 * oid and pid. Serializable lets it travel in Intent extras or object streams.
 */
package com.fx678.finace.m1010.data;

import java.io.Serializable;

/**
 * 新闻详情/收藏的新闻
 */
public class NewsModel implements Serializable {

	/**
	 * A fixed serialVersionUID lets serialized instances read back across rebuilds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String news_id;
	private String news_title;
	private String news_time;
	private String news_image;
	private String news_column;
	private String oid;
	private String pid;

	public NewsModel() {
	}

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getNews_title() {
		return news_title;
	}

	public void setNews_title(String news_title) {
		this.news_title = news_title;
	}

	public String getNews_time() {
		return news_time;
	}

	public void setNews_time(String news_time) {
		this.news_time = news_time;
	}

	public String getNews_image() {
		return news_image;
	}

	public void setNews_image(String news_image) {
		this.news_image = news_image;
	}

	public String getNews_column() {
		return news_column;
	}

	public void setNews_column(String news_column) {
		this.news_column = news_column;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
