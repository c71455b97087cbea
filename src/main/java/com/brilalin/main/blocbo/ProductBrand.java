/*
 * Holds only a product count, read through its getter.
 */
package com.brilalin.main.blocbo;

public class ProductBrand {

	private int productCount;

	public int getProductCount() {
		return productCount;
	}
}
