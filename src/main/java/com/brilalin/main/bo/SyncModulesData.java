/*
 * Groups the complaint sync data and a trade letter sync entry into one object. Each part is held
 * by reference with a plain getter and setter.
 */
package com.brilalin.main.bo;

import com.brilalin.main.bo.complaint.SyncComplaintData;

public class SyncModulesData {

    /**
     * Either part is null if its setter was never called, so readers must check before use.
     */
    private SyncComplaintData syncComplaintData;
    private SyncTradeLetter syncTradeLetter;

    public SyncComplaintData getSyncComplaintData() {
        return syncComplaintData;
    }

    public void setSyncComplaintData(SyncComplaintData syncComplaintData) {
        this.syncComplaintData = syncComplaintData;
    }

    public SyncTradeLetter getSyncTradeLetter() {
        return syncTradeLetter;
    }

    public void setSyncTradeLetter(SyncTradeLetter syncTradeLetter) {
        this.syncTradeLetter = syncTradeLetter;
    }
}
