/*
 * Response model for one page of questions and answers. Each item holds the asking user, the
 * question and its time, the answering expert with an avatar, and the answer with its time, all as
 * text behind getters. The list stays null when nothing fills it.
 */
package com.fx678.finace.a1007.analyst;

import java.util.List;

/**
 * 问吧问答(/15/financialplanner/expert_allanswer.php), 按页返回
 */
public class AnalystQaList {

	private List<QaItem> items;

	public List<QaItem> getItems() {
		return items;
	}

	/**
	 * 一条问答
	 */
	public static class QaItem {
		private String userName;// 提问用户
		private String question;
		private String askingTime;
		private String answerExpert;// 回答的专家
		private String answer;
		private String answerTime;
		private String expertPicture;// 专家头像

		public String getUserName() {
			return userName;
		}

		public String getQuestion() {
			return question;
		}

		public String getAskingTime() {
			return askingTime;
		}

		public String getAnswerExpert() {
			return answerExpert;
		}

		public String getAnswer() {
			return answer;
		}

		public String getAnswerTime() {
			return answerTime;
		}

		public String getExpertPicture() {
			return expertPicture;
		}
	}
}
