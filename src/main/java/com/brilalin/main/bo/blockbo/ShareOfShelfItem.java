/*
 * Measures one item within a survey: its id, title and survey id, plus width and height for the
 * item and for competition, all as floats.
 */
package com.brilalin.main.bo.blockbo;

public class ShareOfShelfItem {

	private int id;
	/**
	 * surveyId is a String here while MarketIntelligenceImages and SecondaryDisplay keep survey
	 * ids as int, so comparing them needs a conversion.
	 */
	private String surveyId;
	private String title;
	/**
	 * Width and height are stored separately; nothing here multiplies them into an area or checks
	 * their units.
	 */
	private float sosWidth;
	private float sosHeight;
	private float competitionWidth;
	private float competitionHeight;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(String surveyId) {
		this.surveyId = surveyId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getSosWidth() {
		return sosWidth;
	}

	public void setSosWidth(float sosWidth) {
		this.sosWidth = sosWidth;
	}

	public float getSosHeight() {
		return sosHeight;
	}

	public void setSosHeight(float sosHeight) {
		this.sosHeight = sosHeight;
	}

	public float getCompetitionWidth() {
		return competitionWidth;
	}

	public void setCompetitionWidth(float competitionWidth) {
		this.competitionWidth = competitionWidth;
	}

	public float getCompetitionHeight() {
		return competitionHeight;
	}

	public void setCompetitionHeight(float competitionHeight) {
		this.competitionHeight = competitionHeight;
	}
}
