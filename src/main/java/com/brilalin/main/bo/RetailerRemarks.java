/*
 * Pairs a remark id with a remarksAvailable string, both text. The meaning of the second one's
 * values is set by its callers, not here.
 */
package com.brilalin.main.bo;

public class RetailerRemarks {

    private String remarkId;
    private String remarksAvailable;

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    public String getRemarksAvailable() {
        return remarksAvailable;
    }

    public void setRemarksAvailable(String remarksAvailable) {
        this.remarksAvailable = remarksAvailable;
    }
}
