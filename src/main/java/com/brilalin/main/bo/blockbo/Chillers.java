/*
 * Pairs a chiller type id with the remark id recorded for it.
 */
package com.brilalin.main.bo.blockbo;

public class Chillers {

	private int typeId;
	private int remarkId;

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}
}
