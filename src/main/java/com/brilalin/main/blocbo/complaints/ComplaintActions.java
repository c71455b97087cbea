/*
 * Complaint action with id and title, linked to its category by complaintCategoryId.
 */
package com.brilalin.main.blocbo.complaints;

public class ComplaintActions {

	private int id;
	private String title;
	private int complaintCategoryId;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getComplaintCategoryId() {
		return complaintCategoryId;
	}
}
