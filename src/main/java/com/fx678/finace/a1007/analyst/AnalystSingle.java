/*
 * Response model for one expert's page of answers, reusing the QaItem shape from AnalystQaList.
 */
package com.fx678.finace.a1007.analyst;

import java.util.List;

/**
 * 某一专家的问答(/15/financialplanner/expert_answer.php), 按页返回
 */
public class AnalystSingle {

	private List<AnalystQaList.QaItem> items;

	public List<AnalystQaList.QaItem> getItems() {
		return items;
	}
}
