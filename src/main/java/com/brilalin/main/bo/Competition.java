/*
 * Mutable row of a competition count for one product in one shop: shop, root and group ids, group
 * and product titles, product id and count. Every field is a String, ids and count included.
 * Comparing ids therefore compares text, and summing counts needs parsing.
 */
package com.brilalin.main.bo;

public class Competition {

    private String shopId;
    private String rootId;
    private String groupId;
    private String groupTitle;
    private String productId;
    private String productTitle;
    /**
     * A count that is null or not a number makes Integer.parseInt throw, so readers doing math on
     * it must guard for that.
     */
    private String productCount;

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

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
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

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }
}
