/*
 * Holds one record of product, group and shop values, all as Strings with plain getters and
 * setters. Values that look numeric, such as productValue, piecesValue and facingValue, are kept
 * as text, so parsing and any handling of empty values fall to callers. The class is Serializable
 * with no transient fields, so every field is included when an instance is serialized.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class TakeOff implements Serializable {

    private String rootId;
    private String productId;
    private String productTitle;
    private String groupName;
    private String groupId;
    /**
     * productValue, piecesValue and facingValue are all Strings, so null and an empty string are
     * both possible and distinct states that callers must tell apart before parsing.
     */
    private String productValue;
    private String piecesValue;
    /**
     * The field name is capitalized, so setShopId assigns it without this. because the parameter
     * shopId differs in case and does not shadow it.
     */
    private String ShopId;
    private String groupTime;
    private String facingValue;
    private String productDelivery;
    /**
     * This is raw text like the other fields, and no method here interprets it as a status.
     */
    private String groupPictureStatus;


    public String getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public String getFacingValue() {
        return facingValue;
    }

    public void setFacingValue(String facingValue) {
        this.facingValue = facingValue;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getProductDelivery() {
        return productDelivery;
    }

    public void setProductDelivery(String productDelivery) {
        this.productDelivery = productDelivery;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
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

    public String getProductValue() {
        return productValue;
    }

    public void setProductValue(String productValue) {
        this.productValue = productValue;
    }

    public String getPiecesValue() {
        return piecesValue;
    }

    public void setPiecesValue(String piecesValue) {
        this.piecesValue = piecesValue;
    }

    public String getGroupPictureStatus() {
        return groupPictureStatus;
    }

    public void setGroupPictureStatus(String groupPictureStatus) {
        this.groupPictureStatus = groupPictureStatus;
    }
}
