/*
 * Pairs a title with a score; the score is a String, so it keeps whatever text is set rather than
 * a number.
 */
package com.brilalin.main.bo.blockbo;

public class Score {

	private String title;
	private String score;

	public String getTitle() {
		return title;
	}

	public String getScore() {
		return score;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
