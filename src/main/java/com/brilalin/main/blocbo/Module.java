/*
 * Module title with its optional marker, which is a string rather than a boolean.
 */
package com.brilalin.main.blocbo;

public class Module {

	private String title;
	private String optional;

	public String getTitle() {
		return title;
	}

	public String getOptional() {
		return optional;
	}
}
