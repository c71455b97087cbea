/*
 * Describes one hanger by id, title and type id, with the ChannelCategoryData entries of its asset
 * categories. It is shaped like Chillers but without the code fields.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

public class Hanger {

	private int id;
	private String title;
	private int typeId;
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

	public ArrayList<ChannelCategoryData> getAssetCatList() {
		return assetCatList;
	}
}
