/*
 * Holds a converted-shop string and a list of ShopVisit entries; getShopVisitsList hands back the
 * same list object, so changes to it show here.
 */
package com.brilalin.main.bo;

import java.util.ArrayList;

public class UnCapturedShops {

    private String convertedShop;
    private ArrayList<ShopVisit> shopVisitsList;

    public String getConvertedShop() {
        return convertedShop;
    }

    public ArrayList<ShopVisit> getShopVisitsList() {
        return shopVisitsList;
    }
}
