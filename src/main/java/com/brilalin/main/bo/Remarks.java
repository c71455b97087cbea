/*
 * Describes one remark option: its id and title, the remark type's id and title, an action type, a
 * flag string and an asset type id. All are strings with plain accessors.
 */
package com.brilalin.main.bo;

public class Remarks {

    private String remarkId;
    private String remarkTitle;
    private String remarkTypeId;
    private String remarkTypeTitle;
    private String actionType;
    /**
     * isSKDNaActive is a flag held as text, so checks compare strings, not booleans.
     */
    private String isSKDNaActive;
    private String assetTypeId;

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    public String getRemarkTitle() {
        return remarkTitle;
    }

    public void setRemarkTitle(String remarkTitle) {
        this.remarkTitle = remarkTitle;
    }

    public String getRemarkTypeId() {
        return remarkTypeId;
    }

    public void setRemarkTypeId(String remarkTypeId) {
        this.remarkTypeId = remarkTypeId;
    }

    public String getRemarkTypeTitle() {
        return remarkTypeTitle;
    }

    public void setRemarkTypeTitle(String remarkTypeTitle) {
        this.remarkTypeTitle = remarkTypeTitle;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getIsSKDNaActive() {
        return isSKDNaActive;
    }

    public void setIsSKDNaActive(String isSKDNaActive) {
        this.isSKDNaActive = isSKDNaActive;
    }

    /**
     * assetTypeId has a setter but no getter in this class, so it can be written here but not read
     * back through this type.
     */
    public void setAssetTypeId(String assetTypeId) {
        this.assetTypeId = assetTypeId;
    }
}
