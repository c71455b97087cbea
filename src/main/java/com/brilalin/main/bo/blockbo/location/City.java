/*
 * A city location that adds manager, region and holiday fields to the inherited id and title,
 * renders a small JSON string, and orders itself by title.
 */
package com.brilalin.main.bo.blockbo.location;

import com.brilalin.main.blocbo.location.Location;
import com.brilalin.main.blocbo.location.Region;
import org.json.JSONException;
import org.json.JSONObject;

public class City extends Location implements Comparable <City> {
	public static String label;
	
	private String cityManager;
	private Region region;
	private String regionTitle;
	String active;
	int areaId;
	String holiday;
	
	public String getCityManager() {
		return cityManager;
	}
	public void setCityManager(String cityManager) {
		this.cityManager = cityManager;
	}
	public String getRegionTitle() {
		return regionTitle;
	}
	public void setRegionTitle(String regionTitle) {
		this.regionTitle = regionTitle;
	}
	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
	}
	public int getAreaId() {
		return areaId;
	}
	
	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
	public String getHoliday() {
		return holiday;
	}
	public void setHoliday(String holiday) {
		this.holiday = holiday;
	}
	
	@Override
	public String toString() {
		// Only the inherited id (turned into a string by id+"") and title go into the JSON, under
		// the keys id and cityName; a JSONException is printed and the object built so far is
		// still returned.
		JSONObject JsonResponse = new JSONObject();
		try { 
			JsonResponse.put("id", id+"");
			JsonResponse.put("cityName", title);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return JsonResponse.toString();
	}
	
	public Region getRegion() {
		return region;
	}
	public void setRegion(Region region) {
		this.region = region;
	}
	
	/**
	 * Orders cities by title as plain String comparison reduced to -1, 0 or 1; for example "Abu"
	 * against "Ajman" gives -1 because 'b' sorts before 'j'.
	 */
	public int compareTo(City city){
		if(this.getTitle().compareTo(city.getTitle())>0)
			return 1;
		else if(this.getTitle().compareTo(city.getTitle())<0)
			return -1;
		else
			return 0;
	}

}
