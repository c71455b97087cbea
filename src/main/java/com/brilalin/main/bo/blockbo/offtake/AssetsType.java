/*
 * Holds one asset type for an offtake survey: an id and title, a description and colour, Y-style
 * flag strings read through boolean helpers, and nested channel and product categories whose
 * contents it totals. Only id and title carry @Expose, so a Gson instance that honours that
 * annotation serialises just those two fields. Callers fill the lists either by replacing them
 * with the setters or by appending with addCategory.
 */
package com.brilalin.main.bo.blockbo.offtake;

import com.brilalin.main.blocbo.ChannelCategoryData;
import com.brilalin.main.blocbo.ProductBrand;
import com.brilalin.main.bo.blockbo.ProductCategory;
import com.brilalin.main.utils.Utils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class AssetsType {
	@Expose
	private int id;
	@Expose
	private String title;
	private String description;
	private String colorValue;
	
	
	private String takePicture;
	private String postTakePicture;
	private String hasSubcategories;
	/**
	 * Starts as an empty list so addCategory can append at once; setCatList swaps in the caller's
	 * list reference and later appends go into that list.
	 */
	private ArrayList<ChannelCategoryData> catList=new ArrayList<ChannelCategoryData>();
	private ArrayList<ProductCategory> productCategoryList = new ArrayList<ProductCategory>();
	private String selected;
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

	public void setCatList(ArrayList<ChannelCategoryData> catList) {
		this.catList = catList;
	}
	
	public void addCategory(ChannelCategoryData category){
		catList.add(category);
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
	
	public ArrayList<ProductCategory> getProductCategoryList() {
		return productCategoryList;
	}

	public void setProductCategoryList(
			ArrayList<ProductCategory> productCategoryList) {
		this.productCategoryList = productCategoryList;
	}
	
	/**
	 * Sums the count each category reports rather than the list size; categories with 3 and 5
	 * products give 8, and an empty category list gives 0.
	 */
	public int getProductCount(){
		int totalProducts=0;
		for (ProductCategory productCategory : productCategoryList) {
			totalProducts+=productCategory.getProductCount();
		}
		return totalProducts;
	}
	
	/**
	 * Counts the brands of every category. Empty lists give 0.
	 */
	public int getBrandCount(){
		// Adds one for each brand in each category's brand list; two categories with 2 and 4
		// brands give 6.
		int totalBrands=0;
		for (ProductCategory productCategory : productCategoryList) {
			for(ProductBrand productBrand:productCategory.getProductBrandList()){
				totalBrands+=1;
			}
		}
		return totalBrands;
	}
	
	 /**
	  * True only when the stored flag passes the Utils emptiness check and equals "Y" ignoring
	  * case, so "y" counts while "N" gives false.
	  */
	 public boolean hasSubcategories(){
		return (!Utils.isNullOrEmptyString(hasSubcategories) && hasSubcategories.equalsIgnoreCase("Y"));
	 }

	 public String  getHasSubcategories() {
		return hasSubcategories;
	}

	public void setHasSubcategories(String  has_subcategories) {
		this.hasSubcategories = has_subcategories;
	}
	public String getTakePicture() {
		return takePicture;
	}

	public void setTakePicture(String takePicture) {
		this.takePicture = takePicture;
	}
	
	/**
	 * Applies the same "Y" rule to the takePicture flag; postTakePicture and selected have no
	 * boolean helper and stay raw strings.
	 */
	public boolean takePicture(){
		return (!Utils.isNullOrEmptyString(takePicture) && takePicture.equalsIgnoreCase("Y"));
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
