/*
 * Holds one time-changed value as a string, with a getter and setter.
 */
package com.brilalin.main.bo;

public class TimeLog {

    private String timechanged;

    public String getTimechanged() {
        return timechanged;
    }

    public void setTimechanged(String timechanged) {
        this.timechanged = timechanged;
    }
}
