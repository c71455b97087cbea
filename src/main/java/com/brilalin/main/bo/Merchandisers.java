/*
 * Merchandiser id and name, both strings. Unlike in Merchandiser, the id here is text rather than
 * an int.
 */
package com.brilalin.main.bo;

public class Merchandisers {

    private String merchandiserId;
    private String merchandiserName;

    public String getMerchandiserId() {
        return merchandiserId;
    }

    public void setMerchandiserId(String merchandiserId) {
        this.merchandiserId = merchandiserId;
    }

    public String getMerchandiserName() {
        return merchandiserName;
    }

    public void setMerchandiserName(String merchandiserName) {
        this.merchandiserName = merchandiserName;
    }
}
