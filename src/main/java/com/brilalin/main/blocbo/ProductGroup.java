/*
 * Named group of Product entries with a takePic string. LoadProfile uses it for off-take groups
 * and Shop uses it for competition groups.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

public class ProductGroup {

	private int id;
	private String groupName;
	private String takePic;
	private ArrayList<Product> productList;

	public int getId() {
		return id;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getTakePic() {
		return takePic;
	}

	public ArrayList<Product> getProductList() {
		return productList;
	}
}
