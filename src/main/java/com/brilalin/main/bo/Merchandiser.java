/*
 * Merchandiser with id, full name, title and user code. Every field except fullName has a setter;
 * fullName has only a getter.
 */
package com.brilalin.main.bo;

public class Merchandiser {

    private int id;
    private String fullName;
    private String title;
    private String userCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
