/*
 * Holds one asset type with its title, description, colour, raw flag strings and two separate
 * child lists: channel category data in catList and product categories in productCategoryList.
 * Both totals come from productCategoryList: the product count adds up each category's stored
 * count, and the brand count walks every category's brand list. The flag strings are kept as given
 * and read back as booleans by hasSubcategories and takePicture. Only id, title, description and
 * colorValue carry @Expose, so a Gson built to require that annotation handles just these.
 */
package com.brilalin.main.blocbo;

import com.brilalin.main.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Iterator;

public class AssetsType {
	@Expose
	private int id;
	@Expose
	private String title, description , colorValue;
	private String selected;
	private String hasSubcategories,takePicture,postTakePicture;
	/**
	 * Starts empty so addCategory works without an earlier setCatList, and setCatList swaps in the
	 * given list object rather than copying from it.
	 */
	private ArrayList<ChannelCategoryData> catList = new ArrayList<ChannelCategoryData>();
	private int assetSurveyId;


	public String getPostTakePicture() {
		return postTakePicture;
	}

	public void setPostTakePicture(String postTakePicture) {
		this.postTakePicture = postTakePicture;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public ArrayList<ChannelCategoryData> getCatList() {
		return catList;
	}

	public void setCatList(ArrayList<ChannelCategoryData> list){
		catList = list;
	}

	public void addCategory(ChannelCategoryData data){
		catList.add(data);
	}

	public String getColorValue() {
		return colorValue;
	}

	public void setColorValue(String colorValue) {
		this.colorValue = colorValue;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private ArrayList<ProductCategory> productCategoryList = new ArrayList<ProductCategory>();

	public ArrayList<ProductCategory> getProductCategoryList() {
		return productCategoryList;
	}

	public void setProductCategoryList(
			ArrayList<ProductCategory> productCategoryList) {
		this.productCategoryList = productCategoryList;
	}

	public int getProductCount() {
		int count = 0;
		// Adds up the productCount value stored on each category, not its brand count, so
		// categories holding 5 and 7 give 12, and an empty list gives 0.
		for (ProductCategory tmpProductCategory : productCategoryList) {
			count += tmpProductCategory.getProductCount();
		}
		return count;
	}

	/**
	 * Counts the brands of every category. Brands with 3 and 4 products give 2.
	 */
	public int getBrandCount() {
		int count = 0;
		for (ProductCategory tmpProductCategory : productCategoryList) {
			for (ProductBrand tmpProductBrand : tmpProductCategory.getProductBrandList()) {
				count+=1;
			}

		}

		return count;
	}

	public boolean hasSubcategories() {
		// True only for "Y" in any case, such as "y", while null, empty or any other text gives
		// false.
		return !StringUtils.isNullOrEmptyString(hasSubcategories) && hasSubcategories.equalsIgnoreCase("Y") ? true:false;
	}

	public String getHasSubcategories() {
		return hasSubcategories;
	}

	public void setHasSubcategories(String hasSubcategories) {
		this.hasSubcategories = hasSubcategories;
	}

	public String getTakePicture() {
		return takePicture;
	}

	public void setTakePicture(String takePicture) {
		this.takePicture = takePicture;
	}

	public boolean takePicture() {
		// Uses the same rule as hasSubcategories, applied to the takePicture flag.
		return !StringUtils.isNullOrEmptyString(takePicture) && takePicture.equalsIgnoreCase("Y") ? true:false;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public int getAssetSurveyId() {
		return assetSurveyId;
	}

	public void setAssetSurveyId(int assetSurveyId) {
		this.assetSurveyId = assetSurveyId;
	}
}
