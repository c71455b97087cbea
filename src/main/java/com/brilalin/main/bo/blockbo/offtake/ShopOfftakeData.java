/*
 * A shop together with its offtake visits, ordered so that shops with more visits sort first.
 */
package com.brilalin.main.bo.blockbo.offtake;

import com.brilalin.main.bo.blockbo.Shop;

import java.util.ArrayList;

public class ShopOfftakeData extends Shop implements Comparable<ShopOfftakeData>{
		
		private ArrayList<OfftakeVisit> offtakeVisits=new ArrayList<OfftakeVisit>();

		public ArrayList<OfftakeVisit> getOfftakeVisits() {
			return offtakeVisits;
		}

		public void setOfftakeVisits(ArrayList<OfftakeVisit> offtakeVisits) {
			this.offtakeVisits = offtakeVisits;
		}
		
		public void addOfftakeVisit(OfftakeVisit offtakeVisit){
			offtakeVisits.add(offtakeVisit);
		}

		@Override
		public int compareTo(ShopOfftakeData another) {
			int firstElement=this.getOfftakeVisits().size();
			int secondElement=another.getOfftakeVisits().size();
			if(firstElement>secondElement){
				return -1;
			}
			if(firstElement<secondElement){
				return 1;
			}
			return 0;
		}
	}
