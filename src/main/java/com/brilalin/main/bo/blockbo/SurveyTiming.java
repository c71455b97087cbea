/*
 * Records start and end times of five survey steps for one category and type: primary, secondary,
 * availability, availability count and facing. Each step has its own start and end string, set and
 * read independently. Nothing here checks that an end follows its start or that any time is
 * filled.
 */
package com.brilalin.main.bo.blockbo;

public class SurveyTiming {

	/**
	 * categoryId and typeId together say which category and type these timings belong to; both
	 * read 0 until set.
	 */
	private int categoryId;
	private int typeId;
	/**
	 * Primary step window; like every time here it is a String, so its format is whatever the
	 * caller wrote.
	 */
	private String primaryStartTime;
	private String primaryEndTime;
	/**
	 * Secondary step window, kept apart from the primary one.
	 */
	private String secondaryStartTime;
	private String secondaryEndTime;
	/**
	 * avail and availiblityCount are separate pairs, so the two availability steps are timed on
	 * their own.
	 */
	private String availStartTime;
	private String availEndTime;
	private String availiblityCountStartTime;
	private String availiblityCountEndTime;
	/**
	 * Facing step window, the last of the five pairs.
	 */
	private String facingStartTime;
	private String facingEndTime;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	/**
	 * Returns the stored string unchanged, or null if it was never set.
	 */
	public String getPrimaryStartTime() {
		return primaryStartTime;
	}

	public void setPrimaryStartTime(String primaryStartTime) {
		this.primaryStartTime = primaryStartTime;
	}

	public String getPrimaryEndTime() {
		return primaryEndTime;
	}

	/**
	 * An end time earlier than its start is accepted as is; no ordering is enforced.
	 */
	public void setPrimaryEndTime(String primaryEndTime) {
		this.primaryEndTime = primaryEndTime;
	}

	public String getSecondaryStartTime() {
		return secondaryStartTime;
	}

	public void setSecondaryStartTime(String secondaryStartTime) {
		this.secondaryStartTime = secondaryStartTime;
	}

	public String getSecondaryEndTime() {
		return secondaryEndTime;
	}

	public void setSecondaryEndTime(String secondaryEndTime) {
		this.secondaryEndTime = secondaryEndTime;
	}

	public String getAvailStartTime() {
		return availStartTime;
	}

	public void setAvailStartTime(String availStartTime) {
		this.availStartTime = availStartTime;
	}

	public String getAvailEndTime() {
		return availEndTime;
	}

	public void setAvailEndTime(String availEndTime) {
		this.availEndTime = availEndTime;
	}

	public String getAvailiblityCountStartTime() {
		return availiblityCountStartTime;
	}

	public void setAvailiblityCountStartTime(String availiblityCountStartTime) {
		this.availiblityCountStartTime = availiblityCountStartTime;
	}

	public String getAvailiblityCountEndTime() {
		return availiblityCountEndTime;
	}

	public void setAvailiblityCountEndTime(String availiblityCountEndTime) {
		this.availiblityCountEndTime = availiblityCountEndTime;
	}

	public String getFacingStartTime() {
		return facingStartTime;
	}

	public void setFacingStartTime(String facingStartTime) {
		this.facingStartTime = facingStartTime;
	}

	public String getFacingEndTime() {
		return facingEndTime;
	}

	public void setFacingEndTime(String facingEndTime) {
		this.facingEndTime = facingEndTime;
	}
}
