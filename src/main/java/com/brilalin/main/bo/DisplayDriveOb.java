/*
 * Mutable row for one product of a display drive at a shop: shop, root and group ids, group name,
 * product id and title, asset availability, facing, remark id and image time. Facing is the only
 * int; every other field is a string. Unlike the count in Competition, facing needs no parsing.
 */
package com.brilalin.main.bo;

public class DisplayDriveOb {

    private String shopId;
    private String rootId;
    private String groupId;
    private String groupName;
    private String productId;
    private String productTitle;
    /**
     * Availability is text, so its values are read by comparing strings.
     */
    private String assetAvaiable;
    /**
     * Facing defaults to 0 when never set, which reads the same as a counted zero.
     */
    private int facing;
    private String remarkId;
    /**
     * Image time is plain text, and no date format is enforced.
     */
    private String imageTime;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getAssetAvaiable() {
        return assetAvaiable;
    }

    public void setAssetAvaiable(String assetAvaiable) {
        this.assetAvaiable = assetAvaiable;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    public String getImageTime() {
        return imageTime;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }
}
