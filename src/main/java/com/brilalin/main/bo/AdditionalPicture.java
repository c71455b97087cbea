/*
 * Mutable picture requirement for one category: its id, its title, and requiredPicture.
 */
package com.brilalin.main.bo;

public class AdditionalPicture {

    private int categoryId;
    private String categoryTitle;
    /**
     * requiredPicture is text, not a boolean or a count, so callers read it by comparing its value
     * as a string.
     */
    private String requiredPicture;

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

    public String getRequiredPicture() {
        return requiredPicture;
    }

    public void setRequiredPicture(String requiredPicture) {
        this.requiredPicture = requiredPicture;
    }
}
