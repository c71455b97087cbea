/*
 * Plain holder for one shop record: route, owner and contact details, location text and image
 * URLs, filled through setters and read back through getters without any checks or conversion.
 */
package com.brilalin.main.ui;

public class Shop {

    /**
     * Local record id; merchShopId and merchSurveyorId below it are separate ints reachable only
     * through their setters.
     */
    private int id;
    private int merchShopId;
    private int merchSurveyorId;
    private String project;
    /**
     * The one numeric field offered through both a getter and a setter besides the local id.
     */
    private int routeId;
    private String ownerName;
    private String address;
    private String cnic;
    private String mobile;
    private String shopName;
    /**
     * Kept as text rather than a boolean; the class applies no format to it.
     */
    private String isNewShop;
    private int channelId;
    /**
     * Both coordinates are stored as strings exactly as given; nothing here parses or range-checks
     * them.
     */
    private String latitude;
    private String longitutde;
    /**
     * The two image locations are exposed only through getters.
     */
    private String ownerImageUrl;
    private String shopFasciaUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchShopId(int merchShopId) {
        this.merchShopId = merchShopId;
    }

    public void setMerchSurveyorId(int merchSurveyorId) {
        this.merchSurveyorId = merchSurveyorId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setIsNewShop(String isNewShop) {
        this.isNewShop = isNewShop;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitutde(String longitutde) {
        this.longitutde = longitutde;
    }

    public String getOwnerImageUrl() {
        return ownerImageUrl;
    }

    public String getShopFasciaUrl() {
        return shopFasciaUrl;
    }
}
