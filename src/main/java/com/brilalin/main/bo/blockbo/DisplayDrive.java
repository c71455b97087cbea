/*
 * Holds one product's display entry within a group: group and product ids, product title, facing
 * count, an availability flag as a String and the image time.
 */
package com.brilalin.main.bo.blockbo;

public class DisplayDrive {

	private int groupId;
	private int productId;
	private String productTitle;
	/**
	 * facing is a count stored as an int with no bounds check.
	 */
	private int facing;
	private String isDisplayDriveAvailable;
	/**
	 * The image time is a String stored as passed, so its format is whatever the caller supplies.
	 */
	private String displayDriveImgTime;

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public void setFacing(int facing) {
		this.facing = facing;
	}

	public void setIsDisplayDriveAvailable(String isDisplayDriveAvailable) {
		this.isDisplayDriveAvailable = isDisplayDriveAvailable;
	}

	public void setDisplayDriveImgTime(String displayDriveImgTime) {
		this.displayDriveImgTime = displayDriveImgTime;
	}
}
