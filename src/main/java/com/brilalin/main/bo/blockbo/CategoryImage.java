/*
 * Holds one category image record from a survey: before and after images, start and end times as
 * strings, and the survey, category and remark ids. Every member only reads or writes its field
 * except toString, which writes three of the ids as a JSON object.
 */
package com.brilalin.main.bo.blockbo;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryImage {
	
	/**
	 * Kept as a raw string. No member here parses or checks its value.
	 */
	private String isMainCategory;
	private int productCategoryId;
	private Image afterImage;
	private Image image;
	private String startTime;
	private String endTime;
	private int assetTypeCategryId;
	private int remarksId;
	private int id;
	private int surveyId;
	private int rtmRemarksId;
	private int shareShelf;
	
	public String getIsMainCategory() {
		return isMainCategory;
	}
	public void setIsMainCategory(String isMainCategory) {
		this.isMainCategory = isMainCategory;
	}
	public Image getAfterImage() {
		return afterImage;
	}
	public void setAfterImage(Image afterImage) {
		this.afterImage = afterImage;
	}
	public Image getImage() {
		return image;
	}
	public void setImage(Image image) {
		this.image = image;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
    public int getAssetTypeCategryId() {
		return assetTypeCategryId;
	}
	public void setAssetTypeCategryId(int assetTypeCategryId) {
		this.assetTypeCategryId = assetTypeCategryId;
	}
	public int getRemarksId() {
		return remarksId;
	}
	public void setRemarksId(int remarksId) {
		this.remarksId = remarksId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getSurveyId() {
		return surveyId;
	}
	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
	
	public int getProductCategoryId() {
		return productCategoryId;
	}
	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}
	public int getRtmRemarksId() {
		return rtmRemarksId;
	}
	public void setRtmRemarksId(int rtmRemarksId) {
		this.rtmRemarksId = rtmRemarksId;
	}
	public int getShareShelf() {
		return shareShelf;
	}
	public void setShareShelf(int shareShelf) {
		this.shareShelf = shareShelf;
	}
	@Override
	public String toString() {
		// Only surveyId, assetTypeCategryId and remarksId go into the JSON. The images, times and
		// other ids never show up, so a record with surveyId 7, assetTypeCategryId 3 and remarksId
		// 0 prints as those three numbers alone.
		JSONObject json=new JSONObject();
		try {
			json.put("surveyId", surveyId);
			json.put("assetTypeCategryId", assetTypeCategryId);
			json.put("remarksId", remarksId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

}
