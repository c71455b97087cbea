/*
 * A title with an integer count. The count starts at 0 and is stored as given, negative values
 * included.
 */
package com.brilalin.main.bo;

public class RouteInfo {

    private String title;
    private int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
