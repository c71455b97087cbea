/*
 * Holds a shop id with the reason given for it, read only.
 */
package com.brilalin.main.blocbo;

public class AbnormalShops {

	private int shopId;
	private String reason;

	public int getShopId() {
		return shopId;
	}

	public String getReason() {
		return reason;
	}
}
