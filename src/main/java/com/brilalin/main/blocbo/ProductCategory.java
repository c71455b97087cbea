/*
 * Extends ListItem with a product category's colour, picture flags, stored product count, order
 * number, owning asset type and brand list. The stored productCount is set from outside, and it is
 * the value AssetsType adds up, while getBrandCount counts the entries of the brand list itself.
 */
package com.brilalin.main.blocbo;

import com.brilalin.main.utils.StringUtils;

import java.util.ArrayList;

public class ProductCategory extends ListItem {
	private String colorValue , takePicture,postTakePicture;
	private int productCount;
	private int orderNo;
	/**
	 * Defaults to an empty AssetsType, so getAssetType returns null only after setAssetType is
	 * given null.
	 */
	private AssetsType assetType = new AssetsType();
	/**
	 * Starts empty, and setProductBrandList swaps in the given list object, so later changes to
	 * that list show up here.
	 */
	private ArrayList<ProductBrand> ProductBrandList = new ArrayList<>();
	
	

	public int getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

	public String getPostTakePicture() {
		return postTakePicture;
	}

	public void setPostTakePicture(String postTakePicture) {
		this.postTakePicture = postTakePicture;
	}

	public int getProductCount() {
		return productCount;
	}

	/**
	 * Counts the brands, independent of the stored productCount field.
	 */
	public int getBrandCount() {
		int count = 0;
		for (ProductBrand tmpProductBrand : ProductBrandList) {
			count+=1;
		}
		return count;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public String getColorValue() {
		return colorValue;
	}

	public void setColorValue(String colorValue) {
		this.colorValue = colorValue;
	}

	public AssetsType getAssetType() {
		return assetType;
	}

	public void setAssetType(AssetsType assetType) {
		this.assetType = assetType;
	}


	public String getTakePicture() {
		return takePicture;
	}

	public void setTakePicture(String takePicture) {
		this.takePicture = takePicture;
	}

	public ArrayList<ProductBrand> getProductBrandList() {
		return ProductBrandList;
	}

	public void setProductBrandList(ArrayList<ProductBrand> list){
		ProductBrandList = list;
	}



	public boolean takePicture() {
		// True only for "Y" in any case, while null, empty or any other text gives false.
		return !StringUtils.isNullOrEmptyString(takePicture) && takePicture.equalsIgnoreCase("Y") ? true:false;
	}
}
