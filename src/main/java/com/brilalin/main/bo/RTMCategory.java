/*
 * Links a category id and its title to a remark id. The int ids default to 0 until set.
 */
package com.brilalin.main.bo;

public class RTMCategory {

    private int categoryId;
    private String categoryTitle;
    /**
     * Each instance pairs a category with exactly one remark id, so several remarks for one
     * category need several instances.
     */
    private int remarkId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }
}
