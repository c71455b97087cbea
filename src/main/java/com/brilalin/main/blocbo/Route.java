/*
 * Route with id, title and date text and its own Shop list. LoadProfile holds routes in routeList.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

public class Route {

	private int id;
	private String route_title;
	private String routeDate;
	private ArrayList<Shop> shopList;

	public int getId() {
		return id;
	}

	public String getRoute_title() {
		return route_title;
	}

	public String getRouteDate() {
		return routeDate;
	}

	public ArrayList<Shop> getShopList() {
		return shopList;
	}
}
