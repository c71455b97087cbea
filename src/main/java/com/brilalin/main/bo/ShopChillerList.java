/*
 * Holds one chiller record for a shop visit. It has a row id, shop and root ids, the chiller's id,
 * title and remark id, capture times, image bytes, a verification code and image, two int
 * counters, and start and end times. Every field except the image bytes has a getter and setter;
 * shopChillerImage can only be set. All times are strings, so any ordering or duration needs
 * parsing by the caller.
 */
package com.brilalin.main.bo;

public class ShopChillerList {

    /**
     * id is an int that defaults to 0, separate from the string shopChillerId.
     */
    private int id;
    private String shopId;
    private String rootId;
    private String shopChillerId;
    private String shopChillerTitle;
    private String shopChillerRemakrId;
    private String shopChillerTime;
    /**
     * The image bytes have no getter here. The verification image, by contrast, is held as a
     * string, not as bytes.
     */
    private byte[] shopChillerImage;
    private String chillerModifiedType;
    private String chillerAfterTime;
    private String chillerVerificationCode;
    private String chillerVerificationImage;
    /**
     * chillerQuestion and chillerUtilization are ints defaulting to 0, so an unset value reads as
     * 0.
     */
    private int chillerQuestion;
    private int chillerUtilization;
    /**
     * startTime and endTime are free text. Nothing here checks that the end comes after the start.
     */
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getShopChillerId() {
        return shopChillerId;
    }

    public void setShopChillerId(String shopChillerId) {
        this.shopChillerId = shopChillerId;
    }

    public String getShopChillerTitle() {
        return shopChillerTitle;
    }

    public void setShopChillerTitle(String shopChillerTitle) {
        this.shopChillerTitle = shopChillerTitle;
    }

    public String getShopChillerRemakrId() {
        return shopChillerRemakrId;
    }

    public void setShopChillerRemakrId(String shopChillerRemakrId) {
        this.shopChillerRemakrId = shopChillerRemakrId;
    }

    public String getShopChillerTime() {
        return shopChillerTime;
    }

    public void setShopChillerTime(String shopChillerTime) {
        this.shopChillerTime = shopChillerTime;
    }

    /**
     * Keeps the caller's array itself, so later writes to that array change this record.
     */
    public void setShopChillerImage(byte[] shopChillerImage) {
        this.shopChillerImage = shopChillerImage;
    }

    public String getChillerModifiedType() {
        return chillerModifiedType;
    }

    public void setChillerModifiedType(String chillerModifiedType) {
        this.chillerModifiedType = chillerModifiedType;
    }

    public String getChillerAfterTime() {
        return chillerAfterTime;
    }

    public void setChillerAfterTime(String chillerAfterTime) {
        this.chillerAfterTime = chillerAfterTime;
    }

    public String getChillerVerificationCode() {
        return chillerVerificationCode;
    }

    public void setChillerVerificationCode(String chillerVerificationCode) {
        this.chillerVerificationCode = chillerVerificationCode;
    }

    public String getChillerVerificationImage() {
        return chillerVerificationImage;
    }

    public void setChillerVerificationImage(String chillerVerificationImage) {
        this.chillerVerificationImage = chillerVerificationImage;
    }

    public int getChillerQuestion() {
        return chillerQuestion;
    }

    public void setChillerQuestion(int chillerQuestion) {
        this.chillerQuestion = chillerQuestion;
    }

    public int getChillerUtilization() {
        return chillerUtilization;
    }

    public void setChillerUtilization(int chillerUtilization) {
        this.chillerUtilization = chillerUtilization;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
