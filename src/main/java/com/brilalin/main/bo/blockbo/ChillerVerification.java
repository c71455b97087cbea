/*
 * Extends Chillers with the results of one chiller verification: survey ids, timing strings,
 * availability and location remarks, shop and post images, and a utilization value. It also holds
 * three lists: depth images, product details and POSM details. All three start as empty lists, so
 * their add methods can be called right after construction. Each list setter swaps in the given
 * list whole, and the getters hand back that same list, so changes made by a caller show on this
 * object. Int fields read 0 and other fields read null until they are set.
 */
package com.brilalin.main.bo.blockbo;

import java.util.ArrayList;

public class ChillerVerification extends Chillers {
	
	 
	
	/**
	 * Both survey ids default to 0. That value can't be told apart from an id that was never set.
	 */
	private int chillerSurveyId;
	private String cTitleAvailableOnSurvey;
	private String availibiltyRemark;
	private int merchandiserSurveyId;
	private String startTime;
	private String endTime;
	private String chillerVerifcationCode;
	private Image shopImage;
	private String timeSpent;
	private String locationRemark;
	private Image postImage;
	private int typeAvailableOnSurvey;
	private int locationRemarkId;
	private int utilization;
	

	
	/**
	 * Starts empty so addDepthImage can append at once. If setDepthImages is given null, a later
	 * addDepthImage throws NullPointerException.
	 */
	private ArrayList<Image> depthImages=new ArrayList<Image>();
	/**
	 * Stored apart from startTime and endTime. No member keeps these time strings in step with
	 * each other.
	 */
	private   String chillerVerificationImageTime;
	 
	
	
	public String getChillerVerificationImageTime() {
		return chillerVerificationImageTime;
	}
	public void setChillerVerificationImageTime(String chillerVerificationImageTime) {
		this.chillerVerificationImageTime = chillerVerificationImageTime;
	}
	public String getChillerVerifcationCode() {
		return chillerVerifcationCode;
	}
	public void setChillerVerifcationCode(String chillerVerifcationCode) {
		this.chillerVerifcationCode = chillerVerifcationCode;
	}
	public int getChillerSurveyId() {
		return chillerSurveyId;
	}
	public void setChillerSurveyId(int chillerSurveyId) {
		this.chillerSurveyId = chillerSurveyId;
	}
	
	public String getcTitleAvailableOnSurvey() {
		return cTitleAvailableOnSurvey;
	}
	public void setcTitleAvailableOnSurvey(String cTitleAvailableOnSurvey) {
		this.cTitleAvailableOnSurvey = cTitleAvailableOnSurvey;
	}
	
	public Image getShopImage() {
		return shopImage;
	}
	public void setShopImage(Image shopImage) {
		this.shopImage = shopImage;
	}
/**
 * Each instance gets its own empty list, so products added to one verification never appear on
 * another.
 */
private ArrayList<SurveyDetail> productDetails=new ArrayList<SurveyDetail>();
	
	private ArrayList<ChillerSurveyPosmDetail> chillerSurveyPosmDetails=new ArrayList<ChillerSurveyPosmDetail>();
	
	public ArrayList<SurveyDetail> getProductDetails() {
		return productDetails;
	}
	public void setProductDetails(ArrayList<SurveyDetail> productDetails) {
		this.productDetails = productDetails;
	}
	
	/**
	 * Appends with no duplicate check. Adding the same detail twice leaves it in the list twice,
	 * in the order added.
	 */
	public void addProduct(SurveyDetail surveyDetail) {
		productDetails.add(surveyDetail);	
	}
	
	public ArrayList<ChillerSurveyPosmDetail> getChillerSurveyPosmDetails() {
		return chillerSurveyPosmDetails;
	}
	public void setChillerSurveyPosmDetails(ArrayList<ChillerSurveyPosmDetail> chillerSurveyPosmDetails) {
		this.chillerSurveyPosmDetails = chillerSurveyPosmDetails;
	}
	
	/**
	 * Appends to the list held at call time. After setChillerSurveyPosmDetails, new items go into
	 * the list the caller passed in.
	 */
	public void addChillerSurveyPosmDetails(ChillerSurveyPosmDetail 
			chillerSurveyPosmDetail)
	{
		chillerSurveyPosmDetails.add(chillerSurveyPosmDetail);
	}
	
	public int getMerchandiserSurveyId() {
		return merchandiserSurveyId;
	}
	public void setMerchandiserSurveyId(int merchandiserSurveyId) {
		this.merchandiserSurveyId = merchandiserSurveyId;
	}
	public int getTypeAvailableOnSurvey() {
		return typeAvailableOnSurvey;
	}
	public void setTypeAvailableOnSurvey(int typeAvailableOnSurvey) {
		this.typeAvailableOnSurvey = typeAvailableOnSurvey;
	}
	
	public int getLocationRemarkId() {
		return locationRemarkId;
	}
	public void setLocationRemarkId(int locationRemarkId) {
		this.locationRemarkId = locationRemarkId;
	}
	public int getUtilization() {
		return utilization;
	}
	public void setUtilization(int utilization) {
		this.utilization = utilization;
	}
	public ArrayList<Image> getDepthImages() {
		return depthImages;
	}
	public void setDepthImages(ArrayList<Image> depthImages) {
		this.depthImages = depthImages;
	}
	public void addDepthImage(Image image) {
		this.depthImages.add(image);
		
	}
	public String getLocationRemark() {
		return locationRemark;
	}
	
	public Image getPostImage() {
		return postImage;
	}
	public void setPostImage(Image postImage) {
		this.postImage = postImage;
	}
	public void setLocationRemark(String locationRemark) {
		this.locationRemark = locationRemark;
	}
	
	public String getAvailibiltyRemark() {
		return availibiltyRemark;
	}
	public void setAvailibiltyRemark(String availibiltyRemark) {
		this.availibiltyRemark = availibiltyRemark;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getTimeSpent() {
		return timeSpent;
	}
	public void setTimeSpent(String timeSpent) {
		this.timeSpent = timeSpent;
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

}
