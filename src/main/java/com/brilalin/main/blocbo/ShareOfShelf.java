/*
 * Mutable share of shelf row for one category: category title, minimum required facing, total
 * facing, facing achieved and achieved.
 */
package com.brilalin.main.blocbo;

public class ShareOfShelf {

	private String categoryTitle;
	/**
	 * Every value here is a string, even the facing counts. Arithmetic on them needs parsing first
	 * and must handle text that is not a number.
	 */
	private String minRequaredFacing;
	private String totalFacing;
	private String facingAchieved;
	private String achieved;

	public String getCategoryTitle() {
		return categoryTitle;
	}

	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}

	public String getMinRequaredFacing() {
		return minRequaredFacing;
	}

	public void setMinRequaredFacing(String minRequaredFacing) {
		this.minRequaredFacing = minRequaredFacing;
	}

	public String getTotalFacing() {
		return totalFacing;
	}

	public void setTotalFacing(String totalFacing) {
		this.totalFacing = totalFacing;
	}

	public String getFacingAchieved() {
		return facingAchieved;
	}

	public void setFacingAchieved(String facingAchieved) {
		this.facingAchieved = facingAchieved;
	}

	public String getAchieved() {
		return achieved;
	}

	public void setAchieved(String achieved) {
		this.achieved = achieved;
	}
}
