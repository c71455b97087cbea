package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.blocbo.score.ScoreSummary;
import com.brilalin.main.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * the Areas class that contains information
 * about the area
 */
public class Areas extends Location{
    /**
     * Static, so one value is shared by every Areas instance rather than held per area.
     */
    public static String label;
    /**
     * Kept apart from city; neither setCityId nor setCity updates the other, so the two can
     * disagree.
     */
    private int cityId;
    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, only asmName, scoreSummary and
     * distributionList of this class are written or read. The other fields are skipped.
     */
    @Expose
    private String asmName;
    private String asmEmail;
    private String surveyorsList;
    private String areaName;
    private City city;
    private int totalShops;
    private String activeAreas;
    private Region region;
    private String enableEmail;
    private String selected;
    @Expose
    private ScoreSummary scoreSummary;
    public ArrayList<Distribution> getDistributionList() {
        return distributionList;
    }

    public void setDistributionList(ArrayList<Distribution> distributionList) {
        // Stores the given list itself, not a copy, so later changes made by the caller show up
        // here.
        this.distributionList = distributionList;
    }

    @Expose
    private ArrayList<Distribution> distributionList;
    private ArrayList<Email> areaCClist;

    /**
     * gets the area name
     * @return the area name
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     * sets the name of the area
     * @param areaName the name of the area
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }


    /**
     * getter to get the score summary
     * @return the score summary
     */
    public ScoreSummary getScoreSummary() {
        return scoreSummary;
    }

    /**
     * getter to get the city id
     * @return the city id
     */
    public int getCityId() {
        return cityId;
    }

    /**
     * setter to set the city id
     * @param cityId the city id
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * getter to get the area title
     * @return the area title
     */
    public String getAreaTitle() {
        return getTitle();
    }

    /**
     * setter function to set the area title
     * @param areaTitle the area title
     */
    public void setAreaTitle(String areaTitle) {
        // This stores into title, but getAreaTitle reads back asmName instead whenever asmName is
        // non-null.
        setTitle(areaTitle);
    }

    /**
     * setter function to set the score summary
     * @param scoreSummary the score summmary
     */
    public void setScoreSummary(ScoreSummary scoreSummary) {
        this.scoreSummary = scoreSummary;
    }

    /**
     * getter to get the total shops
     * @return the total shops
     */
    public int getTotalShops() {
        return totalShops;
    }

    /**
     * setter to set the total shops
     * @param totalShops the total stores
     */
    public void setTotalShops(int totalShops) {
        this.totalShops = totalShops;
    }

    /**
     * getter to get the active areas
     * @return the active area
     */
    public String getActiveAreas() {
        return activeAreas;
    }

    /**
     * setter to set the active area
     * @param activeAreas the active areas
     */
    public void setActiveAreas(String activeAreas) {
        this.activeAreas = activeAreas;
    }

    /**
     * getter to get the enable email value
     * @return the enable email value
     */
    public String getEnableEmail() {
        return enableEmail;
    }

    /**
     * setter to set the enable email value
     * @param enableEmail the enable email value
     */
    public void setEnableEmail(String enableEmail) {
        this.enableEmail = enableEmail;
    }

    /**
     * getter to get the id
     * @return the id of the area
     */
    @Override
    public int getId() {
        return id;
    }

    /**
     * setter to set the id
     * @param id the id of the area
     */
    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * getter for the title of the field area
     * @return the title of the field area
     */
    @Override
    public String getTitle() {
        // A non-null asmName takes precedence over the stored title. So getAreaTitle returns
        // asmName even after setAreaTitle. With asmName null and title "North" the result is
        // "North". With both null it is "" rather than null.
        return (asmName == null) ? ((title != null) ? title : "") : asmName;
    }

    /**
     * setter for the title of the area
     * @param title the title of the area
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * gets the field area manager
     * @return the name of the field area manager
     */
    public String getAsmName() {
        return asmName;
    }

    /**
     * sets the field area manager
     * @param asmName the name of the field area manager
     */
    public void setAsmName(String asmName) {
        this.asmName = asmName;
    }

    /**
     * gets the email of the field area manager
     * @return the email of the field area manager
     */
    public String getAsmEmail() {
        return asmEmail;
    }

    /**
     * sets the email of the field area manager
     * @param asmEmail the email of the field area manager
     */
    public void setAsmEmail(String asmEmail) {
        this.asmEmail = asmEmail;
    }

    /**
     * gets the city
     * @return the city
     */
    public City getCity() {
        return city;
    }

    /**
     * sets the city
     * @param city the city
     */
    public void setCity(City city) {
        this.city = city;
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
     * gets the list of cc emails of the area
     * @return the cc emails of the area
     */
    public ArrayList<Email> getAreaCClist() {
        // Returns the stored list itself, so changes made through it alter this area's cc list.
        return areaCClist;
    }

    /**
     * sets the list of cc emails of the area
     * @param areaCClist the cc emails of the area
     */
    public void setAreaCClist(ArrayList<Email> areaCClist) {
        this.areaCClist = areaCClist;
    }

    /**
     * sets the list of cc emails of the area
     * @param areaEmailList ';' separated entries, each either "name=address" or just an address
     */
    public void setAreaEmailList(String areaEmailList) {
        // The list is always replaced, so earlier entries are discarded. Null or empty input
        // leaves an empty list, never null.
        areaCClist = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(areaEmailList)) {
            for (String email : areaEmailList.split(";")) {
                if (email.contains("="))
                    areaCClist.add(new Email(email.split("=", -1)[0], email.split("=", -1)[1]));
                else
                    areaCClist.add(new Email("", email));
            }
        }

    }

    /**
     * gets the list of surveyors
     * @return the surveyors list
     */
    public String getSurveyorsList() {
        return surveyorsList;
    }

    /**
     * sets the list of surveyors
     * @param surveyorsList the surveyors list
     */
    public void setSurveyorsList(String surveyorsList) {
        this.surveyorsList = surveyorsList;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
