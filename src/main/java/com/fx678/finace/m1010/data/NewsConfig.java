/*
 * Mutable bean for one news channel setting: id, position, type, name and whether it is shown. id
 * and position can be set but have no getters here.
 */
package com.fx678.finace.m1010.data;

/**
 * 新闻频道配置(newsconfig表的一行)
 */
public class NewsConfig {

	private int id;
	private int position;
	private String news_type;// 频道类型
	private String news_name;// 频道名称
	private boolean checked;// 是否显示

	public NewsConfig() {
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getNews_type() {
		return news_type;
	}

	public void setNews_type(String news_type) {
		this.news_type = news_type;
	}

	public String getNews_name() {
		return news_name;
	}

	public void setNews_name(String news_name) {
		this.news_name = news_name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
