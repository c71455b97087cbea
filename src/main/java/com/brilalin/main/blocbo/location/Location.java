/*
 * Mutable id and title base for location types. The @Expose fields stay in Gson output when it
 * exposes only annotated fields.
 */
package com.brilalin.main.blocbo.location;

import com.google.gson.annotations.Expose;

public class Location {

    @Expose
    protected int id;
    @Expose
    protected String title;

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
}
