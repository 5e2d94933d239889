/*
 * Carries the subscribed-magazines reply. default_str packs several oid|pid pairs that callers
 * split on ',' and then on '|'.
 */
package com.fx678.finace.m1010.data;

import java.util.ArrayList;

/**
 * 已订阅杂志(/15/content/paper/me.php)
 */
public class RssOrderNews {
	public String code;
	public String timestamp;// 服务器当前时间
	public String default_str;// 默认订阅, "oid|pid,oid|pid"
	public ArrayList<RssList> list;// 已订阅的杂志
}
