/*
 * Holds the values entered for one product, keyed by productId: availability, must-have value,
 * stock count and a chiller type id, all as strings.
 */
package com.brilalin.main.bo;

public class PruductsValues {

    private String productId;
    private String availableValue;
    private String mustHaveValue;
    /**
     * stockCount is text, so any arithmetic on it needs a parse step that can fail on empty or
     * non-numeric input.
     */
    private String stockCount;
    private String chillerTypeId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAvailableValue() {
        return availableValue;
    }

    public void setAvailableValue(String availableValue) {
        this.availableValue = availableValue;
    }

    public String getMustHaveValue() {
        return mustHaveValue;
    }

    public void setMustHaveValue(String mustHaveValue) {
        this.mustHaveValue = mustHaveValue;
    }

    public String getStockCount() {
        return stockCount;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    /**
     * chillerTypeId can be set but not read back through this class.
     */
    public void setChillerTypeId(String chillerTypeId) {
        this.chillerTypeId = chillerTypeId;
    }
}
