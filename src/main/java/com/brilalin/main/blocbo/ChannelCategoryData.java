/*
 * Product data of one category: its id, remark and share shelf text, its ProductCategory, and the
 * MapProduct rows under it. Everything is read through getters only.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

public class ChannelCategoryData {

	private int id;
	private String rtmRemark;
	private String shareShelf;
	private ProductCategory productCategory;
	private ArrayList<MapProduct> productList;

	public int getId() {
		return id;
	}

	public String getRtmRemark() {
		return rtmRemark;
	}

	public String getShareShelf() {
		return shareShelf;
	}

	public ProductCategory getProductCategory() {
		return productCategory;
	}

	public ArrayList<MapProduct> getProductList() {
		return productList;
	}
}
