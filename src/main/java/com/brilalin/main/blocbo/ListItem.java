/*
 * Serializable id and title pair. @Expose keeps both fields when Gson serializes only annotated
 * fields.
 */
package com.brilalin.main.blocbo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ListItem implements Serializable {

	@Expose
	private int id;
	@Expose
	private String title;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
