/*
 * Ties a hanger type and title to a shop and a route. Every field is an int id except the title.
 */
package com.brilalin.main.bo;

public class ShopHanger {

    private int shopId;
    private int routeId;
    /**
     * hangerType is an int code. This class gives no meaning to its values, and a new instance
     * holds 0.
     */
    private int hangerType;
    private String hangerTitle;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getHangerType() {
        return hangerType;
    }

    public void setHangerType(int hangerType) {
        this.hangerType = hangerType;
    }

    public String getHangerTitle() {
        return hangerTitle;
    }

    public void setHangerTitle(String hangerTitle) {
        this.hangerTitle = hangerTitle;
    }
}
