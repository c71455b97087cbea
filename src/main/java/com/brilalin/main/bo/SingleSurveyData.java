package com.brilalin.main.bo;

import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.utils.DeviceStatus;

import java.util.ArrayList;

/**
 * Gathers a surveyor, a date string and a device status with five lists: check-in stats, TPOSM
 * loading entries, supervisor attendance, qualitative measures and loading images. It has setters
 * only, so nothing in this class reads the data back.
 */
public class SingleSurveyData {

    private Surveyor surveyor;
    private String date;
    private DeviceStatus deviceStatus;
    /**
     * Each list is stored by reference as passed. A list left unset stays null rather than empty.
     */
    private ArrayList<CheckInStat> checkInStatList;
    private ArrayList<TposmLoading> tposmLoadingList;
    /**
     * attendanceList holds SupervisorAttendance entries, and each entry carries its own date
     * alongside the top-level date field.
     */
    private ArrayList<SupervisorAttendance> attendanceList;
    private ArrayList<QualitativeMeasures> qualitativeMeasures;
    /**
     * loadingDataImageList uses the blockbo Image type imported above. That is a different class
     * from the complaint Image held by SyncTradeLetter.
     */
    private ArrayList<Image> loadingDataImageList;

    public void setSurveyor(Surveyor surveyor) {
        this.surveyor = surveyor;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setCheckInStatList(ArrayList<CheckInStat> checkInStatList) {
        this.checkInStatList = checkInStatList;
    }

    public void setTposmLoadingList(ArrayList<TposmLoading> tposmLoadingList) {
        this.tposmLoadingList = tposmLoadingList;
    }

    public void setAttendanceList(ArrayList<SupervisorAttendance> attendanceList) {
        this.attendanceList = attendanceList;
    }

    public void setQualitativeMeasures(ArrayList<QualitativeMeasures> qualitativeMeasures) {
        this.qualitativeMeasures = qualitativeMeasures;
    }

    public void setLoadingDataImageList(ArrayList<Image> loadingDataImageList) {
        this.loadingDataImageList = loadingDataImageList;
    }
}
