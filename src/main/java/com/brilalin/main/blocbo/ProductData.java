/*
 * Title, category and asset type id are protected with no accessors, so only subclasses or package
 * code can reach them. Quantity is a string.
 */
package com.brilalin.main.blocbo;

public class ProductData {

	protected String title;
	protected String category;
	protected String assetTypeId;
	private String quantity;

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
}
