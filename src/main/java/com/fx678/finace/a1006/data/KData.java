/*
 * Serializable record of one candlestick or time-chart point, with every value kept as a string.
 * turnover and amplitude each have two setter names: setChange writes turnover and setRange writes
 * amplitude. Callers using either name fill the same field, and the values are read back only
 * through getTurnover and getAmplitude.
 */
package com.fx678.finace.a1006.data;

import java.io.Serializable;

/**
 * K线/分时数据
 * 
 * 数值均为字符串; change即turnover(涨跌), range即amplitude(涨跌幅)
 */
public class KData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String timeLong;// 时间(秒)
	private String date;// yyyy-MM-dd HH:mm
	private String open;
	private String high;
	private String low;
	private String close;
	private String volume;
	private String average;// 均价
	private String amplitude;// 涨跌幅
	private String turnover;// 涨跌

	public String getTimeLong() {
		return timeLong;
	}

	public void setTimeLong(String timeLong) {
		this.timeLong = timeLong;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getClose() {
		return close;
	}

	public void setClose(String close) {
		this.close = close;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getAverage() {
		return average;
	}

	public void setAverage(String average) {
		this.average = average;
	}

	public String getAmplitude() {
		return amplitude;
	}

	public void setAmplitude(String amplitude) {
		this.amplitude = amplitude;
	}

	public String getTurnover() {
		return turnover;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	/**
	 * Alias of setTurnover; whichever of the two is called last sets the value.
	 */
	public void setChange(String change) {
		this.turnover = change;
	}

	/**
	 * Alias of setAmplitude; read the value back with getAmplitude.
	 */
	public void setRange(String range) {
		this.amplitude = range;
	}
}
