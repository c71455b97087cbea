/*
 * Mutable record of a product with an expiry: its id, category id, type, quantity and date, each
 * with a getter and a setter.
 */
package com.brilalin.main.blocbo;

public class ExpireProduct {

	private int id;
	private int categoryId;
	private String type;
	private int quantity;
	/**
	 * The date is kept as text, so no date format is checked here.
	 */
	private String date;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
