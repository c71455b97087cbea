/*
 * A surveyor's full name with a numeric sync status; both are exposed through getters only.
 */
package com.brilalin.main.bo.blockbo;

public class SurveyorSync {

	private String fullName;
	private int syncStatus;

	public String getFullName() {
		return fullName;
	}

	public int getSyncStatus() {
		return syncStatus;
	}
}
