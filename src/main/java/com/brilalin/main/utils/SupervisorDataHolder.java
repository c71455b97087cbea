/*
 * Keeps one process-wide instance, made on the first call to the synchronized getter, that holds
 * three collections behind plain getters and setters. A setter swaps the stored reference for the
 * new one and never merges it with the old. A getter hands back the live collection, so any reader
 * who changes it changes what every later reader sees.
 */
package com.brilalin.main.utils;

import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.bo.Route;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The supervisor's data loaded in memory from the database: routes, merchandisers and each
 * merchandiser's shops keyed by merchandiser id. Values stay null until the DAO has loaded them.
 */
public class SupervisorDataHolder {

    /**
     * Null until the first call to getSupervisorDataHolder, which then keeps the instance for the
     * rest of the process.
     */
    private static SupervisorDataHolder supervisorDataHolder = null;

    private Vector<Route> route;
    private Vector<Merchandisers> merchandiserList;
    /**
     * Hashtable rejects null keys and values. Looking up an id that has not been loaded returns
     * null, not an empty vector.
     */
    private Hashtable<String, Vector<MerchandisorShopsList>> merShopsListContainer;

    /**
     * Private, so the synchronized getter is the only way to get the instance.
     */
    private SupervisorDataHolder() {
    }

    /**
     * Synchronized so that two threads making the first call together still share one instance.
     */
    public static synchronized SupervisorDataHolder getSupervisorDataHolder() {
        if (supervisorDataHolder == null)
            supervisorDataHolder = new SupervisorDataHolder();

        return supervisorDataHolder;
    }

    public Vector<Route> getRoute() {
        return route;
    }

    public void setRoute(Vector<Route> route) {
        this.route = route;
    }

    public Vector<Merchandisers> getMerchandiserList() {
        return merchandiserList;
    }

    public void setMerchandiserList(Vector<Merchandisers> merchandiserList) {
        this.merchandiserList = merchandiserList;
    }

    public Hashtable<String, Vector<MerchandisorShopsList>> getMerShopsListContainer() {
        return merShopsListContainer;
    }

    public void setMerShopsListContainer(Hashtable<String, Vector<MerchandisorShopsList>> merShopsListContainer) {
        this.merShopsListContainer = merShopsListContainer;
    }
}
