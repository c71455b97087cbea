/*
 * Describes one chiller by id, title, type id, a code and a code verification string. It also
 * carries the ChannelCategoryData entries of its asset categories, and each of those holds its own
 * product list.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

public class Chillers {

	private int id;
	private String title;
	private int typeId;
	private String codeVerification;
	private String code;
	private ArrayList<ChannelCategoryData> assetCatList;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getCodeVerification() {
		return codeVerification;
	}

	public String getCode() {
		return code;
	}

	public ArrayList<ChannelCategoryData> getAssetCatList() {
		return assetCatList;
	}
}
