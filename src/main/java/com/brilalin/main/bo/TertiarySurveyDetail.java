/*
 * One product row in a tertiary group: a product id with facing, stock and purchased counts. All
 * are ints that start at 0 and are write-only here.
 */
package com.brilalin.main.bo;

public class TertiarySurveyDetail {

    private int productId;
    private int facing;
    private int stock;
    private int purchased;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setPurchased(int purchased) {
        this.purchased = purchased;
    }
}
