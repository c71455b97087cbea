/*
 * Holds one route: an id, a title and a date, all as strings.
 */
package com.brilalin.main.bo;

public class Route {

    private String id;
    private String route_title;
    private String routeDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor names follow the field as written, getRoute_title and setRoute_title, so
     * renaming the field also changes them.
     */
    public String getRoute_title() {
        return route_title;
    }

    public void setRoute_title(String route_title) {
        this.route_title = route_title;
    }

    public String getRouteDate() {
        return routeDate;
    }

    public void setRouteDate(String routeDate) {
        this.routeDate = routeDate;
    }
}
