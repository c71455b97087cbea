/*
 * Ties one Image to the survey id and category id it was taken for.
 */
package com.brilalin.main.bo.blockbo;

public class MarketIntelligenceImages {

	private int surveyId;
	private int categoryId;
	/**
	 * The Image is held by reference, so changes made to it through getImage show in this holder
	 * too.
	 */
	private Image image;

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}
}
