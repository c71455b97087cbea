/*
 * Holds stock counts for one product within a survey and renders them as a JSON string.
 */
package com.brilalin.main.bo.blockbo;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyDetail {
	
	private int productMapId;
	private int unitsAvailable;
	private int facingUnits;
	private int stock;
	
	public int getProductMapId() {
		return productMapId;
	}
	public void setProductMapId(int product_id) {
		this.productMapId = product_id;
	}
	public int getUnitsAvailable() {
		return unitsAvailable;
	}
	public void setUnitsAvailable(int units_available) {
		this.unitsAvailable = units_available;
	}
	public int getFacingUnits() {
		return facingUnits;
	}
	public void setFacingUnits(int facing_units) {
		this.facingUnits = facing_units;
	}
	public int getStock() {
		return stock;
	}
	public void setStock(int stock) {
		this.stock = stock;
	}
	
	
	/**
	 * Keys differ from field names: productMapId is written as "productId", unitsAvailable as
	 * "unit_available" and facingUnits as "face_unit". On a JSONException the trace is printed and
	 * the partial object is returned.
	 */
	@Override
	public String toString() {
		JSONObject jobj = new JSONObject();
		
		try {
			jobj.put("productId", productMapId);
			jobj.put("unit_available", unitsAvailable);
			jobj.put("face_unit", facingUnits);
			jobj.put("stock", stock);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobj.toString();
	}
}
