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
}
