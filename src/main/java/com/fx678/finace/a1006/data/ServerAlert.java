/*
 * Bare data holder for one cloud price alert: instrument and exchange codes with their names, the
 * thresholds, the message text and the time.
 */
package com.fx678.finace.a1006.data;

/**
 * 云端价格提醒(/15/warn/list.php、notice.php返回的一项)
 * 
 * up、down、rate为"0"表示未设置; timestamp为"yyyy-MM-dd HH:mm:ss"
 */
public class ServerAlert {
	public String id;
	public String excode;
	public String excode_name;
	public String code;
	public String code_name;
	public String up;
	public String down;
	public String rate;
	public String content;
	public String timestamp;
}
