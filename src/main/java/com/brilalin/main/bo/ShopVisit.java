/*
 * Read-only planned date and reason strings. There are no setters, and both fields start as null.
 */
package com.brilalin.main.bo;

public class ShopVisit {

    private String plannedDate;
    private String reason;

    public String getPlannedDate() {
        return plannedDate;
    }

    public String getReason() {
        return reason;
    }
}
