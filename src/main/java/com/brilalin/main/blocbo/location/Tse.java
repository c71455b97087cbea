package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.utils.StringUtils;

import java.util.ArrayList;

/**
 * the Tse class that contains information about the Tse
 */
public class Tse extends Location{
    /**
     * Stored apart from area; setArea never updates it.
     */
    private int regionId;
    private Areas area;
    private String email;
    private ArrayList<Email> tseCClist;

    /**
     * gets the region id
     * @return the id of the region
     */
    public int getRegionId() {
        return regionId;
    }

    /**
     * sets the region id
     * @param regionId the region id
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * gets the area
     * @return the areas of the Tse
     */
    public Areas getArea() {
        return area;
    }

    /**
     * sets the area of the Tse
     * @param area the area of the Tse
     */
    public void setArea(Areas area) {
        this.area = area;
    }

    /**
     * gets the email
     * @return the email of the tse
     */
    public String getEmail() {
        return email;
    }

    /**
     * sets the email of the tse
     * @param email the email of the tse
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * gets the cc emails of the tse
     * @return the list of cc emails of the tse
     */
    public ArrayList<Email> getTseCClist() {
        return tseCClist;
    }

    /**
     * sets the cc email
     * @param tseCClist ';' separated entries, each either "name=address" or just an address
     */
    public void setTseCClist(String tseCClist) {
        // Any earlier list is discarded. Null or empty input gives an empty list, never null.
        this.tseCClist = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(tseCClist)) {
            for (String email : tseCClist.split(";")) {
                // The name is the text before the first "=" and the address is the text up to any
                // second "="; without "=", the name is empty. Entries are not trimmed.
                if (email.contains("="))
                    this.tseCClist.add(new Email(email.split("=", -1)[0], email.split("=", -1)[1]));
                else
                    this.tseCClist.add(new Email("", email));
            }
        }
    }
}
