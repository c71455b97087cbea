/*
 * Uploads the result of a data sync and decides what happens next. dataArrived reads a 4-byte
 * survey id from the server response, then either records the upload for the current screen or
 * sets the shared error state. dataParsed later uses the Context and survey id stored by
 * dataArrived to send the next request, so dataArrived must run first. The supervisor screen gets
 * its next saved record sent, and the main screens get complaint and trade-letter data sent.
 * httpWorker is set through setHTTPWorker, and while it is null the callbacks do no upload work.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.SyncModulesData;
import com.brilalin.main.bo.SyncTradeLetter;
import com.brilalin.main.bo.complaint.Image;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CategoriesScreen;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.MerchandiserShopListScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.SupervisorMainScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;

/** Class to manage upload data*/
public class UploadData
 implements DataListener
{
	/**
	 * Set by setHTTPWorker and cleared by cancleRequest; while null, dataArrived takes the failure
	 * branch and dataParsed sends nothing.
	 */
	public HTTPWorkerAsyncTask httpWorker = null;
	Context context;
	/**
	 * Written by dataArrived and read by dataParsed; it stays 0 when the response could not be
	 * read.
	 */
	int surveyId;
	/**
	 * Becomes true instead of launching the thanks screen when the server-side application version
	 * is anything but "0".
	 */
	private boolean isDataUploaded = false;
	
	@Override
	public void dataArrived(Object mainScreen, InputStream istream) {
		// Reset on every response so a value left from an earlier upload never carries over.
		isDataUploaded = false;
		// Zeroed before reading, so an exception in readInt leaves 0 and dataParsed then sends
		// nothing.
		surveyId = 0;
		CommunicationUtil cutil = new CommunicationUtil();
		try {
			// The caller's object must be a Context; a ClassCastException is caught below and
			// reported as a failed upload.
			context = (Context)mainScreen;
			surveyId = cutil.readInt(istream);
			if(surveyId > 0 && httpWorker != null){

				/** In case of categories screen*/
				if(mainScreen instanceof CategoriesScreen)
				{
					// The visited row is inserted only when isShopExist returns a value other than
					// 0 or 1 (for example 2); a result of 0 or 1 updates the existing row instead.
					if(MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) != 0 &&
							MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) != 1)
						MerchandiserDataDao.insertVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
					else
						MerchandiserDataDao.updateVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");

					
					// The thanks screen or the uploaded flag applies only when the root update
					// count in Resources is not greater than the stored count, e.g. 3 against a
					// stored 3; with 4 against 3 neither happens.
					if(Resources.getResources().getRootUpdateCount() <= UserPreferences.getPreferences().getUpdateRootCount(context))
					{
						if("0".equals(Resources.getResources().getServersideApplicationVersion()))
							((CategoriesScreen)mainScreen).launchThanksScreen();
						else
							isDataUploaded = true;
					}
				}

				else if(mainScreen instanceof MerchandiserShopListScreen)	
				{
					// Same visited-shop bookkeeping as the categories branch.
					if(MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) != 0 &&
							MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) != 1)
						MerchandiserDataDao.insertVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
					else
						MerchandiserDataDao.updateVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");

					// Unlike the categories branch, this runs without the root update count check.
					if("0".equals(Resources.getResources().getServersideApplicationVersion()))
						((MerchandiserShopListScreen)mainScreen).launchThanksScreen();
					else
						isDataUploaded = true;

				}

				else if(context instanceof MainScreen){
					// POP data for the selected root is deleted once, and the flag is then cleared
					// so a later response does not delete again.
					if(UserPreferences.getPreferences().getPOPDataPresent(context)){
						MerchandiserDataDao.deletePopIssued(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
						UserPreferences.getPreferences().setPOPDataPresent(((Context)mainScreen), false);
					}
				}
			
				else if(context instanceof NonSyncShopsListScreen){
					if(UserPreferences.getPreferences().getPOPDataPresent(context)){
						MerchandiserDataDao.deletePopIssued(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
						UserPreferences.getPreferences().setPOPDataPresent(((Context)mainScreen), false);
					}
				}
			}else
			{

				// The static error flag and alert text are shared state that other code reads to
				// show the failure; progress is set to 100 so the bar finishes.
				Resources.getResources().setProgressBarStatus(100);
				HTTPWorkerAsyncTask.isExceptionOccured = true;
				Resources.alertTitle = "Error";
				Resources.alertMessage = "Data not uploaded successfully";

			}
		} catch (Exception ex) {
			// Any exception, including a failed read of the survey id, reports the same failure as
			// a non-positive id.
			Resources.getResources().setProgressBarStatus(100);
			HTTPWorkerAsyncTask.isExceptionOccured = true;
			Resources.alertTitle = "Error";
			Resources.alertMessage = "Data not uploaded successfully";
		}
	} 
	
	/** Mehtod to cancel the HTTP request*/
	@Override
	public void cancleRequest(){
		// cancel(true) allows the running task to be interrupted, and nulling the field makes
		// later callbacks skip their work.
		if(httpWorker != null){
			httpWorker.cancel(true);
			httpWorker = null;
		}
	}
	
	@Override
	public void setHTTPWorker(HTTPWorkerAsyncTask httpWorker) {
		this.httpWorker = httpWorker;
	}
	
	@Override
	public void dataParsed() {
		/** Sending data*/
		if(httpWorker != null){

			// The first saved supervisor record is removed, then the next one is sent with the
			// user id as the request parameter, if populateSupervisorSavedData finds any.
			if(context instanceof SupervisorMainScreen){  
				// A non-positive id from dataArrived keeps the saved record and sends nothing.
				if(surveyId <= 0)
					return;
				SupervisorDataDao.deleteFirstSupervisor();
				if(LoadDataDao.populateSupervisorSavedData() > 0){
					String []isMergeUpload = {UserPreferences.getPreferences().getUserId(context)};
					NetManger.sendSupervisorUploadDataRequest(context,Resources.getResources().getUploadData(), isMergeUpload);	
				}
				
				else
				{
					// No saved supervisor records remain, so the upload either shows the thanks
					// screen or sets the uploaded flag.
					if("0".equals(Resources.getResources().getServersideApplicationVersion()))
						((SupervisorMainScreen)context).launchThanksScreen();
					else
						isDataUploaded = true;
				}
			}		
			else if(context instanceof MainScreen || context instanceof NonSyncShopsListScreen){			
				// Complaint and trade-letter data are sent only after a positive survey id.
				if(surveyId > 0){		
					SyncComplaintData comObj = LoadDataDao.getComplaintSyncData(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));

					// The survey id is attached only when there are complaint actions; otherwise 0
					// is sent with the complaint data.
					if(comObj.getComplaintActionList().size() > 0)
						comObj.setSurveyId(surveyId);
					else
						comObj.setSurveyId(0);
					SyncModulesData syncObj = new SyncModulesData();
					syncObj.setSyncComplaintData(comObj);


					SyncTradeLetter syncTradeLetter = new SyncTradeLetter();
					Image image=new Image();
					
					// The trade-letter image data is carried in the image's time field.
					image.setImageTime(DataHolder.getDataHolder().getTradeLetterImageData());
					// A trade letter with no remark is sent with survey id 0.
					if(DataHolder.getDataHolder().getTradeLetterData() != null)
						syncTradeLetter.setSurveyId(surveyId);
					else
						syncTradeLetter.setSurveyId(0);
					
					syncTradeLetter.setImage(image);
					syncTradeLetter.setRemark(DataHolder.getDataHolder().getTradeLetterData());

					
					syncObj.setSyncTradeLetter(syncTradeLetter);
					NetManger.sendComplaintDataRequest(syncObj, context);

				}

			}
		}
	}
	
	/** Method to send shop request*/
	private void sendShopRequest(){
		// The first saved merchandiser record is removed, and the remaining non-synced shop count
		// is refreshed before deciding whether more records exist.
		MerchandiserDataDao.deleteFirstMerchandisor();		
		UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
		// A non-null result means another saved record is ready, so it is uploaded with the user
		// id.
		if(SyncDao.populateMerchandisorSavedData(context) != null){
			String []isMergeUpload = {UserPreferences.getPreferences().getUserId(context)};
			Log.i("SENDING MORE RECORD", "SYNCHING RECORDS");
			NetManger.sendUploadDataRequest(context, Resources.getResources().getUploadData(), isMergeUpload);
		}else{

			if(Resources.getResources().getRootUpdateCount() <= UserPreferences.getPreferences().getUpdateRootCount(context))
			{
				if("0".equals(Resources.getResources().getServersideApplicationVersion()))
				{
					if(context instanceof MainScreen)
						((MainScreen)context).launchThanksScreen();
					else if(context instanceof NonSyncShopsListScreen)
						((NonSyncShopsListScreen)context).launchThanksScreen();
					
					// The remaining shop count is recomputed after the thanks screen is launched.
					UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
				}
				else
					isDataUploaded = true;					
			};

			// When the server's root count exceeds the stored one (e.g. 5 against 3), the stored
			// count becomes 5 before the refresh is sent, so the next call meets the 5 <= 5 check
			// above.
			if(Resources.getResources().getRootUpdateCount() > UserPreferences.getPreferences().getUpdateRootCount(context)){
				Resources.getResources().setRefereshingRoots(true);
				String []user = {UserPreferences.getPreferences().getUserCode(context)};
				UserPreferences.getPreferences().setUpdateRootCount(context, Resources.getResources().getRootUpdateCount());
				NetManger.sendRefreshRoutesRequest(context, Resources.getResources().getRefreshRoots(context), user);
			}
		}
	}
}
