/*
 * Read-only shop id with all of its category ids held in one string. Nothing here splits that
 * string.
 */
package com.brilalin.main.bo;

public class RedFlagShop {

    private int shopId;
    private String categoryIds;

    public int getShopId() {
        return shopId;
    }

    public String getCategoryIds() {
        return categoryIds;
    }
}
