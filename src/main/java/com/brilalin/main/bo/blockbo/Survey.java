/*
 * Holds one shop survey visit as a mutable bean: who surveyed (a Surveyor), which Shop, the route,
 * timings, location, flags, and the images, display drives, remarks and extra pictures gathered on
 * it. Most accessors just store and return references, so lists and maps passed in or handed out
 * stay shared with the caller. Time fields are stored as null when empty and are passed through
 * Utils.normalizeHours on read. Y/N flags are turned into booleans by a case-insensitive
 * comparison with "Y". Identity for equals and hashCode is the id alone, and toString gives a
 * one-line JSON summary that needs surveyor, shop and shopImage to be set.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.bo.POPsIssued;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Survey {
	
	/**
	 * Status values. A new survey starts with status holding the same text as TAG_UNVERIFIED
	 * because of the field default, and setStatus accepts any string without a check.
	 */
	public static final String TAG_UNVERIFIED = "unverified";
	public static final String TAG_VERIFIED = "verified";

	private int id;
	private POPsIssued poPsIssued;

	private ArrayList<String> timeChangeList;
	
	private int type;
	private Surveyor surveyor;
	private Shop shop;
	private int routeId;
	private String status = "unverified";
	private int remarkId;
	private Image shopImage;
	private String remarksTitle;
	private Image image;
	private String visitTime;
	private String endTime;
	private String isCompetitionActive;
	/**
	 * Starts as "N", while the other Y/N flag strings start as null.
	 */
	private String isChillerVerificationActive = "N";
	private String hangerAvailability;
	private String isDisplayDriveActive;
	private int competitionGroupId;
	private PopImages popImage;
	/**
	 * Maps a question id to its answer id, so each question keeps one answer.
	 */
	private HashMap<Integer, Integer> rtmRemarks;
	private int clientSurveyId;
	private String isOffTakeDelivered;
	private String isRedFlag;
	private GondolaImages gondolaImage;

	public GondolaImages getGondolaImage() {
		return gondolaImage;
	}

	public void setGondolaImage(GondolaImages gondolaImage) {
		this.gondolaImage = gondolaImage;
	}

	public String getIsRedFlag() {
		return isRedFlag;
	}

	public void setIsRedFlag(String isRedFlag) {
		this.isRedFlag = isRedFlag;
	}

	public int getClientSurveyId() {
		return clientSurveyId;
	}

	public void setClientSurveyId(int clientSurveyId) {
		this.clientSurveyId = clientSurveyId;
	}

	public POPsIssued getPoPsIssued() {
		return poPsIssued;
	}

	public void setPoPsIssued(POPsIssued poPsIssued) {
		this.poPsIssued = poPsIssued;
	}

	public ArrayList<String> getTimeChangeList() {
		return timeChangeList;
	}

	public void setTimeChangeList(ArrayList<String> timeChangeList) {
		this.timeChangeList = timeChangeList;
	}

	private String locationUpdate;
	private String imei;
	private Integer gpsStatus;
	private Integer ofROute;
	
	private String version;

	private String longitude;

	private String latitude;


	/**
	 * Both lists are created with the object, so addDisplayDrive and addretailerRemarks work on a
	 * new survey without any setter call first.
	 */
	ArrayList<DisplayDrive> displayDriveList = new ArrayList<DisplayDrive>();
	ArrayList<Remarks> retailerRemarksList = new ArrayList<Remarks>();
	
	private ArrayList<AdditionalPicture> additionalPicturesList;

	/**
	 * Creates the containers that the add methods and getters rely on, so a fresh survey has an
	 * empty pop image holder, remark map and picture list rather than nulls.
	 */
	public Survey() {
		competitionGroupId = 0;
		popImage = new PopImages();
		rtmRemarks = new HashMap<Integer, Integer>();
		additionalPicturesList = new ArrayList<AdditionalPicture>();
		gpsStatus = Integer.valueOf(1); // using gps by default
		ofROute = Integer.valueOf(0);  // 0 means not off route
	}

	public Integer getGpsStatus() {
		return gpsStatus;
	}

	public void setGpsStatus(Integer gpsStatus) {
		this.gpsStatus = gpsStatus;
	}

	public Integer getOfROute() {
		return ofROute;
	}

	public void setOfROute(Integer ofROute) {
		this.ofROute = ofROute;
	}

	public ArrayList<AdditionalPicture> getAdditionalPicturesList() {
		return additionalPicturesList;
	}

	public void setAdditionalPicturesList(
			ArrayList<AdditionalPicture> additionalPicturesList) {
		this.additionalPicturesList = additionalPicturesList;
	}

	/**
	 * Returns null when no end time is stored. Otherwise the stored text goes through
	 * Utils.normalizeHours on every read, so the raw value stays in the field and only the
	 * returned value is normalized.
	 */
	public String getEndTime() {
		if (!Utils.isNullOrEmptyString(endTime)) {
			return Utils.normalizeHours(endTime);
		}
		return null;
	}

	/**
	 * Input that Utils.isNullOrEmptyString flags is stored as null, so an empty string is never
	 * kept.
	 */
	public void setEndTime(String endTime) {
		if (!Utils.isNullOrEmptyString(endTime))
			this.endTime = endTime;
		else
			this.endTime = null;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * A second answer for the same questionId replaces the first because HashMap.put overwrites;
	 * for example, addRtmRemark(3, 7) followed by addRtmRemark(3, 9) leaves 3 mapped to 9.
	 */
	public void addRtmRemark(int questionId, int answerId) {
		this.rtmRemarks.put(questionId, answerId);
	}

	/**
	 * Returns the live map, so changes the caller makes show up in this survey.
	 */
	public HashMap<Integer, Integer> getRtmRemarks() {
		return rtmRemarks;
	}

	public void setRtmRemarks(HashMap<Integer, Integer> rtmRemarks) {
		this.rtmRemarks = rtmRemarks;
	}

	public String getIsDisplayDriveActive() {
		return isDisplayDriveActive;
	}

	public void setIsDisplayDriveActive(String isDisplayDriveActive) {
		this.isDisplayDriveActive = isDisplayDriveActive;
	}

	public PopImages getPopImage() {
		return popImage;
	}

	public void setPopImage(PopImages popImage) {
		this.popImage = popImage;
	}

	public void addretailerRemarks(Remarks remarks) {
		this.retailerRemarksList.add(remarks);
	}

	public ArrayList<Remarks> getRetailerRemarksList() {
		return retailerRemarksList;
	}

	/**
	 * Keeps the given list itself, so later addretailerRemarks calls add to the caller's list.
	 */
	public void setRetailerRemarksList(ArrayList<Remarks> retailerRemarks) {
		this.retailerRemarksList = retailerRemarks;
	}

	public ArrayList<DisplayDrive> getDisplayDriveList() {
		return displayDriveList;
	}

	/**
	 * Keeps the given list itself, so later addDisplayDrive calls add to the caller's list.
	 */
	public void setDisplayDriveList(ArrayList<DisplayDrive> dislpayDrive) {
		this.displayDriveList = dislpayDrive;
	}

	public void addDisplayDrive(DisplayDrive displayDrive) {
		this.displayDriveList.add(displayDrive);
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getRemarksTitle() {
		return remarksTitle;
	}

	public void setRemarksTitle(String remarksTitle) {
		this.remarksTitle = remarksTitle;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public Image getShopImage() {
		return shopImage;
	}

	public void setShopImage(Image shopImage) {
		this.shopImage = shopImage;
	}

	public Shop getShop() {
		return shop;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public Surveyor getSurveyor() {
		return surveyor;
	}

	public void setSurveyor(Surveyor auditor) {
		this.surveyor = auditor;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getRouteId() {
		return routeId;
	}

	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	/**
	 * Follows the same rule as getEndTime: returns null when nothing is stored, and otherwise the
	 * stored visit time normalized by Utils.normalizeHours.
	 */
	public String getVisittime() {
		if (!Utils.isNullOrEmptyString(visitTime)) {
			return Utils.normalizeHours(visitTime);
		}
		return null;
	}

	public void setVisittime(String visittime) {
		if (Utils.isNullOrEmptyString(visittime))
			this.visitTime = null;
		else
			this.visitTime = visittime;
	}

	public int getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	private int channelId;

	public String getIsOffTakeDelivered() {
		return isOffTakeDelivered;
	}

	public void setIsOffTakeDelivered(String isOffTakeDelivered) {
		this.isOffTakeDelivered = isOffTakeDelivered;
	}

	/**
	 * Returns true only when locationUpdate equals "Y" ignoring case, so "y" gives true while "N",
	 * an empty string or null give false.
	 */
	public boolean isLocationUpdated() {
		if (!Utils.isNullOrEmptyString(locationUpdate)) {
			return locationUpdate.equalsIgnoreCase("Y");
		}
		return false;
	}

	public void setLocationUpdate(String locationUpdate) {
		this.locationUpdate = locationUpdate;
	}

	public String getIsCompetitionActive() {
		return isCompetitionActive;
	}

	/**
	 * Boolean view of isCompetitionActive using the same "Y" rule as isLocationUpdated, while
	 * getIsCompetitionActive returns the raw text.
	 */
	public boolean issCompetitionActive() {
		if (!Utils.isNullOrEmptyString(isCompetitionActive)) {
			return isCompetitionActive.equalsIgnoreCase("Y");
		}
		return false;
	}

	public void setIsCompetitionActive(String isCompetitionActive) {
		this.isCompetitionActive = isCompetitionActive;
	}

	public String getIsChillerVerificationActive() {
		return isChillerVerificationActive;
	}

	public void setIsChillerVerificationActive(
			String isChillerVerificationActive) {
		this.isChillerVerificationActive = isChillerVerificationActive;
	}

	public int getCompetitionGroupId() {
		return competitionGroupId;
	}

	public void setCompetitionGroupId(int competitionGroupId) {
		this.competitionGroupId = competitionGroupId;
	}

	public String getHangerAvailability() {
		return hangerAvailability;
	}

	public void setHangerAvailability(String hangerAvailability) {
		this.hangerAvailability = hangerAvailability;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Builds a JSON summary from the surveyor id, shop id, route, remark, raw visit time and the
	 * shop image url and time, then ends it with a newline. It reads surveyor, shop and shopImage
	 * directly, so all three must be set first. visitTime here is the stored value, not the
	 * normalized one from getVisittime, and when it is null org.json's put leaves that key out.
	 */
	public String toString() {
		JSONObject obj = new JSONObject();
		try {

			obj.put("surveyorId", surveyor.getId());
			obj.put("surveyShopId", shop.getId());
			obj.put("routeId", routeId);
			obj.put("remarkId", remarkId);
			obj.put("visittime", visitTime);
			obj.put("shopImageUrl", shopImage.getUrl());
			obj.put("shopImageDatetime", shopImage.getTime());

		} catch (JSONException e) {
			// On a JSONException the trace is printed, and the keys already put are still
			// returned.
			e.printStackTrace();
		}

		return obj.toString() + "\n";
	}

	/**
	 * Uses only id, which matches equals; for example, id 5 gives 31 * 1 + 5 = 36.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	/**
	 * Two surveys are equal when they are of exactly the same class and have the same id, and
	 * every other field is ignored. Surveys that still hold the default id 0 therefore all compare
	 * equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Survey other = (Survey) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
