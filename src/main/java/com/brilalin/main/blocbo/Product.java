package com.brilalin.main.blocbo;

/**
 * The off-take title reads rangType and the competition title rangeType; the profile carries both.
 */
public class Product {

	private int id;
	private String title;
	private String range;
	private String rangeType;
	private String rangType;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getRange() {
		return range;
	}

	public String getRangeType() {
		return rangeType;
	}

	public String getRangType() {
		return rangType;
	}
}
