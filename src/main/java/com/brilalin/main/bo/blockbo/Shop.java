/*
 * Holds one shop record: identity and address, coordinates, channel, route, city, area and region
 * ids, merchandiser, module assignments, the chiller, hanger, competition and off-take flags, and
 * visit and re-registration state. Six fields carry @Expose (id, shop_name, channelId,
 * channelName, shopStatus, projectName), so a Gson instance set to require that annotation writes
 * only those. Most members just read or write a field. The behaviour beyond that is small: the
 * latitude and longitude getters turn null into an empty string and store it, and toString writes
 * four fields as JSON. setChiller_id accepts a value and keeps nothing.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.blocbo.location.Region;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Shop  {
	@Expose
	private int id;
	@Expose
	private String shop_name;
	
	private String shop_address;
	private String shop_code;
	private int surveyor_route_id;
	private int city_id;
	/**
	 * Coordinates are held as strings and never parsed here. Their getters never return null.
	 */
	private String longitude;
	private String latitude;
	@Expose
	private int channelId;
	@Expose
	private String channelName;
	/**
	 * Every new Shop starts with status 2, while the other int fields start at 0.
	 */
	@Expose
	private int shopStatus = 2;
	private String shopImage;
	private String converted;
	private String visited;
	private String landmark;
	private String isNewShop;
	private String m_code;
	private String merchandiserName;
	private String area;
	private String distribution;
	private String asm;
	private int areaId;
	/**
	 * The modules string and the shopModules map are set on their own. Changing one does not
	 * update the other. Only this string appears in toString, under the key "Modules".
	 */
	private String modules;
	/**
	 * Maps a string key to a list of integers. It stays null until setShopModules is called, and
	 * the getter returns the map itself.
	 */
	private HashMap<String,ArrayList<Integer>>shopModules;
	private String rtmRemarks;
	private String routesTitle;
	@Expose
	private String projectName;
	private String assetsTypeIds;
	private String competitionGroupId;
	private String competitionGroupName;
	private String isDisplayDrive;
	private String offTakeGroupId;
	private String offTakeGroupName;
	private String isOffTakeActive;
	private String cityName;
	/**
	 * These chiller and hanger flags are ints, while isChillerAvailable and hangerAvailable are
	 * strings. Each keeps the type it has, and none is derived from another.
	 */
	private int isChillerVerification;
	private int isChillerAllocated  ;
    /**
     * region_id and region are separate fields. Setting the Region object does not change
     * region_id, and setting the id does not change the object.
     */
    private int region_id;
	private Region region;
	private String visitDate;
	/**
	 * A plain number set by the caller. Nothing here counts shops to fill it.
	 */
	private int shopCount; 
	private String tradeLetter;
	private int isHangerAllocated;
	private String isCompetitionActive;
	private String hangerAvailable;
	private String isChillerAvailable;
	/**
	 * Defaults to 0 until set, alongside a re-registration status string that starts as null.
	 */
	private int reRegistrationRemarkId;
	private String reRegisteredStatus;
	

    
    
	public int getReRegistrationRemarkId() {
		return reRegistrationRemarkId;
	}
	public void setReRegistrationRemarkId(int reRegistrationRemarkId) {
		this.reRegistrationRemarkId = reRegistrationRemarkId;
	}
	public String getReRegisteredStatus() {
		return reRegisteredStatus;
	}
	public void setReRegisteredStatus(String reRegisteredStatus) {
		this.reRegisteredStatus = reRegisteredStatus;
	}
	public String getConverted() {
		return converted;
	}
	public void setConverted(String converted) {
		this.converted = converted;
	}
	public String getVisited() {
		return visited;
	}
	public void setVisited(String visited) {
		this.visited = visited;
	}
	public String getLandmark() {
		return landmark;
	}
	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getIsNewShop() {
		return isNewShop;
	}
	public void setIsNewShop(String isNewShop) {
		this.isNewShop = isNewShop;
	}
	public HashMap<String, ArrayList<Integer>> getShopModules() {
		return shopModules;
	}
	public void setShopModules(HashMap<String, ArrayList<Integer>> shopModules) {
		this.shopModules = shopModules;
	}
	public String getRtmRemarks() {
		return rtmRemarks;
	}
	public void setRtmRemarks(String rtmRemarks) {
		this.rtmRemarks = rtmRemarks;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
 
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getIsChillerAvailable() {
		return isChillerAvailable;
	}
	public void setIsChillerAvailable(String isChillerAvailable) {
		this.isChillerAvailable = isChillerAvailable;
	}
	public String getHangerAvailable() {
		return hangerAvailable;
	}
	public void setHangerAvailable(String hangerAvailable) {
		this.hangerAvailable = hangerAvailable;
	}
	public Region getRegion() {
		return region;
	}
	public void setRegion(Region region) {
		this.region = region;
	}
	public String getTradeLetter() {
		return tradeLetter;
	}
	public void setTradeLetter(String tradeLetter) {
		this.tradeLetter = tradeLetter;
	}
	public int getIsHangerAllocated() {
		return isHangerAllocated;
	}
	public void setIsHangerAllocated(int isHangerAllocated) {
		this.isHangerAllocated = isHangerAllocated;
	}
	public String getVisitDate() {
		return visitDate;
	}
	public void setVisitDate(String visitDate) {
		this.visitDate = visitDate;
	}
	public String getCompetitionGroupId() {
		return competitionGroupId;
	}
	public void setCompetitionGroupId(String competitionGroupId) {
		this.competitionGroupId = competitionGroupId;
	}
	public String getIsCompetitionActive() {
		return isCompetitionActive;
	}
	public void setIsCompetitionActive(String isCompetitionActive) {
		this.isCompetitionActive = isCompetitionActive;
	}
	public String getCompetitionGroupName() {
		return competitionGroupName;
	}
	public void setCompetitionGroupName(String competitionGroupName) {
		this.competitionGroupName = competitionGroupName;
	}
	public String getAsm() {
		return asm;
	}
	public void setAsm(String asm) {
		this.asm = asm;
	}
	public int getSurveyor_route_id() {
		return surveyor_route_id;
	}
	public void setSurveyor_route_id(int surveyor_route_id) {
		this.surveyor_route_id = surveyor_route_id;
	}
	public int getCity_id() {
		return city_id;
	}
	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}
	public int getRegion_id() {
		return region_id;
	}
	public void setRegion_id(int region_id) {
		this.region_id = region_id;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public String getShop_address() {
		return shop_address;
	}
	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}
	public String getShop_code() {
		return shop_code;
	}
	public void setShop_code(String shop_code) {
		this.shop_code = shop_code;
	}
	public String getDistribution() {
		return distribution;
	}
	public void setDistribution(String distribution) {
		this.distribution = distribution;
	}
	public int getAreaId() {
		return areaId;
	}
	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
	public String getRoutesTitle() {
		return routesTitle;
	}
	public void setRoutesTitle(String routesTitle) {
		this.routesTitle = routesTitle;
	}
	public String getAssetsTypeIds() {
		return assetsTypeIds;
	}
	public void setAssetsTypeIds(String assetsTypeIds) {
		this.assetsTypeIds = assetsTypeIds;
	}
	public int getChannelId() {
		return channelId;
	}
	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
	public String getIsDisplayDrive() {
		return isDisplayDrive;
	}
	public void setIsDisplayDrive(String isDisplayDrive) {
		this.isDisplayDrive = isDisplayDrive;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public int getIsChillerAllocated() {
		return isChillerAllocated;
	}
	public void setIsChillerAllocated(int isChillerAllocated) {
		this.isChillerAllocated = isChillerAllocated;
	}
	
	
	public String getIsOffTakeActive() {
		return isOffTakeActive;
	}
	public void setIsOffTakeActive(String isOffTakeActive) {
		this.isOffTakeActive = isOffTakeActive;
	}
	public String getOffTakeGroupId() {
		return offTakeGroupId;
	}
	public void setOffTakeGroupId(String offTakeGroupId) {
		this.offTakeGroupId = offTakeGroupId;
	}
	public String getOffTakeGroupName() {
		return offTakeGroupName;
	}
	public void setOffTakeGroupName(String offTakeGroupName) {
		this.offTakeGroupName = offTakeGroupName;
	}
	public int getIsChillerVerification() {
		return isChillerVerification;
	}
	public void setIsChillerVerification(int isChillerVerification) {
		this.isChillerVerification = isChillerVerification;
	}
	public String getM_code() {
		return m_code;
	}
	public void setM_code(String m_code) {
		this.m_code = m_code;
	}
	public String getMerchandiserName() {
		return merchandiserName;
	}
	public void setMerchandiserName(String merchandiserName) {
		this.merchandiserName = merchandiserName;
	}
	
	@Override
	public String toString(){
		JSONObject json=new JSONObject();
		try {
			// The id is put as a string, so id 42 appears as "42", while shopCount goes in as a
			// number.
			json.put("id", ""+id);
			// In org.json, putting a null value removes the key. So a shop with no name or no
			// modules string yields JSON without "shop_name" or "Modules".
			json.put("shop_name",shop_name);
			json.put("Modules",modules);
			json.put("shopCount",shopCount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json.toString();
	}
	
	public String getLongitude() {
		// A null longitude is replaced with "" and stored back into the field, so the first read
		// changes the object's state. A later setLongitude(null) stores null again until the next
		// read.
		if(longitude==null){
		longitude="";
		}
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		// Same rule as longitude: null becomes "" and stays in the field after the read.
		if(latitude==null){
		latitude="";
		}	
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getShopImage() {
		return shopImage;
	}
	public void setShopImage(String shopImage) {
		this.shopImage = shopImage;
	}
	public String getModules() {
		return modules;
	}
	public void setModules(String modules) {
		this.modules = modules;
	}
	public int getShopCount() {
		return shopCount;
	}
	public void setShopCount(int shopCount) {
		this.shopCount = shopCount;
	}
	/**
	 * No field is written, so every getter returns the same values before and after this call,
	 * whatever int is passed.
	 */
	public void setChiller_id(int parseInt) {
		// The chiller id is not kept on the shop.
	}
	
	
}
