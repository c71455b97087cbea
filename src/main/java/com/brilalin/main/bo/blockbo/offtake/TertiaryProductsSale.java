/*
 * Carries one product id; getProductId returns 0 if it was never filled.
 */
package com.brilalin.main.bo.blockbo.offtake;

public class TertiaryProductsSale {

	private int productId;

	public int getProductId() {
		return productId;
	}
}
