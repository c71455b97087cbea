/*
 * Records one TPOSM deployment line: category, type, category type id, quantity and remark as
 * ints, plus a data type string.
 */
package com.brilalin.main.bo;

public class TposmDeployment {

    private int categoryId;
    private int typeId;
    private int tposmCategoryTypeId;
    /**
     * Every field is write-only here. The quantity is stored as given, so zero or negative values
     * are not rejected.
     */
    private int quantity;
    private int remarkId;
    private String dataType;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTposmCategoryTypeId(int tposmCategoryTypeId) {
        this.tposmCategoryTypeId = tposmCategoryTypeId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
