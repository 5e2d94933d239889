/*
 * Serializable bean for one price alert setting. The exchange key and product code identify the
 * product, and df gives its decimal places. Each of the three alert kinds has a string threshold
 * plus a boolean on or off state. The setters do no checks, so a threshold and its state are
 * stored separately and can disagree.
 */
package com.fx678.finace.a1006.data;

import java.io.Serializable;

/**
 * 价格提醒(本地数据库alertprice表的一行)
 * 
 * 提醒值为"0"表示未设置
 */
public class AlertPrice implements Serializable {

	/**
	 * An explicit serialVersionUID stops the computed id from changing when the class is edited,
	 * so compatible edits keep earlier serialized data readable.
	 */
	private static final long serialVersionUID = 1L;

	private String key;// 交易所代码
	private String code;// 品种代码
	private String name;// 名称
	private String df;// 小数位数
	private String alertAbove;// 高于
	private boolean alertAboveState;
	private String alertBelow;// 低于
	private boolean alertBelowState;
	private String alertChange100;// 涨跌幅
	private boolean alertChange100State;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDf() {
		return df;
	}

	public void setDf(String df) {
		this.df = df;
	}

	public String getAlertAbove() {
		return alertAbove;
	}

	public void setAlertAbove(String alertAbove) {
		this.alertAbove = alertAbove;
	}

	public boolean isAlertAboveState() {
		return alertAboveState;
	}

	public void setAlertAboveState(boolean alertAboveState) {
		this.alertAboveState = alertAboveState;
	}

	public String getAlertBelow() {
		return alertBelow;
	}

	public void setAlertBelow(String alertBelow) {
		this.alertBelow = alertBelow;
	}

	public boolean isAlertBelowState() {
		return alertBelowState;
	}

	public void setAlertBelowState(boolean alertBelowState) {
		this.alertBelowState = alertBelowState;
	}

	public String getAlertChange100() {
		return alertChange100;
	}

	public void setAlertChange100(String alertChange100) {
		this.alertChange100 = alertChange100;
	}

	public boolean isAlertChange100State() {
		return alertChange100State;
	}

	public void setAlertChange100State(boolean alertChange100State) {
		this.alertChange100State = alertChange100State;
	}
}
