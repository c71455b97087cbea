/*
 * Read-only link between a TPOSM category id and a type id, under its own id. There are no
 * setters.
 */
package com.brilalin.main.bo;

public class TposmCategoryTypes {

    private int id;
    private int tposmCategoryId;
    private int tposmTypeId;

    public int getId() {
        return id;
    }

    public int getTposmCategoryId() {
        return tposmCategoryId;
    }

    public int getTposmTypeId() {
        return tposmTypeId;
    }
}
