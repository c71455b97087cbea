/*
 * Carries one planogram record: four integer ids, an active flag and a creation time, the last two
 * as text. Each int field reads 0 until its setter runs.
 */
package com.brilalin.main.bo;

public class Planogram {

    private int channelId;
    private int assetId;
    private int complaintActionId;
    private int imageId;
    /**
     * The active flag is a String, not a boolean, so any check depends on the exact text stored.
     */
    private String active;
    private String createdDateTime;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getAssetId() {
        return assetId;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public int getComplaintActionId() {
        return complaintActionId;
    }

    public void setComplaintActionId(int complaintActionId) {
        this.complaintActionId = complaintActionId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Only a getter exists for createdDateTime. On an instance built with new and the setters in
     * this class, it stays null.
     */
    public String getCreatedDateTime() {
        return createdDateTime;
    }
}
