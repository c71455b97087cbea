/*
 * Keeps the capture times of the first and second gondola images as strings, each set
 * independently of the other.
 */
package com.brilalin.main.bo.blockbo;

public class GondolaImages {

	private String firstGondolaImageTime;
	private String secondGondolaImageTime;

	public void setFirstGondolaImageTime(String firstGondolaImageTime) {
		this.firstGondolaImageTime = firstGondolaImageTime;
	}

	public void setSecondGondolaImageTime(String secondGondolaImageTime) {
		this.secondGondolaImageTime = secondGondolaImageTime;
	}
}
