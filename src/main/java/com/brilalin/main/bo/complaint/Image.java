/*
 * Holds a complaint image's url and capture time, both as strings; this is separate from the
 * blockbo Image class.
 */
package com.brilalin.main.bo.complaint;

public class Image {

    private String imageUrl;
    private String imageTime;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageTime() {
        return imageTime;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }
}
