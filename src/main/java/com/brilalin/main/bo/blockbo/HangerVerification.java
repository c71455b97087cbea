/*
 * Collects one hanger check: type and remark ids, pre and post images, any number of depth images,
 * and a list of SurveyDetail product rows.
 */
package com.brilalin.main.bo.blockbo;

import java.util.ArrayList;

public class HangerVerification {

	private int typeId;
	private int remarkId;
	private Image preImage;
	private Image postImage;
	/**
	 * Created empty up front so addDepthImage can append without a null check; repeated adds keep
	 * every image in call order.
	 */
	private ArrayList<Image> depthImages = new ArrayList<Image>();
	/**
	 * Unlike depthImages this list starts null and is replaced whole by setProductDetails.
	 */
	private ArrayList<SurveyDetail> productDetails;

	public void addDepthImage(Image image) {
		depthImages.add(image);
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}

	public void setPreImage(Image preImage) {
		this.preImage = preImage;
	}

	public void setPostImage(Image postImage) {
		this.postImage = postImage;
	}

	public void setProductDetails(ArrayList<SurveyDetail> productDetails) {
		this.productDetails = productDetails;
	}
}
