/*
 * Mutable holder for one loading entry: category, type and tposmCategoryTypeId ids, a quantity,
 * and a product type and date kept as plain strings.
 */
package com.brilalin.main.bo;

public class TposmLoading {

    private int categoryId;
    private int typeId;
    private int tposmCategoryTypeId;
    /**
     * Quantity is an int with no range check, so zero or negative values are stored as given.
     */
    private int quantity;
    private String productType;
    /**
     * The date is stored as passed; nothing here parses or checks its format.
     */
    private String date;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTposmCategoryTypeId() {
        return tposmCategoryTypeId;
    }

    public void setTposmCategoryTypeId(int tposmCategoryTypeId) {
        this.tposmCategoryTypeId = tposmCategoryTypeId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
