/*
 * Links an image id to the action id it belongs to, with a download status code.
 */
package com.brilalin.main.bo.complaint;

public class ComplaintImage {

    private int imageId;
    private int actionId;
    /**
     * downloadStatus is an int code whose values are not defined here; it reads 0 until set.
     */
    private int downloadStatus;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
