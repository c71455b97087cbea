package com.brilalin.main.utils;

import java.util.ArrayList;

/**
 * Memory state and installed applications of the device, sent with the single survey upload.
 * Memory is in megabytes.
 */
public class DeviceStatus {

    private long totalMemory;
    private double availableMemory;
    private ArrayList<String> installedApplicationArrayList;

    public void setTotalMemory(long totalMemory) {
        this.totalMemory = totalMemory;
    }

    public void setAvailableMemory(double availableMemory) {
        this.availableMemory = availableMemory;
    }

    public void setInstalledApplicationArrayList(ArrayList<String> installedApplicationArrayList) {
        this.installedApplicationArrayList = installedApplicationArrayList;
    }
}
