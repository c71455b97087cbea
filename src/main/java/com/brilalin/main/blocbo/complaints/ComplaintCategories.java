/*
 * Complaint category with title and instruction text, linked to its ComplaintGroup by groupId.
 */
package com.brilalin.main.blocbo.complaints;

public class ComplaintCategories {

	private int id;
	private String title;
	private int groupId;
	private String instruction;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getGroupId() {
		return groupId;
	}

	public String getInstruction() {
		return instruction;
	}
}
