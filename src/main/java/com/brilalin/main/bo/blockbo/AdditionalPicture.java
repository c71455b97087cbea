/*
 * Describes one extra picture to capture: id, title, a required flag held as a String, and the
 * asset type it belongs to.
 */
package com.brilalin.main.bo.blockbo;

public class AdditionalPicture {

	private int id;
	private String title;
	private String required;
	private int assetTypeId;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getRequired() {
		return required;
	}

	public void setAssetTypeId(int assetTypeId) {
		this.assetTypeId = assetTypeId;
	}
}
