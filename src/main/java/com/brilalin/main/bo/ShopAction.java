/*
 * Five public string fields that name a shop action, with no accessors.
 */
package com.brilalin.main.bo;

public class ShopAction {

    public String shopId;
    public String rootId;
    public String shopActionId;
    public String shopActionTitle;
    public String shopActionParentTitle;
}
