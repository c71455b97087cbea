/*
 * Holds one answer to a merchandiser survey question: the survey, question category, asset type
 * category and question ids, the chosen option id and option value, an end-cap image, a
 * utilization number and the visit time. Members only read and write their fields. Ints read 0 and
 * the image and strings read null until set.
 */
package com.brilalin.main.bo.blockbo;

public class MerchandiserQuestionDetail {
	
	private int surveyId;
	private int questionCategoryId;
	private int asseTypeCategoryId;
	private int questionId;
	/**
	 * optionId and optionValue are set on their own. Neither setter changes the other, so a record
	 * can hold an option id with a null value, or the reverse.
	 */
	private int optionId;
	private Image endCapImage;
	private int utilization;
	private String visitTime;
	private String optionValue;
	
	public int getQuestionCategoryId() {
		return questionCategoryId;
	}
	public void setQuestionCategoryId(int questionCategoryId) {
		this.questionCategoryId = questionCategoryId;
	}
	public String getVisitTime() {
		return visitTime;
	}
	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}
	public int getAsseTypeCategoryId() {
		return asseTypeCategoryId;
	}
	public void setAsseTypeCategoryId(int asseTypeCategoryId) {
		this.asseTypeCategoryId = asseTypeCategoryId;
	}
	
	public int getQuestionId() {
		return questionId;
	}
	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}
	
	public int getOptionId() {
		return optionId;
	}
	public void setOptionId(int optionId) {
		this.optionId = optionId;
	}
	public int getUtilization() {
		return utilization;
	}
	public void setUtilization(int utilization) {
		this.utilization = utilization;
	}
	
	public Image getEndCapImage() {
		return endCapImage;
	}
	public void setEndCapImage(Image endCapImage) {
		this.endCapImage = endCapImage;
	}
	
	public int getSurveyId() {
		return surveyId;
	}
	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
	

	public String getOptionValue() {
		return optionValue;
	}
	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}


	
	
	
	
	

}
