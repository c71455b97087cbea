/*
 * Mutable record for one type entry: id, title, remark type id, a free string value, order number,
 * category map id and quantity.
 */
package com.brilalin.main.bo;

public class TposmType {

    private int id;
    private String title;
    private int remarkTypeId;
    /**
     * value1 is held as an untyped String; any conversion to a number or flag is left to callers.
     */
    private String value1;
    private int orderNo;
    private int categoryMapId;
    /**
     * Quantity is kept apart from the id fields, and being an int it reads 0 until set.
     */
    private int quantity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRemarkTypeId() {
        return remarkTypeId;
    }

    public void setRemarkTypeId(int remarkTypeId) {
        this.remarkTypeId = remarkTypeId;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public int getCategoryMapId() {
        return categoryMapId;
    }

    public void setCategoryMapId(int categoryMapId) {
        this.categoryMapId = categoryMapId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
