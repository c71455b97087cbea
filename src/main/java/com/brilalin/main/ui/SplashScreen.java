/*
 * Shows a splash layout, starts TimeChangedService, and on a background thread waits out the
 * splash delay before opening the next screen and finishing. The thread reads two flags that the
 * lifecycle and key methods write on the UI thread: m_bSplasActive ends the wait early and
 * m_bPaused stops time from counting. After the wait, saved preferences pick the target.
 * Incomplete data opens login; a supervisor login loads its data and opens the supervisor main
 * screen; a live build with planogram images not yet downloaded opens the planogram status screen;
 * all other cases open the main screen.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.services.TimeChangedService;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class SplashScreen extends Activity {

	private static String TAG = SplashScreen.class.getSimpleName();
	/**
	 * Wait limit compared against waited; each unpaused pass sleeps 50 ms but adds 100, so the
	 * limit is reached after 30 passes, about 1.5 seconds.
	 */
	private long m_dwSplashTime = 3000;
	private boolean m_bPaused = false;
	private boolean m_bSplasActive = true;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

	    Intent i = new Intent(this, TimeChangedService.class);
        startService(i);
        
		// This thread is responsible for showing the splash screen for few seconds,
		// and then starting the application.
		Thread splashTread = new Thread() 
		{
			@Override
			public void run()
			{
				try 
				{
					long waited = 0;

					// Loop while the Splasher is active and we
					// haven't been waiting longer than the given period
					while (m_bSplasActive && (waited < m_dwSplashTime))
					{
						sleep(50);
						// Do not count time if we are currently paused.
						if (m_bPaused == false)
						{
							waited += 100;
						}
					}
					// Closed while paused: do not open the next screen.
					if (m_bPaused) return;
					if (UserPreferences.getPreferences().isDataCompleted(SplashScreen.this))
					{
						if(UserPreferences.getPreferences().isSupervisorLogin(SplashScreen.this)){
							populatesSupervisorDataInMemory();
							Intent mainIntent = new Intent(SplashScreen.this, SupervisorMainScreen.class);
							SplashScreen.this.startActivity(mainIntent);
						} else {
							ArrayList<String> myList = LoadDataDao.getPlanogramImages();
							boolean flag = MerchandiserDataDao.isPlanogramDownloaded();
							// An empty planogram image list goes straight to MainScreen whatever
							// the download flag says.
							if(myList.size()>0){
								if(!flag && Utils.PROJECT_BUILD_TYPE.equalsIgnoreCase(Utils.PROJECT_BUILD_LIVE)){
									Intent mainIntent = new Intent(SplashScreen.this, PlanogramStatusScreen.class);
									SplashScreen.this.startActivity(mainIntent);
								} else {
									Intent mainIntent = new Intent(SplashScreen.this, MainScreen.class);
									SplashScreen.this.startActivity(mainIntent);
								}
							} else{
								Intent mainIntent = new Intent(SplashScreen.this, MainScreen.class);
								SplashScreen.this.startActivity(mainIntent);
							}
						}
					}
					else
					{
						Intent mainIntent = new Intent(SplashScreen.this, LoginScreen.class);
						SplashScreen.this.startActivity(mainIntent);
					}
				}
				catch (Exception e){
					
				}
				finally{
					// Stop everything.
					SplashScreen.this.finish();
				}
			}
		};
		splashTread.start();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Any key ends the wait; clearing m_bPaused lets the thread go on to open the next screen
		// instead of returning early.
		m_bSplasActive = false;
		m_bPaused = false;
		return super.onKeyDown( keyCode, event );
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Paused time is not counted until onResume clears the flag.
		m_bPaused = true;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_bPaused = false;
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		super.finish();
		finish();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Stops the wait loop if the activity is destroyed before the thread finishes.
		m_bSplasActive = false;
	}

	/**
	 * Clears any held merchandiser list before the route and merchandiser shop lists are loaded
	 * into memory.
	 */
	public void populatesSupervisorDataInMemory() {
		if(SupervisorDataHolder.getSupervisorDataHolder().getMerchandiserList() != null ){
			SupervisorDataHolder.getSupervisorDataHolder().getMerchandiserList().clear();
		}
		LoadDataDao.populateRootsListItems();
		LoadDataDao.populateMerchandisorShopsListItems();
		
	}


	/**
	 * Opens LoginDao, loads the chiller types and the route, remark, action, product and display
	 * drive lists into memory, then closes it.
	 */
	public void populatesDataInMemory(){
		@SuppressWarnings("unused")
		LoginDao loginDao = new LoginDao(this);
		LoginDao.open();
		SyncDao.populateShopChillerTypeListItems();

		LoadDataDao.populateRootsShopsListItems();
		LoadDataDao.populateRemarksListItems();
		LoadDataDao.populateRetailerRemarksTitle();
		LoadDataDao.populateShopActionsItems();
		LoadDataDao.populatNonSyncProducts();
		LoadDataDao.populateDisplayDriveItemsItems();
		LoginDao.close();
	}


}
