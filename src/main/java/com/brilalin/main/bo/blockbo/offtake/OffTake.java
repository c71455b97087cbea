/*
 * Holds off-take figures for one product in a group: a product count and a delivery count kept
 * side by side, both ints with no checks.
 */
package com.brilalin.main.bo.blockbo.offtake;

public class OffTake {

	private int groupId;
	private int productId;
	private int productCount;
	private int deliveryCount;

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public void setDeliveryCount(int deliveryCount) {
		this.deliveryCount = deliveryCount;
	}
}
