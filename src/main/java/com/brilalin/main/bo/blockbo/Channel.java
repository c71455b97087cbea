/*
 * Holds a channel's id, title, planogram images, main category list, category data list and a
 * show-unit flag. Only id, title, imagesList and mainCategoryList carry @Expose, so a Gson
 * instance set to exclude fields without that annotation reads and writes just those four.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.blocbo.ChannelCategoryData;
import com.brilalin.main.blocbo.Planogram;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Channel {
	@Expose
	private int id;
	@Expose
	private String title;
	@Expose
	private ArrayList<Planogram> imagesList;
	@Expose
	private ArrayList<AssetsType> mainCategoryList;
	private ArrayList<ChannelCategoryData> dataList;
    private String showUnitAvailable;
    
	public String getShowUnitAvailable() {
		return showUnitAvailable;
	}
	public void setShowUnitAvailable(String showUnitAvailable) {
		this.showUnitAvailable = showUnitAvailable;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
    public ArrayList<ChannelCategoryData> getDataList() {
		return dataList;
	}
	/**
	 * The setter for dataList is named setAssetCatList. It pairs with getDataList through the
	 * field, not through the name.
	 */
	public void setAssetCatList(ArrayList<ChannelCategoryData> dataList) {
		this.dataList = dataList;
	}
	
	public ArrayList<Planogram> getImagesList() {
		return imagesList;
	}

	public void setImagesList(ArrayList<Planogram> imagesList) {
		this.imagesList = imagesList;
	}


	public ArrayList<AssetsType> getMainCategoryList() {
		return mainCategoryList;
	}
	public void setMainCategoryList(ArrayList<AssetsType> mainCategoryList) {
		this.mainCategoryList = mainCategoryList;
	}

	@Override
	public String toString() {
		// mainCategoryList and showUnitAvailable are left out. The lists print through their own
		// toString, and a null list prints as "null".
		return "Channel [id=" + id + ", title=" + title + ", dataList=" + dataList + " , imagesList="+imagesList+"]";
	}
	
}
