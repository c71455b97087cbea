/*
 * Works out out-of-stock and availability figures from a visit total and an available count, with
 * the available count capped at the total.
 */
package com.brilalin.main.blocbo;

public class ProductsAvailability {

	private int facings;
	private int totalVisits;
	private int available;

	public int getFacings() {
		return facings;
	}

	public void setFacings(int facings) {
		this.facings = facings;
	}

	public int getOosVisits() {
		return totalVisits - getAvailable();
	}

	public int getTotalVisits() {
		return totalVisits;
	}

	public void setTotalVisits(int totalVisits) {
		this.totalVisits = totalVisits;
	}

	public int getAvailable() {
		// Caps at the visit total: with 8 visits and 10 available this gives 8, so getOosVisits is
		// 0, while getStockCount still returns 10.
		if (available > this.totalVisits) {
			return this.totalVisits;
		}
		return available;
	}
	
	public int getStockCount(){
		return this.available;
	}

	public void setAvailable(int available) {
		this.available = available;
	}

	public int oosPercentage() {
		// Uses float division, so 2 out-of-stock of 8 visits gives 25. With 0 visits the division
		// gives NaN, which Math.round turns into 0.
		return Math.round((float) (totalVisits - getAvailable()) / totalVisits
				* 100);
	}

	public int availablePercentage() {
		return Math.round((float) getAvailable() / totalVisits * 100);
	}
}
