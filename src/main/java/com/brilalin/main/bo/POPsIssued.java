/*
 * Mutable per-route counts of issued posters, banners, buntings and shelf talkers.
 */
package com.brilalin.main.bo;

public class POPsIssued {

    private int routeId;
    /**
     * The counts are ints that default to 0, so a type never set reads the same as none issued.
     * Nothing here rejects a negative value.
     */
    private int posters;
    private int banners;
    private int buntings;
    private int shelfTalkers;

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getPosters() {
        return posters;
    }

    public void setPosters(int posters) {
        this.posters = posters;
    }

    public int getBanners() {
        return banners;
    }

    public void setBanners(int banners) {
        this.banners = banners;
    }

    public int getBuntings() {
        return buntings;
    }

    public void setBuntings(int buntings) {
        this.buntings = buntings;
    }

    public int getShelfTalkers() {
        return shelfTalkers;
    }

    public void setShelfTalkers(int shelfTalkers) {
        this.shelfTalkers = shelfTalkers;
    }
}
