package com.brilalin.main.utils;

/**
 * The supervisor's visit of a merchandiser's shop: route, merchandiser, shop, remark, visit time
 * and shop picture. One instance is reached through getDataContainer(); destroySuperContainer()
 * drops it, so the next call starts with every value empty.
 */
public class SuperUploadAbleDataConteiner {

    private static SuperUploadAbleDataConteiner dataContainer = null;

    private String selectedRootId;
    private String selectedMerchandisorId;
    private String selectedShopId;
    private int remarksId;
    private String shopTimeStamp;
    private byte[] shopImage;

    private SuperUploadAbleDataConteiner() {
    }

    public static synchronized SuperUploadAbleDataConteiner getDataContainer() {
        if (dataContainer == null)
            dataContainer = new SuperUploadAbleDataConteiner();

        return dataContainer;
    }

    /**
     * Forgets the whole selection. References already held to the old instance keep its values.
     */
    public void destroySuperContainer() {
        synchronized (SuperUploadAbleDataConteiner.class) {
            dataContainer = null;
        }
    }

    public String getSelectedRootId() {
        return selectedRootId;
    }

    public void setSelectedRootId(String selectedRootId) {
        this.selectedRootId = selectedRootId;
    }

    public String getSelectedMerchandisorId() {
        return selectedMerchandisorId;
    }

    public void setSelectedMerchandisorId(String selectedMerchandisorId) {
        this.selectedMerchandisorId = selectedMerchandisorId;
    }

    public String getSelectedShopId() {
        return selectedShopId;
    }

    public void setSelectedShopId(String selectedShopId) {
        this.selectedShopId = selectedShopId;
    }

    public int getRemarksId() {
        return remarksId;
    }

    public void setRemarksId(int remarksId) {
        this.remarksId = remarksId;
    }

    public String getShopTimeStamp() {
        return shopTimeStamp;
    }

    public void setShopTimeStamp(String shopTimeStamp) {
        this.shopTimeStamp = shopTimeStamp;
    }

    public byte[] getShopImage() {
        return shopImage;
    }

    public void setShopImage(byte[] shopImage) {
        this.shopImage = shopImage;
    }
}
