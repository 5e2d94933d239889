/*
 * Bare data holder for one instrument's up, down and rate alert values, all kept as text.
 */
package com.fx678.finace.a1006.data;

/**
 * 某一品种的云端提醒值(/15/warn/single.php), "0"表示未设置
 */
public class RateChange {
	public String up;
	public String down;
	public String rate;
}
