/*
 * Holds share-of-shelf figures for one category: shareshelf, minimum facing and total facing as
 * ints, and desired facing as a float.
 */
package com.brilalin.main.bo.blockbo;

public class ShareOfShelf {

	private int categoryId;
	private int shareshelf;
	private int minFacing;
	private int totalfacing;
	/**
	 * desiredfacing alone is a float, so it can hold a fractional target such as 2.5 facings while
	 * the counts stay whole.
	 */
	private float desiredfacing;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getShareshelf() {
		return shareshelf;
	}

	public void setShareshelf(int shareshelf) {
		this.shareshelf = shareshelf;
	}

	public int getMinFacing() {
		return minFacing;
	}

	public void setMinFacing(int minFacing) {
		this.minFacing = minFacing;
	}

	public int getTotalfacing() {
		return totalfacing;
	}

	public void setTotalfacing(int totalfacing) {
		this.totalfacing = totalfacing;
	}

	public float getDesiredfacing() {
		return desiredfacing;
	}

	public void setDesiredfacing(float desiredfacing) {
		this.desiredfacing = desiredfacing;
	}
}
