/*
 * Top level of the complaint data: a group id and a title.
 */
package com.brilalin.main.blocbo.complaints;

public class ComplaintGroup {

	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
