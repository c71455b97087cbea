/*
 * Describes one captured image by url, path, capture date and time, and a type string, all plain
 * strings with getters and setters.
 */
package com.brilalin.main.bo.blockbo;

public class Image {

	private String url;
	private String time;
	/**
	 * path and url are separate fields, so one image can carry both at once.
	 */
	private String path;
	private String date;
	private String type;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
