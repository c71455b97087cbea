/*
 * One shop row for a merchandisor: ids, name and address, all strings. The merchandisor id and
 * shop address have setters only, so only shop id and name can be read back.
 */
package com.brilalin.main.bo;

public class MerchandisorShopsList {

    private String merchandisorId;
    private String shopId;
    private String shopName;
    private String shopAddress;

    public void setMerchandisorId(String merchandisorId) {
        this.merchandisorId = merchandisorId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }
}
