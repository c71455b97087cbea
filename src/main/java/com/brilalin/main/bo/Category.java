/*
 * Carries one category record as String fields plus an int shareOfShelf, each with a getter and
 * setter and no checks or conversions. Flags such as hasSubcategories, categoryTakePicture and
 * isRtmAllocated are kept as raw text, so any reading of them as yes or no happens in the caller.
 * The class implements Serializable and declares no transient fields, so every field is written
 * when an instance is serialized, including the two post picture fields declared together.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class Category implements Serializable {

    private String categoryId;
    private String categoryName;
    /**
     * Its accessors are getChennelId and setChennelId, spelled like the field, while the
     * neighbouring name field and its accessors use channelName.
     */
    private String chennelId;
    private String channelName;
    private String hasSubcategories;
    private String categoryTakePicture;
    private String subCategoryTakePicture;
    private String assetTypeId;
    /**
     * The field name is capitalized, so setCategoryDataType writes it without this. because the
     * parameter categoryDataType is a different identifier.
     */
    private String CategoryDataType;
    private String subCategoryTitle;
    private String isRtmAllocated;
    /**
     * Both fields come from one declaration. Each starts as null and has its own getter and
     * setter.
     */
    private String postCategoryPicture, postSubCategoryPicture;
    /**
     * This is a primitive int, so it reads 0 until setShareOfShelf is called, whereas the String
     * fields read null.
     */
    private int shareOfShelf;

    public String getPostCategoryPicture() {
        return postCategoryPicture;
    }

    public void setPostCategoryPicture(String postCategoryPicture) {
        this.postCategoryPicture = postCategoryPicture;
    }

    public String getPostSubCategoryPicture() {
        return postSubCategoryPicture;
    }

    public void setPostSubCategoryPicture(String postSubCategoryPicture) {
        this.postSubCategoryPicture = postSubCategoryPicture;
    }

    public int getShareOfShelf() {
        return shareOfShelf;
    }

    public void setShareOfShelf(int shareOfShelf) {
        this.shareOfShelf = shareOfShelf;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getChennelId() {
        return chennelId;
    }

    public void setChennelId(String chennelId) {
        this.chennelId = chennelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getHasSubcategories() {
        return hasSubcategories;
    }

    public void setHasSubcategories(String hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    public String getCategoryTakePicture() {
        return categoryTakePicture;
    }

    public void setCategoryTakePicture(String categoryTakePicture) {
        this.categoryTakePicture = categoryTakePicture;
    }

    public String getSubCategoryTakePicture() {
        return subCategoryTakePicture;
    }

    public void setSubCategoryTakePicture(String subCategoryTakePicture) {
        this.subCategoryTakePicture = subCategoryTakePicture;
    }

    public String getAssetTypeId() {
        return assetTypeId;
    }

    public void setAssetTypeId(String assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public String getCategoryDataType() {
        return CategoryDataType;
    }

    public void setCategoryDataType(String categoryDataType) {
        CategoryDataType = categoryDataType;
    }

    public String getSubCategoryTitle() {
        return subCategoryTitle;
    }

    public void setSubCategoryTitle(String subCategoryTitle) {
        this.subCategoryTitle = subCategoryTitle;
    }

    public String getIsRtmAllocated() {
        return isRtmAllocated;
    }

    public void setIsRtmAllocated(String isRtmAllocated) {
        this.isRtmAllocated = isRtmAllocated;
    }
}
