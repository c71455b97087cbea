/*
 * Records one offtake survey visit: who surveyed, when, and a list of tertiary records that can be
 * looked up by product id or flattened into a one-line text summary together with the header
 * fields.
 */
package com.brilalin.main.bo.blockbo.offtake;

import java.util.ArrayList;

public class OfftakeVisit{
		private int surveyId,surveyorId;
		private String surveyorCode,visitDate;
		/**
		 * Package-private list that starts empty so addTertiaryRecord can append at once;
		 * setRecords replaces the reference.
		 */
		ArrayList<TertiaryData> records=new ArrayList<TertiaryData>();
		public int getSurveyId() {
			return surveyId;
		}
		public void setSurveyId(int surveyId) {
			this.surveyId = surveyId;
		}
		public String getVisitDate() {
			return visitDate;
		}
		public void setVisitDate(String visitDate) {
			this.visitDate = visitDate;
		}
		public int getSurveyorId() {
			return surveyorId;
		}
		public void setSurveyorId(int surveyorId) {
			this.surveyorId = surveyorId;
		}
		public String getSurveyorCode() {
			return surveyorCode;
		}
		public void setSurveyorCode(String surveyorCode) {
			this.surveyorCode = surveyorCode;
		}

		public ArrayList<TertiaryData> getRecords() {
			return records;
		}
		public void setRecords(ArrayList<TertiaryData> records) {
			this.records = records;
		}
		
		public void addTertiaryRecord(TertiaryData record){
			records.add(record);
		}
		
		/**
		 * Scans the records in insertion order and returns the first whose product id matches, so
		 * a later record with the same id is never returned; gives null when there is no match.
		 */
		public TertiaryData getTertiaryRecord(int productId){
			for (TertiaryData tertiaryData : records) {
				if(tertiaryData.getProductId()==productId){
					return tertiaryData;
				}
			}
			return null;
		}
		
		
		/**
		 * Each record's own toString is appended directly after the header with no separator
		 * between records.
		 */
		public String toString(){
			StringBuilder builder=new StringBuilder();
			builder.append("Visit Date = "+visitDate);
			builder.append(" :: AuditSurvey Id = "+surveyId);
			builder.append(" :: Surveyor Id = "+surveyorId);
			builder.append(" :: AuditSurvey Code = "+surveyorCode);
			for (TertiaryData tertiaryData : records) {
				builder.append(tertiaryData);
			}
			return builder.toString();
		}
	}
