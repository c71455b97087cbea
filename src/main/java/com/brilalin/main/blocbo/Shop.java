package com.brilalin.main.blocbo;

import java.util.ArrayList;

/**
 * A shop of the login profile: the shop of bo.blockbo.Shop plus the lists that LoginDao stores
 * with it.
 */
public class Shop extends com.brilalin.main.bo.blockbo.Shop {

	private ArrayList<Module> modulesList;
	private ArrayList<ListItem> rtmCategoryList;
	private ArrayList<ProductGroup> competitionGroupList;
	private ArrayList<Chillers> chillerList;
	private ArrayList<Hanger> hangerList;

	public ArrayList<Module> getModulesList() {
		return modulesList;
	}

	public ArrayList<ListItem> getRtmCategoryList() {
		return rtmCategoryList;
	}

	public ArrayList<ProductGroup> getCompetitionGroupList() {
		return competitionGroupList;
	}

	public ArrayList<Chillers> getChillerList() {
		return chillerList;
	}

	public ArrayList<Hanger> getHangerList() {
		return hangerList;
	}
}
