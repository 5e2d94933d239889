/*
 * Response model for the online expert list: a list of experts, each with an id, name, avatar URL,
 * answer counts and a short introduction, all kept as text and exposed through getters only.
 */
package com.fx678.finace.a1007.analyst;

import java.util.List;

/**
 * 在线专家列表(/15/financialplanner/expert_online.php)
 */
public class AnalystList {

	private List<Analyst> analysts;

	public List<Analyst> getAnalysts() {
		return analysts;
	}

	/**
	 * 专家
	 */
	public static class Analyst {
		private String expertId;
		private String name;
		private String picture;// 头像
		private String dayCount;// 今日回答数
		private String allCount;// 总回答数
		private String descrip;// 简介

		public String getExpertId() {
			return expertId;
		}

		public String getName() {
			return name;
		}

		public String getPicture() {
			return picture;
		}

		public String getDayCount() {
			return dayCount;
		}

		public String getAllCount() {
			return allCount;
		}

		public String getDescrip() {
			return descrip;
		}
	}
}
