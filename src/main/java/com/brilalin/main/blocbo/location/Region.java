package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.blocbo.score.ScoreSummary;
import com.brilalin.main.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * the region class that contains information about
 * the regions
 */
public class Region extends Location{
    /**
     * Static, so one value is shared by every Region instance.
     */
    public static String label;
    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, only areasList and
     * scoreSummary of this class are written or read.
     */
    @Expose
    private ArrayList<Areas> areasList;
    /**
     * zone_id and zone are stored independently; neither setter changes the other, so the id can
     * disagree with the zone object.
     */
    private int zone_id;
    private String zoneTitle;
    private String regionManager;
    private String surveyorCount;
    private String shortName;
    private String active;
    private ArrayList<Email> regionManagerEmail;
    private Zone zone;
    /**
     * A plain string kept apart from regionManagerEmail; neither setter touches the other.
     */
    private String regionEmail;

    /**
     * getter to get the region email
     * @return the region email
     */
    public String getRegionEmail() {
        return regionEmail;
    }

    /**
     * setter to set the region email
     * @param regionEmail the region email
     */
    public void setRegionEmail(String regionEmail) {
        this.regionEmail = regionEmail;
    }

    @Expose
    private ScoreSummary scoreSummary;

    /**
     * getter to get the area list
     * @return the list of area in the region
     */
    public ArrayList<Areas> getAreasList() {
        return areasList;
    }

    /**
     * setter to set the list of areas
     * @param areasList the list of areas
     */
    public void setAreasList(ArrayList<Areas> areasList) {
        // Stores the caller's list itself, so later changes to it appear here.
        this.areasList = areasList;
    }

    /**
     * gets the score summary
     * @return the score summary
     */
    public ScoreSummary getScoreSummary() {
        return scoreSummary;
    }

    /**
     * sets the score summary
     * @param scoreSummary the scoresummary
     */
    public void setScoreSummary(ScoreSummary scoreSummary) {
        this.scoreSummary = scoreSummary;
    }

    /**
     * gets the region manager
     * @return the region manager
     */
    public String getRegionManager() {
        return regionManager;
    }

    /**
     * sets the name of the region manager
     * @param regionManager the name of the region manager
     */
    public void setRegionManager(String regionManager) {
        this.regionManager = regionManager;
    }

    /**
     * gets the surveyor count
     * @return the surveyor count
     */
    public String getSurveyorCount() {
        return surveyorCount;
    }

    /**
     * sets the surveyor count
     * @param surveyorCount the surveyor count
     */
    public void setSurveyorCount(String surveyorCount) {
        this.surveyorCount = surveyorCount;
    }

    /**
     * gets the short name
     * @return the short name
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * sets the short name
     * @param shortName the short name
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * gets the active state
     * @return the active state
     */
    public String getActive() {
        return active;
    }

    /**
     * sets the active state
     * @param active the active state
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * gets the zone id
     * @return the zone id
     */
    public int getZone_id() {
        return zone_id;
    }

    /**
     * sets the zone
     * @param zone_id the zone id
     */
    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    /**
     * gets the title
     * @return the title of the zone
     */
    public String getZoneTitle() {
        return zoneTitle;
    }

    /**
     * sets the title of the zone
     * @param zoneTitle the zone title
     */
    public void setZoneTitle(String zoneTitle) {
        this.zoneTitle = zoneTitle;
    }

    /**
     * gets the region manager email
     * @return the region manager email
     */
    public ArrayList<Email> getRegionManagerEmail() {
        return regionManagerEmail;
    }

    /**
     * sets the region manager email
     * @param regionManagerEmail the email of the region manager
     */
    public void setRegionManagerEmail(ArrayList<Email> regionManagerEmail) {
        this.regionManagerEmail = regionManagerEmail;
    }

    /**
     * sets the region manager email
     * @param regionManagerEmail ';' separated entries, each either "name=address" or just an address
     */
    public void setRegionManagerEmail(String regionManagerEmail) {
        // Any earlier list is discarded. Null or empty input leaves an empty list, never null.
        this.regionManagerEmail = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(regionManagerEmail)) {
            for (String email : regionManagerEmail.split(";")) {
                if (email.contains("="))
                    this.regionManagerEmail.add(new Email(email.split("=", -1)[0], email.split("=", -1)[1]));
                else
                    this.regionManagerEmail.add(new Email("", email));
            }
        }
    }

    /**
     * gets the zone
     * @return the zone
     */
    public Zone getZone() {
        return zone;
    }

    /**
     * sets the zone
     * @param zone the zone
     */
    public void setZone(Zone zone) {
        this.zone = zone;
    }
}
