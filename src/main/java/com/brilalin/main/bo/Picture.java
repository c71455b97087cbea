/*
 * Pairs raw image bytes with a time string, with no check or conversion of either.
 */
package com.brilalin.main.bo;

public class Picture {

    private byte[] picture;
    private String pictureTime;

    public byte[] getPicture() {
        return picture;
    }

    /**
     * Stores the array reference itself, not a copy, so later writes to the caller's array show
     * through getPicture.
     */
    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public String getPictureTime() {
        return pictureTime;
    }

    public void setPictureTime(String pictureTime) {
        this.pictureTime = pictureTime;
    }
}
