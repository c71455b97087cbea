/*
 * Exposes a title and a score string through getters only, with no setters.
 */
package com.brilalin.main.bo;

public class ProductivityScore {

    private String title;
    private String score;

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }
}
