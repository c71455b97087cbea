/*
 * Remark text with its id, type id and type name, an asset type id, an action type and a string
 * flag. Every field is read only through getters.
 */
package com.brilalin.main.blocbo;

public class Remarks {

	private int id;
	private String remark;
	private int remarkTypeId;
	private String remarkType;
	private String isSkdnaRemark;
	private int assetTypeId;
	private String actionType;

	public int getId() {
		return id;
	}

	public String getRemark() {
		return remark;
	}

	public int getRemarkTypeId() {
		return remarkTypeId;
	}

	public String getRemarkType() {
		return remarkType;
	}

	public String getIsSkdnaRemark() {
		return isSkdnaRemark;
	}

	public int getAssetTypeId() {
		return assetTypeId;
	}

	public String getActionType() {
		return actionType;
	}
}
