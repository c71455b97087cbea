/*
 * Holds one message with an id, title and description.
 */
package com.brilalin.main.model;

public class Message {

    private int id;
    /**
     * An unset title or description reads null, and an unset id reads 0.
     */
    private String title;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
