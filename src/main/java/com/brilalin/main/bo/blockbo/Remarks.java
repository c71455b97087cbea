/*
 * Holds one remark text with its numeric id, both set through setters.
 */
package com.brilalin.main.bo.blockbo;

public class Remarks {

	private int id;
	private String remark;

	public void setId(int id) {
		this.id = id;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
