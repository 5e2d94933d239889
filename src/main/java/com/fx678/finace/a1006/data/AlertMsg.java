/*
 * Bean for one stored alert message, with string fields in getter and setter pairs. alertType
 * holds one of the noted codes: above, below or percent change.
 */
package com.fx678.finace.a1006.data;

/**
 * 提醒消息(本地数据库alertmsg表的一行)
 */
public class AlertMsg {

	private String id;
	private String title;
	private String msg;
	private String time;
	private String alertType;// "0"高于, "1"低于, "2"涨跌幅

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAlertType() {
		return alertType;
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}
}
