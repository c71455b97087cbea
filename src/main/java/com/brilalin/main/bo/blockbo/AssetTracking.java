/*
 * Records whether one asset, by id, was found; availability is a String flag rather than a
 * boolean.
 */
package com.brilalin.main.bo.blockbo;

public class AssetTracking {

	private int assetId;
	private String isAvalible;

	public void setAssetId(int assetId) {
		this.assetId = assetId;
	}

	public void setIsAvalible(String isAvalible) {
		this.isAvalible = isAvalible;
	}
}
