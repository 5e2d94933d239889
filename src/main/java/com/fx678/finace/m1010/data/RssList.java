/*
 * Describes one magazine: its ids, name, optional logo, read count and latest articles, with
 * orderType set locally to mark a subscription.
 */
package com.fx678.finace.m1010.data;

import com.fx678.finace.common.network.RestModel;

import java.io.Serializable;
import java.util.List;

/**
 * 杂志
 */
public class RssList implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	public String oid;
	public String pid;
	public String name;
	public String logo;// 可为空
	public String read;// 阅读量
	public int orderType;// 本地设置, 1为已订阅
	public List<RestModel.RssNews> news;// 最新文章
}
