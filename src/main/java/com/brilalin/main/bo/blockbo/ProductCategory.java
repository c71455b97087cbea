/*
 * Extends ListItem with a product category's product count, color, picture flags, brand list and
 * asset type. The brand list and asset type start non-null. getBrandCount counts the brands in the
 * list, and takePicture() turns the takePicture flag string into a boolean.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.blocbo.ListItem;
import com.brilalin.main.blocbo.ProductBrand;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("serial")
public class ProductCategory extends ListItem {
	
	/**
	 * Set by the caller and not worked out from the brand list. It can differ from getBrandCount.
	 */
	private int productCount;
	private String colorValue;
	private String takePicture;
	private String postTakePicture;
	private ArrayList<ProductBrand> ProductBrandList=new ArrayList<ProductBrand>();
	/**
	 * Starts as a fresh AssetsType, so getAssetType returns an object until null is passed to
	 * setAssetType.
	 */
	private AssetsType assetType=new AssetsType();
	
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
	 * Counts the brands. Brands with 3 and 5 products give 2, and an empty list gives 0.
	 */
	public int getBrandCount() {
		
		int brandCount=0;
		
		// Walks the list and adds one for each element, which gives the same number as the list's
		// size. A null list passed to setProductBrandList makes this throw NullPointerException.
		Iterator<ProductBrand> iter=ProductBrandList.iterator();
		
		while (iter.hasNext()) {
			
			ProductBrand productBrand=iter.next();
			
			brandCount+=1;
			
		}

		return brandCount;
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

	public void setProductBrandList(ArrayList<ProductBrand> productBrandList) {
		ProductBrandList = productBrandList;
	}
	
	public boolean takePicture()
	{
		// Returns true only when the flag equals "Y" or "y". Any other value, such as "N" or
		// "yes", gives false, and so does an empty one, because the check before equalsIgnoreCase
		// must pass first.
		if(!Utils.isNullOrEmptyString(takePicture)&&takePicture.equalsIgnoreCase("Y"))
		 return true;
		else 
		 return false;
	}

}
