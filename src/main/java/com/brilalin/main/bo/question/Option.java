/*
 * Describes one answer option: id, title, a conditional field id, and takePicture, active and
 * default flags held as strings.
 */
package com.brilalin.main.bo.question;

public class Option {

    private int id;
    private String title;
    /**
     * conditionalFieldId is an int, so an option without one reads 0.
     */
    private int conditionalFieldId;
    private String takePicture;
    private String active;
    /**
     * Like the other flags, defaultOption is text rather than a boolean and reads null when never
     * filled.
     */
    private String defaultOption;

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

    public int getConditionalFieldId() {
        return conditionalFieldId;
    }

    public void setConditionalFieldId(int conditionalFieldId) {
        this.conditionalFieldId = conditionalFieldId;
    }

    public String getTakePicture() {
        return takePicture;
    }

    public void setTakePicture(String takePicture) {
        this.takePicture = takePicture;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getDefaultOption() {
        return defaultOption;
    }
}
