/*
 * Product entry inside a ChannelCategoryData list: map id, title, desired facing and depth as
 * ints. mustHave is kept as a string and isCompetition as an int.
 */
package com.brilalin.main.blocbo;

public class MapProduct {

	private int productMapId;
	private String title;
	private String mustHave;
	private int desiredFacing;
	private int depth;
	private int isCompetition;

	public int getProductMapId() {
		return productMapId;
	}

	public String getTitle() {
		return title;
	}

	public String getMustHave() {
		return mustHave;
	}

	public int getDesiredFacing() {
		return desiredFacing;
	}

	public int getDepth() {
		return depth;
	}

	public int getIsCompetition() {
		return isCompetition;
	}
}
