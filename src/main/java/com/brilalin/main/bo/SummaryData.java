/*
 * Holds an item count and a quantity as ints, with a sale figure as text. The ints start at 0 and
 * the sale at null.
 */
package com.brilalin.main.bo;

public class SummaryData {

    private int item;
    private int quantity;
    private String sale;

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }
}
