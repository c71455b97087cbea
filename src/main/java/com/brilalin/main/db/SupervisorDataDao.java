/*
 * Static helpers that write and query supervisor visit rows, supervisor attendance rows and
 * merchandiser routes through the shared static SQLite handle inherited from DatabaseConnection.
 * Each method calls open() first to get or reopen db, then calls close(), whose body is empty, so
 * the handle stays open between calls. Attendance rows are inserted with sync_flag "0", and
 * updateSupervisorAttendance later sets every such row to "1".
 */
package com.brilalin.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brilalin.main.bo.SupervisorAttendance;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupervisorDataDao extends DatabaseConnection{


	static Logger LOG = LoggerFactory.getLogger(SupervisorDataDao.class);
	public SupervisorDataDao(Context context) {
		super(context);
	}

		
	public static void deleteFirstSupervisor(){
		open();
		Log.i("DELETING ROW", "ROW ROW");
		// The query has no ordering, so the row removed is whichever one the cursor returns first;
		// an empty table leaves nothing deleted.
		Cursor c = db.query("suppervisor_table", new String[] {"_id"},null, null, null, null, null);
		
		if(c.getCount()>0){
			c.moveToFirst();
			 db.delete("suppervisor_table", "_id" + "= '" + c.getString(c.getColumnIndex("_id"))+ "'", null);
		 
		}		
			c.close();
		
		 close();			
	}
	
	public static void insertSupervisorDataItems(String rootId,String merchandiserId,String shopId,String remarkId,String visitTime,byte[] image){
		
		 open();		
		 ContentValues dataItemsRow=new ContentValues();
		 dataItemsRow.put("root_id", rootId);
		 dataItemsRow.put("merchandiser_id", merchandiserId);
		 dataItemsRow.put("shop_id", shopId);
		 dataItemsRow.put("remark_id", remarkId);
		 dataItemsRow.put("visit_time", visitTime);
		 dataItemsRow.put("image", image);
		 // Stores the image bytes as a blob alongside the route, merchandiser, shop and remark
		 // ids.
		 db.insert("suppervisor_table", null, dataItemsRow);
		 LOG.debug("insertSupervisorDataItems "+dataItemsRow.toString());
		 close();
	}
	
	public static void insertSupervisorAttendance(SupervisorAttendance supervisorAttendance){
		
		 open();		
		 ContentValues SupervisorAttendance=new ContentValues();
		 SupervisorAttendance.put("supervisor_id", supervisorAttendance.getSupervisorId());
		 SupervisorAttendance.put("remark_id", supervisorAttendance.getRemarkId());
		 // The visit_date_time column receives getDate() while the date column receives
		 // getDateTime().
		 SupervisorAttendance.put("visit_date_time", supervisorAttendance.getDate());
		 SupervisorAttendance.put("date", supervisorAttendance.getDateTime());
		 SupervisorAttendance.put("latitude", supervisorAttendance.getLatitude());		
		 SupervisorAttendance.put("longitude", supervisorAttendance.getLongitude());
		 SupervisorAttendance.put("sync_flag", "0");
		 db.insert("own_attendance_table", null, SupervisorAttendance);
		 LOG.debug("insertSupervisorAttendance "+SupervisorAttendance.toString());
		 close();
	}
	
	public static void updateSupervisorAttendance(){
		
		 open();		
		 ContentValues SupervisorAttendance=new ContentValues();		
		 SupervisorAttendance.put("sync_flag", "1");
		
		 // Marks every row still at sync_flag 0 as synced in one statement, with no per-row
		 // filter.
		 db.update("own_attendance_table", SupervisorAttendance,"sync_flag" + "=0", null);
		 LOG.debug("updateSupervisorAttendance "+SupervisorAttendance.toString());
		 close();
		
	}
	
	public static void updateSupervidorDataItems(String rootId,String merchandiserId,String shopId,String remarkId,String visitTime,byte[] image){
		
		 open();		
		 ContentValues dataItemsRow=new ContentValues();
		 dataItemsRow.put("root_id", rootId);
		 dataItemsRow.put("merchandiser_id", merchandiserId);
		 dataItemsRow.put("shop_id", shopId);
		 dataItemsRow.put("remark_id", remarkId);
		 dataItemsRow.put("visit_time", visitTime);
		 dataItemsRow.put("image", image);
		 // Matches by shop_id alone, so every row for that shop is overwritten, whatever its
		 // visit_time.
		 db.update("suppervisor_table", dataItemsRow,"shop_id" + "= ?", new String[] {String.valueOf(shopId)});
		 LOG.debug("updateSupervidorDataItems "+dataItemsRow.toString());
		 close();
	}
	
	

	
	public static void updateSupervisorAttendanceLocation(String lat,String lng,String visitdatetime){
		
		 open();		
		 ContentValues SupervisorAttendance=new ContentValues();		
		 SupervisorAttendance.put("latitude", lat);
		 SupervisorAttendance.put("longitude", lng);
		
		 // Matches the exact stored visit_date_time string, which holds getDate(), so the argument
		 // must equal that value character for character.
		 db.update("own_attendance_table", SupervisorAttendance,"visit_date_time" + "=?", new String[] {String.valueOf(visitdatetime)});
		 LOG.debug("updateSupervisorAttendanceLocation "+SupervisorAttendance.toString());
		 close();
		
	}
		

	
	
	
	public static boolean isSupervisorDataExist(String shopId,String date){
		
		 open();
		 // strftime reduces both visit_time and the argument to the calendar day, so any time on
		 // the same day matches; a value SQLite cannot parse becomes NULL and matches nothing.
		 Cursor cur =  db.query("suppervisor_table", new String[] {"_id","shop_id"},"shop_id" + "= ? and strftime('%Y-%m-%d', "+ "visit_time"+")"+" = strftime('%Y-%m-%d', ?)", new String[] {String.valueOf(shopId), String.valueOf(date)},null,null, null);
		 boolean flag=cur.getCount() > 0;
		 cur.close();
		 close();	
		return flag;
		
	}
	
	public static boolean isSupervisorSelectedRootExist(String routeId){
		
		 open();
		 // Checks merchandiser_table for any row whose rout_id equals the given route id.
		 Cursor cur =  db.query("merchandiser_table", new String[] {"_id","rout_id"},"rout_id" + "= ?", new String[] {String.valueOf(routeId)},null,null, null);
		 boolean flag=cur.getCount() > 0;
		 cur.close();
		 close();	
		return flag;
		
	}
	
}
