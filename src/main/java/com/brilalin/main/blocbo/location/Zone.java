package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.blocbo.score.ScoreSummary;
import com.brilalin.main.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * the Zone class that contains information about
 * the zone
 */
public class Zone extends Location{
    /**
     * Static, so one value is shared by every Zone instance.
     */
    public static String label;
    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, only regionList and
     * scoreSummary of this class are written or read.
     */
    @Expose
    private ArrayList<Region> regionList;
    private String zoneManager;
    /**
     * Independent of active; isActive reads only active, so changing this value does not affect
     * it.
     */
    private String zoneActive;
    private String active;
    private ArrayList<Email> zoneManagersEmail;
    private ArrayList<Email> zoneCCEmails;
    private String zoneEmail;
    @Expose
    private ScoreSummary scoreSummary;

    /**
     * getter to get the zone email
     * @return the zone email
     */
    public String getZoneEmail() {
        return zoneEmail;
    }

    /**
     * setter to set the zone email
     * @param zoneEmail the zone email
     */
    public void setZoneEmail(String zoneEmail) {
        this.zoneEmail = zoneEmail;
    }

    /**
     * getter to get the region list
     * @return the list of the region list
     */
    public ArrayList<Region> getRegionList() {
        return regionList;
    }

    /**
     * setter to set the region list
     * @param regionList the region list
     */
    public void setRegionList(ArrayList<Region> regionList) {
        // Stores the caller's list itself, so later changes to it appear here.
        this.regionList = regionList;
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
     * @param scoreSummary the score summary
     */
    public void setScoreSummary(ScoreSummary scoreSummary) {
        this.scoreSummary = scoreSummary;
    }

    /**
     * gets the zone manager
     * @return the name of the zone manager
     */
    public String getZoneManager() {
        return zoneManager;
    }

    /**
     * sets the zone manager
     * @param zoneManager the name of the zone manager
     */
    public void setZoneManager(String zoneManager) {
        this.zoneManager = zoneManager;
    }

    /**
     * gets the active state of the zone
     * @return the zone active value
     */
    public String getZoneActive() {
        return zoneActive;
    }

    /**
     * sets the active zone
     * @param zoneActive the tells if the zone is active
     */
    public void setZoneActive(String zoneActive) {
        this.zoneActive = zoneActive;
    }

    /**
     * checks the boolean state of the active state
     * @return true if the active state is "Y" (ignoring case)
     */
    public boolean isActive() {
        // Only "Y" or "y" counts as active; null, empty, "yes" or "N" all give false. The separate
        // zoneActive field is not consulted here.
        return !StringUtils.isNullOrEmptyString(active) && active.equalsIgnoreCase("Y");
    }

    /**
     * sets the active state
     * @param active the active state
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * getter to get the email of the zone manager
     * @return the email of the zone manager
     */
    public ArrayList<Email> getZoneManagersEmail() {
        return zoneManagersEmail;
    }

    /**
     * setter to set the email of the zone manager
     * @param zoneManagersEmail the email of the zone manager
     */
    public void setZoneManagersEmail(ArrayList<Email> zoneManagersEmail) {
        this.zoneManagersEmail = zoneManagersEmail;
    }

    /**
     * sets the emails of the zone manager from a string
     * @param zoneManagersEmail ';' separated entries, each either "name=address" or just an address
     */
    public void setZoneManagersEmail(String zoneManagersEmail) {
        // Any earlier list is discarded. Null or empty input leaves an empty list, never null.
        this.zoneManagersEmail = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(zoneManagersEmail)) {
            for (String email : zoneManagersEmail.split(";")) {
                if (email.contains("="))
                    this.zoneManagersEmail.add(new Email(email.split("=", -1)[0], email.split("=", -1)[1]));
                else
                    this.zoneManagersEmail.add(new Email("", email));
            }
        }
    }

    /**
     * gets the zone CC emails
     * @return the cc emails
     */
    public ArrayList<Email> getZoneCCEmails() {
        return zoneCCEmails;
    }

    /**
     * sets the cc email
     * @param zoneCCEmails the cc emails
     */
    public void setZoneCCEmails(ArrayList<Email> zoneCCEmails) {
        this.zoneCCEmails = zoneCCEmails;
    }

    /**
     * sets the zone cc emails from a string
     * @param zoneCCEmails ';' separated entries, each either "name=address" or just an address
     */
    public void setZoneCCEmails(String zoneCCEmails) {
        // Any earlier cc list is discarded. Null or empty input leaves an empty list, never null.
        this.zoneCCEmails = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(zoneCCEmails)) {
            for (String email : zoneCCEmails.split(";")) {
                // An entry with "=" gives the name before the first "=" and the address up to any
                // second "="; an entry without "=" gets an empty name.
                if (email.contains("="))
                    this.zoneCCEmails.add(new Email(email.split("=", -1)[0], email.split("=", -1)[1]));
                else
                    this.zoneCCEmails.add(new Email("", email));
            }
        }
    }
}
