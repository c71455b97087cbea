/*
 * Mutable record that ties an image key and url to a survey. The survey is held both by local
 * surveyId and by serverSurveyId.
 */
package com.brilalin.main.blocbo;

public class ImageData {

	private String key;
	private String url;
	private int surveyId;
	private int serverSurveyId;
	/**
	 * Any int is stored as given, and the meaning of each status value comes from the code that
	 * writes it.
	 */
	private int syncStatus;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public int getServerSurveyId() {
		return serverSurveyId;
	}

	public void setServerSurveyId(int serverSurveyId) {
		this.serverSurveyId = serverSurveyId;
	}

	public int getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(int syncStatus) {
		this.syncStatus = syncStatus;
	}
}
