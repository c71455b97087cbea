/*
 * Chiller id and title with getters and setters. The verification code can be set but has no
 * getter in this class.
 */
package com.brilalin.main.bo;

public class Chiller {

    private int id;
    private String title;
    private String chillerVerificationCode;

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

    public void setChillerVerificationCode(String chillerVerificationCode) {
        this.chillerVerificationCode = chillerVerificationCode;
    }
}
