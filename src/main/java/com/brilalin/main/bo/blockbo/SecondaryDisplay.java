/*
 * Describes one secondary display found during a merchandiser survey: survey and category ids, a
 * display type code, a display number, a remark id, a utilization value and an image.
 */
package com.brilalin.main.bo.blockbo;

public class SecondaryDisplay {

	private int merchandiserSurveyId;
	private int categoryId;
	private int displayType;
	/**
	 * displayNo is a String while displayType is an int, so display numbers are kept as text
	 * exactly as given.
	 */
	private String displayNo;
	private int remarkId;
	/**
	 * utilization is a plain int with no range check here, so any value set is kept.
	 */
	private int utilization;
	private Image image;

	public int getMerchandiserSurveyId() {
		return merchandiserSurveyId;
	}

	public void setMerchandiserSurveyId(int merchandiserSurveyId) {
		this.merchandiserSurveyId = merchandiserSurveyId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getDisplayType() {
		return displayType;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public String getDisplayNo() {
		return displayNo;
	}

	public void setDisplayNo(String displayNo) {
		this.displayNo = displayNo;
	}

	public int getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}

	public int getUtilization() {
		return utilization;
	}

	public void setUtilization(int utilization) {
		this.utilization = utilization;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}
}
