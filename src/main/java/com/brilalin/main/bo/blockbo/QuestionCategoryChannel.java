/*
 * Maps one question category to one channel by their ids, with its own id for the mapping row.
 */
package com.brilalin.main.bo.blockbo;

public class QuestionCategoryChannel {

	private int id;
	private int questionCategoryId;
	/**
	 * All three ids are ints, so any that is never set reads 0.
	 */
	private int channelId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getQuestionCategoryId() {
		return questionCategoryId;
	}

	public void setQuestionCategoryId(int questionCategoryId) {
		this.questionCategoryId = questionCategoryId;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
}
