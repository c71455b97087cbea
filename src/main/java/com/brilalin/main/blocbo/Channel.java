/*
 * Groups a channel's id and title with its planogram images, its main asset type categories and
 * its channel category data, plus the raw showSos and showUnitAvailable flag strings. Only id,
 * title, imagesList and mainCategoryList carry @Expose, so a Gson built to require that annotation
 * reads and writes just those four.
 */
package com.brilalin.main.blocbo;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Channel {
	@Expose
	private int id;
	@Expose
	private String title;
	private String showSos , showUnitAvailable;
	/**
	 * Written only through setAssetCatList and read through getDataList, so both names refer to
	 * this one list.
	 */
	private ArrayList<ChannelCategoryData> dataList;
	@Expose
	private ArrayList<Planogram> imagesList;
	@Expose
	private ArrayList<AssetsType> mainCategoryList;


	public String getShowSos() {
		return showSos;
	}

	public void setShowSos(String showSos) {
		this.showSos = showSos;
	}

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
		// Leaves out the two flag strings and mainCategoryList.
		return "Channel [id=" + id + ", title=" + title
				+ ", dataList=" + dataList + " , imagesList=" + imagesList
				+ "]";
	}

	
	
}
