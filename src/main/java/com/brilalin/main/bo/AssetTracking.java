/*
 * Mutable record of one tracked asset: asset id, utilization and remark id as ints, plus a
 * bo.blockbo Image.
 */
package com.brilalin.main.bo;

import com.brilalin.main.bo.blockbo.Image;

public class AssetTracking {

    private int assetId;
    private int utilization;
    private int remarkId;
    /**
     * The image stays null until setImage is called, so readers must check for null.
     */
    private Image image;

    public int getAssetId() {
        return assetId;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public int getUtilization() {
        return utilization;
    }

    public void setUtilization(int utilization) {
        this.utilization = utilization;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
