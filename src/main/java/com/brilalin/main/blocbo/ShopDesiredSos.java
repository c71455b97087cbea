/*
 * Desired share of shelf, as an int, for one shop and one asset type category.
 */
package com.brilalin.main.blocbo;

public class ShopDesiredSos {

	private int shopId;
	private int assetTypeCategoryId;
	private int desiredSos;

	public int getShopId() {
		return shopId;
	}

	public int getAssetTypeCategoryId() {
		return assetTypeCategoryId;
	}

	public int getDesiredSos() {
		return desiredSos;
	}
}
