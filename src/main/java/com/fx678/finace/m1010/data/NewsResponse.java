/*
 * Holds one page of the news list response: code and timestamp come straight from the reply, and
 * getList exposes the parsed News items. Each News carries the server fields plus two values the
 * app fills in itself, the column and the read state, through their setters.
 */
package com.fx678.finace.m1010.data;

import java.util.List;

/**
 * 新闻列表接口返回数据
 * 
 * code为"0"表示成功; timestamp为服务器当前时间; 每页30条
 */
public class NewsResponse {

	public String code;
	public String timestamp;
	/**
	 * Only readable through getList, and stays null when the reply has no list.
	 */
	private List<News> list;

	public List<News> getList() {
		return list;
	}

	/**
	 * 一条新闻
	 */
	public static class News {
		private String newsID;
		private String newsTitle;
		private String newsTime;
		private String firstColImage;// 列表图片, 可为空
		private String oid;
		private String pid;
		private String newsColumn;// 本地设置的栏目
		/**
		 * An int defaults to 0, so an item that was never marked read reports 0.
		 */
		private int readState;// 本地设置, 1为已读

		public News() {
		}

		public String getNewsID() {
			return newsID;
		}

		public void setNewsID(String newsID) {
			this.newsID = newsID;
		}

		public String getNewsTitle() {
			return newsTitle;
		}

		public void setNewsTitle(String newsTitle) {
			this.newsTitle = newsTitle;
		}

		public String getNewsTime() {
			return newsTime;
		}

		public void setNewsTime(String newsTime) {
			this.newsTime = newsTime;
		}

		public String getFirstColImage() {
			return firstColImage;
		}

		public void setFirstColImage(String firstColImage) {
			this.firstColImage = firstColImage;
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

		public String getNewsColumn() {
			return newsColumn;
		}

		public void setNewsColumn(String newsColumn) {
			this.newsColumn = newsColumn;
		}

		public int getReadState() {
			return readState;
		}

		public void setReadState(int readState) {
			this.readState = readState;
		}
	}
}
