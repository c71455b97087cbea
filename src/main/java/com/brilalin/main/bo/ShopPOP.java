/*
 * Keeps a before time and an after time as two strings. Nothing here compares them or checks their
 * format.
 */
package com.brilalin.main.bo;

public class ShopPOP {

    private String beforeTime;
    private String afterTime;

    public String getBeforeTime() {
        return beforeTime;
    }

    public void setBeforeTime(String beforeTime) {
        this.beforeTime = beforeTime;
    }

    public String getAfterTime() {
        return afterTime;
    }

    public void setAfterTime(String afterTime) {
        this.afterTime = afterTime;
    }
}
