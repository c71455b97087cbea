/*
 * A shop with a visit total and a list of per-product tertiary sales that can be searched by
 * product id, plus one separately held sale object.
 */
package com.brilalin.main.bo.blockbo.offtake;

import com.brilalin.main.bo.blockbo.Shop;

import java.util.ArrayList;

public class TertiaryShopVisits extends Shop{

		private int totalVisits;
		
		private ArrayList<TertiaryProductsSale> productsSalesList=new ArrayList<TertiaryProductsSale>();
		/**
		 * This single sale is independent of productsSalesList; the no-argument getter returns it,
		 * while the int overload searches the list instead.
		 */
		private TertiaryProductsSale tertiaryProductsSale=new TertiaryProductsSale();

		public int getTotalVisits() {
			return totalVisits;
		}

		public void setTotalVisits(int totalVisits) {
			this.totalVisits = totalVisits;
		}

		public ArrayList<TertiaryProductsSale> getProductsSalesList() {
			return productsSalesList;
		}
		
		public void addProductSale(TertiaryProductsSale productSale){
			this.productsSalesList.add(productSale);
		}
		
		/**
		 * Returns the first sale in the list whose product id matches, or null when none does.
		 */
		public TertiaryProductsSale getTertiaryProductsSale(int productId){
			for (TertiaryProductsSale tertiaryProductsSale : productsSalesList) {
				if(productId==tertiaryProductsSale.getProductId()){
					return tertiaryProductsSale;
				}
			}
			return null;
		}
		
		public TertiaryProductsSale getTertiaryProductsSale() {
			return tertiaryProductsSale;
		}

		public void setTertiaryProductsSale(TertiaryProductsSale tertiaryProductsSale) {
			this.tertiaryProductsSale = tertiaryProductsSale;
		}

		/**
		 * Replaces the whole sales list reference; the parameter holds sales entries despite its
		 * name.
		 */
		public void setProductsSalesList(ArrayList<TertiaryProductsSale> visitsList) {
			this.productsSalesList = visitsList;
		}
		
	}
