/*
 * Extends ProductData with per-shop availability figures, kept as strings in a map keyed by shop
 * name. It also exposes the inherited quantity as the SKU count. Figures are stored with
 * addShopData and read back one shop at a time by the same name.
 */
package com.brilalin.main.blocbo;

import java.util.Hashtable;

public class ProductAvailabiltyData extends ProductData {
	/**
	 * This is a Hashtable, so a null shop name or figure passed to addShopData throws
	 * NullPointerException, and a repeated name replaces the earlier figures.
	 */
	private Hashtable<String, ShopData> shopDataMap = new Hashtable<String, ShopData>();

	public ProductAvailabiltyData() {
		super();
	}

	public void addShopData(String shopName, String totalShops,
			String availableShops, String percentage) {
		shopDataMap.put(shopName, new ShopData(totalShops, availableShops,
				percentage));
	}

	/**
	 * The name must have been added first: for an unknown name get returns null and this call
	 * throws NullPointerException, and the same holds for the two getters below.
	 */
	public String getTotalShops(String shopName) {
		return shopDataMap.get(shopName).getTotal();
	}

	public String getAvailableShops(String shopName) {
		return shopDataMap.get(shopName).getAvailable();
	}

	public String getPercentage(String shopName) {
		return shopDataMap.get(shopName).getPercentage();
	}

	/**
	 * The SKU count is stored in the inherited quantity, so setSkus and setQuantity write the same
	 * value.
	 */
	public String getSkus() {
		return getQuantity();
	}

	public void setSkus(String skus) {
		setQuantity(skus);
	}

	@Override
	public String toString() {
		return "ProductAvailabiltyData [productName=" + title + ", Skus="
				+ getQuantity() + ", categoryTitle=" + category + ", assetTypeId="
				+ assetTypeId + ", shopDataMap=" + shopDataMap + "]";
	}

	class ShopData {
		String total, available, percentage;

		public ShopData(String total, String available, String percentage) {
			this.total = total;
			this.available = available;
			this.percentage = percentage;
		}

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public String getAvailable() {
			return available;
		}

		public void setAvailable(String available) {
			this.available = available;
		}

		public String getPercentage() {
			return percentage;
		}

		public void setPercentage(String percentage) {
			this.percentage = percentage;
		}

		@Override
		public String toString() {
			return "ShopData [total=" + total + ", available=" + available
					+ ", percentage=" + percentage + "]";
		}
	}

}
