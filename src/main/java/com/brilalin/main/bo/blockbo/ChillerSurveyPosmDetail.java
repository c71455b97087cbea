/*
 * Links one category id to the remark id chosen for it in a survey entry.
 */
package com.brilalin.main.bo.blockbo;

public class ChillerSurveyPosmDetail {

	private int categoryId;
	private int remarkId;

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}
}
