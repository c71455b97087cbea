/*
 * Describes one question category: id, title, a questionCategoryId, a parent id, planogram and
 * optional flags as strings, and an order id.
 */
package com.brilalin.main.bo.blockbo;

public class QuestionCategory {

	private int id;
	private String title;
	private int questionCategoryId;
	/**
	 * parentId is an int, so a category whose parent was never set reads 0.
	 */
	private int parentId;
	/**
	 * hasPlanogram and optional are String flags, so callers compare text rather than booleans,
	 * and an unset flag reads null.
	 */
	private String hasPlanogram;
	private String optional;
	private int orderId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getQuestionCategoryId() {
		return questionCategoryId;
	}

	public void setQuestionCategoryId(int questionCategoryId) {
		this.questionCategoryId = questionCategoryId;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public String getHasPlanogram() {
		return hasPlanogram;
	}

	public void setHasPlanogram(String hasPlanogram) {
		this.hasPlanogram = hasPlanogram;
	}

	public String getOptional() {
		return optional;
	}

	public void setOptional(String optional) {
		this.optional = optional;
	}

	public int getOrderId() {
		return orderId;
	}
}
