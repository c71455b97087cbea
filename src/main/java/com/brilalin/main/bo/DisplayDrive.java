/*
 * Before and after Picture of a display drive, plus an availability string that can be set but has
 * no getter here.
 */
package com.brilalin.main.bo;

public class DisplayDrive {

    /**
     * Both pictures stay null until their setters run.
     */
    private Picture beforeImage;
    private Picture afterImage;
    private String isAvailable;

    public Picture getBeforeImage() {
        return beforeImage;
    }

    public void setBeforeImage(Picture beforeImage) {
        this.beforeImage = beforeImage;
    }

    public Picture getAfterImage() {
        return afterImage;
    }

    public void setAfterImage(Picture afterImage) {
        this.afterImage = afterImage;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }
}
