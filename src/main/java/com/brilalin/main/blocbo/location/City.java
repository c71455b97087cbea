package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.utils.StringUtils;

import java.util.ArrayList;

/**
 * the city class that contains information about the city
 */
public class City extends Location implements Comparable<City> {
    /**
     * Static, so one value is shared by every City instance.
     */
    public static String label;
    String holiday;
    int areaId;
    String active;
    /**
     * Kept apart from region; neither setter updates the other, so the title can differ from
     * region's own title.
     */
    private String regionTitle;
    private String cityManager;
    private ArrayList<Email> cityManagersEmail;
    private Region region;

    /**
     * getter to get the city manager
     * @return the city manager
     */
    public String getCityManager() {
        return cityManager;
    }

    /**
     * setter to set the city manager
     * @param cityManager the name of the city manager
     */
    public void setCityManager(String cityManager) {
        this.cityManager = cityManager;
    }

    /**
     * getter to get the region title
     * @return the region title
     */
    public String getRegionTitle() {
        return regionTitle;
    }

    /**
     * setter to set the region title
     * @param regionTitle the title of the region
     */
    public void setRegionTitle(String regionTitle) {
        this.regionTitle = regionTitle;
    }

    /**
     * getter to get the active state
     * @return the active state
     */
    public String getActive() {
        return active;
    }

    /**
     * setter to set the active state
     * @param active the active state
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * getter to get the area id
     * @return the area id
     */
    public int getAreaId() {
        return areaId;
    }

    /**
     * setter to set the area id
     * @param areaId the id of the area
     */
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * gets the holiday
     * @return the holiday
     */
    public String getHoliday() {
        return holiday;
    }

    /**
     * setter to set the holiday
     * @param holiday the holiday to set
     */
    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    /**
     * gets the region
     * @return the region
     */
    public Region getRegion() {
        return region;
    }

    /**
     * sets the region
     * @param region the region
     */
    public void setRegion(Region region) {
        this.region = region;
    }

    /**
     * implements the comparable interface to sort the cities by title
     * @param city the city
     * @return 1, -1 or 0 depending on how the titles compare
     */
    @Override
    public int compareTo(City city) {
        // Orders by String.compareTo on the titles, which is case-sensitive by character code, so
        // "Zeta" sorts before "alpha". Any positive or negative difference is reduced to 1 or -1.
        if(getTitle().compareTo(city.getTitle()) > 0)
            return 1;
        else
        if(getTitle().compareTo(city.getTitle()) < 0)
            return -1;
        else
            return 0;
    }

    /**
     * gets the emails of the city manager
     * @return the emails of the city managers
     */
    public ArrayList<Email> getCityManagersEmail() {
        return cityManagersEmail;
    }

    /**
     * sets the email of the city managers
     * @param cityManagersEmail the emails of the city managers
     */
    public void setCityManagersEmail(ArrayList<Email> cityManagersEmail) {
        // Stores the caller's list itself, so later changes to it appear here.
        this.cityManagersEmail = cityManagersEmail;
    }

    /**
     * sets the emails of the city managers from a string
     * @param cityManagersEmail ';' separated entries, each either "name=address" or just an address
     */
    public void setCityManagersEmail(String cityManagersEmail) {
        // Any earlier list is discarded. Null or empty input leaves an empty list, never null.
        this.cityManagersEmail = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(cityManagersEmail)) {
            for (String email : cityManagersEmail.split(";")) {
                // An entry with "=" gives the name before the first "=" and the address up to any
                // second "="; an entry without "=" gets an empty name. Entries are not trimmed.
                if (email.contains("="))
                    this.cityManagersEmail.add(new Email(email.split("=", -1)[0], email.split("=", -1)[1]));
                else
                    this.cityManagersEmail.add(new Email("", email));
            }
        }
    }
}
