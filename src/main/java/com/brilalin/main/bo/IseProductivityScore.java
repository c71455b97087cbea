/*
 * Name and score pair, both strings, with getters only.
 */
package com.brilalin.main.bo;

public class IseProductivityScore {

    private String name;
    private String score;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
