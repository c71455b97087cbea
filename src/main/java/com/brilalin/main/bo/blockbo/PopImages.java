/*
 * Holds the first and second pop image times as strings plus the isDDAvalible flag, also a String.
 */
package com.brilalin.main.bo.blockbo;

public class PopImages {

	private String firstPopImageTime;
	private String secondPopImageTime;
	/**
	 * Stored as passed; nothing here limits the flag to particular values.
	 */
	private String isDDAvalible;

	public void setFirstPopImageTime(String firstPopImageTime) {
		this.firstPopImageTime = firstPopImageTime;
	}

	public void setSecondPopImageTime(String secondPopImageTime) {
		this.secondPopImageTime = secondPopImageTime;
	}

	public void setIsDDAvalible(String isDDAvalible) {
		this.isDDAvalible = isDDAvalible;
	}
}
