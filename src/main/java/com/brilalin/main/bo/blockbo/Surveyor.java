/*
 * Holds a surveyor's profile: identity, contact details, region and city placement, supervisor,
 * app and update bookkeeping, and the shops assigned. Every field is a plain value that is set and
 * read through accessors with no checks, so flags such as active, selected and isUploadAllowed
 * stay as whatever strings the caller stores. Survey reads the id through getId when it writes its
 * own JSON. toString writes a short JSON made of the id, code and name only.
 */
package com.brilalin.main.bo.blockbo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Surveyor {
	private int id;
	private String m_code;
	private int type;
	private String fullName;
	/**
	 * Stored and returned as given; nothing in this class changes the count.
	 */
	private int updateCount;

	private int cityId;
	private String cityName;
	private String asmName;
	private int region_id;
	private String region;
	private String distributions;
	private String cnic;
	private String email;
	private String phone;
	private String active;
	private String appVersion;
	private String createdDatetime;
	private String lastUpdateRoute;
	private String lastUpdateProduct;
	private String zone;

	/**
	 * Held by reference: setShopList keeps the caller's list, getShopList returns that same list,
	 * and the field stays null until it is set.
	 */
	private ArrayList<Shop> shopList;

	private int supervisorId;

	/**
	 * These flag strings are carried as stored, and no accessor here turns them into booleans.
	 */
	private String selected;
	private String isUploadAllowed;
	private String workStatus;
	private int merchandiserId;
	private String password;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getMerchandiserId() {
		return merchandiserId;
	}

	public void setMerchandiserId(int merchandiserId) {
		this.merchandiserId = merchandiserId;
	}

	public String getWorkStatus() {
		return workStatus;
	}

	public void setWorkStatus(String workStatus) {
		this.workStatus = workStatus;
	}

	public String getIsUploadAllowed() {
		return isUploadAllowed;
	}

	public void setIsUploadAllowed(String isUploadAllowed) {
		this.isUploadAllowed = isUploadAllowed;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public String getActive() {
		return active;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getAsmName() {
		return asmName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public int getSupervisorId() {
		return supervisorId;
	}

	public void setSupervisorId(int supervisorId) {
		this.supervisorId = supervisorId;
	}

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCreatedDatetime() {
		return createdDatetime;
	}

	public String getDistributions() {
		return distributions;
	}

	public String getEmail() {
		return email;
	}

	public int getId() {
		return id;
	}

	public String getM_code() {
		return m_code;
	}

	public String getPhone() {
		return phone;
	}

	public String getRegion() {
		return region;
	}

	public int getRegion_id() {
		return region_id;
	}

	public ArrayList<Shop> getShopList() {
		return shopList;
	}

	public int getType() {
		return type;
	}

	public int getUpdateCount() {
		return updateCount;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setAsmName(String asmName) {
		this.asmName = asmName;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCreatedDatetime(String createdDatetime) {
		this.createdDatetime = createdDatetime;
	}

	public void setDistributions(String distributions) {
		this.distributions = distributions;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setM_code(String m_code) {
		this.m_code = m_code;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCnic() {
		return cnic;
	}

	/**
	 * The parameter is assigned to the field without using this, which works because its name
	 * differs in case from cnic.
	 */
	public void setCnic(String cNIC) {
		cnic = cNIC;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRegion_id(int region_id) {
		this.region_id = region_id;
	}

	public void setShopList(ArrayList<Shop> shopList) {
		this.shopList = shopList;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdateCount(int updateCount) {
		this.updateCount = updateCount;
	}

	/**
	 * Held as plain text; nothing in this class parses or compares these values.
	 */
	public String getLastUpdateRoute() {
		return lastUpdateRoute;
	}

	public void setLastUpdateRoute(String lastUpdateRoute) {
		this.lastUpdateRoute = lastUpdateRoute;
	}

	public String getLastUpdateProduct() {
		return lastUpdateProduct;
	}

	public void setLastUpdateProduct(String lastUpdateProduct) {
		this.lastUpdateProduct = lastUpdateProduct;
	}

	/**
	 * Writes id as a string, so id 42 becomes "42" rather than the number 42, and adds only mCode
	 * and fullName besides. A null m_code or fullName is left out by org.json's put. On a
	 * JSONException the trace is printed and the partial object is returned.
	 */
	public String toString() {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("id", "" + id);
			jobj.put("mCode", m_code);
			jobj.put("fullName", fullName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobj.toString();
	}

	/**
	 * The zone is text stored and returned as given, separate from region and region_id.
	 */
	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

}
