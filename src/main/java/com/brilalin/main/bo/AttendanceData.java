/*
 * Write-only attendance batch: a supervisor id with lists of merchandiser and supervisor
 * attendance. It is filled through setters and has no getters.
 */
package com.brilalin.main.bo;

import java.util.ArrayList;

public class AttendanceData {

    private int supervisorId;
    /**
     * The setters store the list references they are given, so later changes to those lists show
     * here.
     */
    private ArrayList<MerchandiserAttendance> merchandiserAttendances;
    private ArrayList<SupervisorAttendance> supervisorAttendances;

    public void setSupervisorId(int supervisorId) {
        this.supervisorId = supervisorId;
    }

    public void setMerchandiserAttendances(ArrayList<MerchandiserAttendance> merchandiserAttendances) {
        this.merchandiserAttendances = merchandiserAttendances;
    }

    public void setSupervisorAttendances(ArrayList<SupervisorAttendance> supervisorAttendances) {
        this.supervisorAttendances = supervisorAttendances;
    }
}
