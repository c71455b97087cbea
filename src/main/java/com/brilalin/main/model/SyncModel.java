/*
 * Handles each reply in the repeated upload of saved merchandiser data, running all of its work on
 * the UI thread. It deletes the first stored record and raises a counter. If saved data remains,
 * it repaints NonSyncShopsListScreen when that is the activity and sends the next upload. When the
 * store is empty, it chooses between refreshing routes, finishing with the thanks screen, or
 * flagging a forced app update based on the server-side version. Finally it shows either the
 * update alert or any pending alert.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.google.gson.Gson;

public class SyncModel implements Response.Listener, Response.ErrorListener {

	Activity activity;

	public SyncModel(Activity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		NetManger.handleErrorMessage(activity, error);
	}

	@Override
	public void onResponse(Object response) {
		Log.e("server-data ", response + "");
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				new Gson();
				// Each reply deletes the first stored record before checking what remains.
				MerchandiserDataDao.deleteFirstMerchandisor();
				int iForceUpdate =0;
				 // The counter in Resources goes up by one per reply, for example from 2 to 3.
				 Resources.getResources().setLessCount(Resources.getResources().getLessCount()+1);
                // If store has records to sync
                
                 if(SyncDao.populateMerchandisorSavedData(activity)!=null)
                 {
                	 // The user id is wrapped in a one-element array, which is the form
                	 // sendUploadDataRequest takes.
                	 String mUserId[] = {UserPreferences.getPreferences().getUserId(activity)};
                	 Log.i("SENDING MORE RECORD", "SYNCHING RECORDS");	
                	 if(activity instanceof NonSyncShopsListScreen){
                  	  ((NonSyncShopsListScreen)activity).repaintScreen();
                  	}
                	 NetManger.sendUploadDataRequest(activity, Resources.getResources().getUploadData(),mUserId);
                	 
                 }
                 else 
                 {
                	  // If store data does not have any data to sync here
                	 if(Resources.getResources().getRootUpdateCount()>UserPreferences.getPreferences().getUpdateRootCount(activity))
                 		{
                		 // When the server route count exceeds the stored one, no forced update is
                		 // flagged, so the route refresh below runs instead of the update alert.
                		 iForceUpdate=0;
                 		}
                	 else 
                	 {
                		 
                		 // With stored and server route counts equal, for example both 5, this
                		 // version check decides the outcome. "0" opens the thanks screen on
                		 // MainScreen or NonSyncShopsListScreen and refreshes the remaining count;
                		 // any other value flags a forced update.
                		 if("0".equals(Resources.getResources().getServersideApplicationVersion()))
                		 {
	                		 
	                		 if(activity instanceof MainScreen)
	                		 {
		                		 ((MainScreen)activity).launchThanksScreen();
	                		 }
	                		 else if(activity instanceof NonSyncShopsListScreen)
	                		 {
	                			 ((NonSyncShopsListScreen)activity).launchThanksScreen();
	                		 }
	                		 UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
	                		 
                		 }
                		 else 
                		 {
                			 // A forced update takes the place of the pending alert, because the
                			 // two are chained as if/else at the end.
                			 iForceUpdate=1;
                		 }
                		 
                	 }
        	
                	 	 
                // Refresh routes when the server reports a newer route count.
                if(Resources.getResources().getRootUpdateCount()>UserPreferences.getPreferences().getUpdateRootCount(activity))
                {
                	
                	Resources.getResources().setRefereshingRoots(true);
             		// The refresh uses the user code, not the user id that the uploads use.
             		String  mUserId[] = {UserPreferences.getPreferences().getUserCode(activity)};
             		// The stored count is raised to the server's value before the request is sent,
             		// so the same count does not trigger another refresh on the next reply. For
             		// example, server 6 over stored 5 refreshes once and stores 6.
             		UserPreferences.getPreferences().setUpdateRootCount(activity,Resources.getResources().getRootUpdateCount());
             		NetManger.sendRefreshRoutesRequest(activity, Resources.getResources().getRefreshRoots(activity), mUserId);
                		 
                }
                 	 
                
                 }
                 // iForceUpdate becomes 1 only when the store was empty, so while records remain
                 // this falls through to the pending alert check.
                 if(!"0".equals(Resources.getResources().getServersideApplicationVersion()) && iForceUpdate == 1)
                 {
                	 
                		Resources.getResources().showUpdateAppAlert(activity, "Info",Resources.getResources().getUpdateApplicationAlert());
                						
                	
                	 
                 }
				//THIS IS TO SHOW ALERT (IF ANY)
		         else if (Resources.alertTitle != null && Resources.alertTitle.length()>0)
		        {
		             
					// The alert title and message are static fields on Resources; the alert shows
					// only when the title is non-empty.
					Resources.getResources().showAlert(activity, Resources.alertTitle, Resources.alertMessage);
		        } 

          
			}
		});
	}
}
