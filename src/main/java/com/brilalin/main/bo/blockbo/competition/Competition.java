/*
 * Counts one competing product within a group: group id, product id and the number counted, all
 * ints.
 */
package com.brilalin.main.bo.blockbo.competition;

public class Competition {

	private int groupId;
	private int productId;
	private int productCount;

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
}
