/*
 * Pairs a name with an email address, both set only by the constructor.
 */
package com.brilalin.main.blocbo;

public class Email {

	private String name;
	private String email;

	public Email(String name, String email) {
		this.name = name;
		this.email = email;
	}
}
