package com.brilalin.main.blocbo;

/**
 * The profile sends only the image id, so the image is an id and title item.
 */
public class Planogram {

	private Channel channel;
	private ListItem image;
	private int assetTypeId;
	private int complaintGroupId;
	private int questionCategoryId;
	private int shopId;
	private String type;

	public Channel getChannel() {
		return channel;
	}

	public ListItem getImage() {
		return image;
	}

	public int getAssetTypeId() {
		return assetTypeId;
	}

	public int getComplaintGroupId() {
		return complaintGroupId;
	}

	public int getQuestionCategoryId() {
		return questionCategoryId;
	}

	public int getShopId() {
		return shopId;
	}

	public String getType() {
		return type;
	}
}
