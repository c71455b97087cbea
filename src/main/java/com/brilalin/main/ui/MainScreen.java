/*
 * Drives the home screen shown after login: it fills a route spinner from the local database,
 * builds a side-drawer menu whose clicks start other screens or send network requests, and runs
 * check-in through date, route and setting checks kept in user preferences. Routes come from
 * LoadDataDao into rootVector, and the spinner's selected position is used as an index into that
 * vector whenever a route id or title is saved. Most decisions read and write flags in the shared
 * UserPreferences singleton, so the order of those writes matters to the screens started
 * afterwards. The logout branches first check that no unsynced survey data remains before wiping
 * tables and preferences.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brilalin.main.R;
import com.brilalin.main.adapters.SliderAdapter;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.SingleSurveyData;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DeviceStatus;
import com.brilalin.main.utils.OwnAttendance;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class MainScreen extends BaseActivity implements
		AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	private EditText name;
	private Spinner rootSpinner;
	/**
	 * Routes loaded by displayRouteFormate; index i here matches index i of rootItems and of the
	 * spinner, which is why the spinner position can be used directly as a rootVector index.
	 */
	private Vector<Route> rootVector;
	private int selectedRootPosition;
	/**
	 * Route titles shown in the spinner, built in the same order as rootVector.
	 */
	private Vector<String> rootItems;
	private TextView rootName;
	private ArrayAdapter<String> spinnerArrayAdapter;
	private TextView currentVersion;
	private RadioGroup radioSetting;
	/**
	 * Static handle to the LoginScreen that opened this screen; finishLoginScreen casts it to
	 * LoginScreen, finishes that activity and clears it, so any non-null value put here must be a
	 * LoginScreen.
	 */
	public static Object parentActivity;
	String[] monthArray = new String[] { "JANUARY", "FEBRUARY", "MARCH",
			"APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER",
			"NOVEMBER", "DECEMBER" };
	/**
	 * Holds the latest dialog from showSettingAlert so that the button listeners inside it can
	 * dismiss it; each new alert replaces the previous reference.
	 */
	private AlertDialog alertDialog;
	private LinearLayout submitLay;
	private LinearLayout daySpinerLay;
	/**
	 * Drawable ids that run parallel to MERCHANDISER_TITLES, one icon per title at the same index.
	 */
	int[] MERCHANDISER_ICONS = new int[] { R.drawable.user_profile,
			R.drawable.sync, R.drawable.refresh, R.drawable.setting,
			R.drawable.database_upload, R.drawable.out_of_route_icon,
			R.drawable.information, R.drawable.setting, R.drawable.logout

	};
	/**
	 * Titles that merchandiserItemsClick switches on, indexed by list position minus one; their
	 * exact text has to match the case labels there for an item to do anything.
	 */
	String MERCHANDISER_TITLES[] = new String[] { "Update Profile",
			"Sync Data", "Setting", "Instructions", "Export Data",
			"Out Of Route", "Info", "Change Password", "Logout" };
	/**
	 * Bottom panel toggled with a slide animation by onLogoClicked.
	 */
	ViewGroup hiddenPanel;
	private ActionBarDrawerToggle mDrawerToggle;
	private ListView listView;
	protected DrawerLayout Drawer;
	private Spinner compressionRate;
	private ProgressDialog progressDialog;
	private SliderAdapter sliderAdapter;
	private LinearLayout attendanceLay;
	private Toolbar toolbar;

	/**
	 * Builds the drawer menu, the compression-rate spinner, the progress dialog and the route
	 * section, then finishes the login screen and loads routes. The menu is filled from the AMS
	 * icon and title arrays, and the ten entries of that pair line up with the ten cases of
	 * supervisorItemsClick.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);

		/**
		 * Top Drawer Icons
		 */
		int[] AMS_ICONS = new int[]{R.drawable.user_profile, R.drawable.sync,
				R.drawable.refresh_planogram, R.drawable.setting,
				R.drawable.database_upload, R.drawable.measure,
				R.drawable.ranking, R.drawable.sync_report,
				R.drawable.information, R.drawable.logout};

		// Titles paired index by index with AMS_ICONS; both arrays must keep the same length and
		// order because SliderAdapter receives them together.
		String[] AMS_TITLES = new String[]{getString(R.string.update_profile_menu),
				getString(R.string.sync_data), getString(R.string.refresh_planogram),
				getString(R.string.setting), getString(R.string.export_data),
				getString(R.string.qualitative_measure), getString(R.string.ranking), getString(R.string.sync_report),
				getString(R.string.info), getString(R.string.logout)};
		//ALL
		int[] ALL_ICONS = new int[]{R.drawable.user_profile, R.drawable.sync, R.drawable.refresh,
				R.drawable.refresh_product, R.drawable.refresh_planogram,
				R.drawable.setting,
				R.drawable.database_upload,R.drawable.out_of_route_icon,R.drawable.abnormal_shop,
				R.drawable.information,
				R.drawable.logout};
		String[] ALL_TITLES = new String[]{getString(R.string.update_profile_menu),
				getString(R.string.sync_data),
				getString(R.string.refresh_route), getString(R.string.refresh_products),
				getString(R.string.refresh_planogram),
				getString(R.string.setting), getString(R.string.export_data),
				getString(R.string.out_of_route),
				getString(R.string.abnormal_shops),
				getString(R.string.info),
				getString(R.string.logout)};
		//CON
		int[] CON_ICONS = new int[]{R.drawable.user_profile, R.drawable.sync, R.drawable.refresh,
				R.drawable.refresh_product, R.drawable.refresh_planogram,
				R.drawable.setting,
				R.drawable.database_upload,
				R.drawable.information,
				R.drawable.logout};
		
		String[] CON_TITLES = new String[]{getString(R.string.update_profile_menu),
				getString(R.string.sync_data),
				getString(R.string.refresh_route), getString(R.string.refresh_products),
				getString(R.string.refresh_planogram),
				getString(R.string.setting), getString(R.string.export_data),
				getString(R.string.info),
				getString(R.string.logout)};
		
		int[] GOLD_ICONS = new int[] { R.drawable.user_profile, R.drawable.sync,
				R.drawable.refresh,
				R.drawable.refresh_product,R.drawable.setting,
				R.drawable.database_upload,
				R.drawable.information,
				R.drawable.logout};
		
		String[] GOLD_TITLES = new String[] { getString(R.string.update_profile_menu),
				getString(R.string.sync_data),
				getString(R.string.refresh_route), getString(R.string.refresh_products),
				
				getString(R.string.setting), 
				getString(R.string.export_data),
				getString(R.string.info),
				getString(R.string.logout)};

		 int[] HANGERGOLD_ICONS = new int[] { R.drawable.user_profile, R.drawable.sync,
				R.drawable.refresh_planogram,
				R.drawable.setting,
				R.drawable.database_upload,
				R.drawable.out_of_route_icon,
				R.drawable.information,
				R.drawable.logout};
		
		 String[] HANGERGOLD_TITLES = new String[] { getString(R.string.update_profile_menu),
				getString(R.string.sync_data),
				getString(R.string.instructions), getString(R.string.setting), 
				getString(R.string.export_data),
				getString(R.string.out_of_route),
				getString(R.string.info),
				getString(R.string.logout) };
		
		// Compression rates offered in the spinner, kept as strings so that the saved preference
		// can be looked up by text with indexOf.
		String[] recourceList = new String[] { "60", "65", "70", "75", "80" };

		Drawer = (DrawerLayout) findViewById(R.id.DrawerLayout);
		listView = (ListView) findViewById(R.id.ListView1);
		daySpinerLay = (LinearLayout) findViewById(R.id.day_spinner_ly);
		compressionRate = (Spinner) findViewById(R.id.compression_spinner);
		
		ArrayAdapter<String> resourceAdapter = new ArrayAdapter<>(MainScreen.this,
				android.R.layout.simple_spinner_item, recourceList);
		resourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Each pick stores the chosen string in preferences and then reads it back and parses it
		// into the static Utils.COMPRESSION_RATE, so that other code using that static sees the
		// new rate at once.
		compressionRate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				UserPreferences.getPreferences().setCompressionRate(
						MainScreen.this, recourceList[position]);
				Utils.COMPRESSION_RATE = Utils.parseInteger(UserPreferences
						.getPreferences().getCompressionRate(NetManger
						.getInstance()));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		compressionRate.setAdapter(resourceAdapter);
		// Restores the saved rate by its text; for example a saved "75" gives position 3. A saved
		// value that is not in the list gives -1, and the spinner keeps its default first entry.
		int savedRatePosition = Arrays.asList(recourceList).indexOf(UserPreferences
				.getPreferences().getCompressionRate(NetManger.getInstance()));
		if (savedRatePosition >= 0)
			compressionRate.setSelection(savedRatePosition);
		//Empty Layout to set Header
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(
				R.layout.empty_layout, listView, false);
		listView.addHeaderView(header);
		
		submitLay= (LinearLayout)findViewById(R.id.submit_lay);
		hiddenPanel = (ViewGroup) findViewById(R.id.tradetracker_dialog);
		attendanceLay= (LinearLayout)findViewById(R.id.attendance_lay);
		attendanceLay.setVisibility(View.VISIBLE);
		submitLay.setVisibility(View.GONE);
		
		daySpinerLay.setVisibility(View.GONE);
		// Resets the shared upload container to route type 1 each time this screen is created;
		// showShopListScreenAction and the settings dialog set the same value before opening the
		// shop list.
		UploadAbleDataConteiner.getDataContainer().setRouteType(1);

		// Non-cancelable progress dialog themed through a ContextThemeWrapper so that it uses the
		// device default theme rather than the activity's own theme.
		progressDialog = new ProgressDialog(new ContextThemeWrapper(this,
				android.R.style.Theme_DeviceDefault));
		progressDialog.setCancelable(false);
		progressDialog.setIcon(R.drawable.trade_tracker_logo);
		progressDialog.setTitle(getString(R.string.please_wait));
		progressDialog.setMessage(getString(R.string.working));
		
		//Make Menu Populate
		sliderAdapter = new SliderAdapter(this, AMS_ICONS, AMS_TITLES);
		listView.setAdapter(sliderAdapter);

		mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
				Drawer, /* DrawerLayout object */
				toolbar, /* nav drawer icon to replace 'Up' caret */
				R.string.open_drawer, /* nav drawer open - description */
				R.string.close_drawer) { /* nav drawer close - description */

			/** Called when a drawer has settled in a completely closed state. */
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
			}

			/** Called when a drawer has settled in a completely open state. */
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				// Requests a fresh layout once the drawer has fully opened.
				Drawer.requestLayout();
			}
		};

		Drawer.setDrawerListener(mDrawerToggle);

		// syncState is posted so that it runs after the view hierarchy has been laid out, letting
		// the toggle indicator match the drawer's current state; any exception it throws is caught
		// and only logged.
		Drawer.post(new Runnable() {
			@Override
			public void run() {
				try {
					mDrawerToggle.syncState();
				} catch (Exception e) {
					Log.e("", "");
				}

			}
		});

		// Closes the login activity behind this one, so pressing back from here does not return to
		// the login form.
		finishLoginScreen();
		name = (EditText) findViewById(R.id.username_field_id);
		rootSpinner = (Spinner) findViewById(R.id.day_spinner);
		name.setText(UserPreferences.getPreferences().getUserName(this));
		// The user name field is for display only: click, edit and focus are all turned off, and
		// updateProfileSuccess refreshes its text.
		name.setClickable(false);
		name.setEnabled(false);
		name.setFocusable(false);
		radioSetting = (RadioGroup) findViewById(R.id.settingRadio);

		currentVersion = (TextView) findViewById(R.id.version);
		// Shows only the part of the fixed version string before its first underscore, followed by
		// the build type constant.
		currentVersion.setText(getString(R.string.current_version) + " "
				+ "1.6.7_1.1".split("_")[0] + " "
				+ Utils.PROJECT_BUILD_TYPE);

		rootName = (TextView) findViewById(R.id.root_text);
		// Starts as -1, meaning that no route position has been chosen yet on this screen.
		selectedRootPosition = -1;
		displayRouteFormate();
		listView.setOnItemClickListener(this);

	}


	/**
	 * Called from outside this class to reload routes; it does the same work as rootsRefreshed.
	 */
	public void updateData() {
		displayRouteFormate();
	}

	/**
	 * Reloads routes from the database and sets up the route area by project type. Type 1 hides
	 * the spinner and radio group (INVISIBLE keeps the group's space) and shows the route name
	 * text instead. Any other type fills the spinner with route titles and restores the position
	 * saved in preferences.
	 */
	@SuppressWarnings("ConstantConditions")
	private void displayRouteFormate() {
		/**
		 * load all routes
		 */
		rootVector = LoadDataDao.getAllRoutesData();
		int routeFormat = UserPreferences.getPreferences()
				.getProjectType(this);
		int i;
		// In the type 1 branch the spinner gets no new adapter, so rootItems stays empty and the
		// spinner keeps whatever it showed before.
		if (routeFormat == 1) {
			rootItems = new Vector<>();
			rootSpinner.setVisibility(View.GONE);
			radioSetting.setVisibility(View.INVISIBLE);
			rootName.setVisibility(View.VISIBLE);
		} else {
			rootSpinner.setVisibility(View.VISIBLE);
			radioSetting.setVisibility(View.VISIBLE);
			rootName.setVisibility(View.GONE);
			rootItems = new Vector<>();

			// The adapter is only replaced when there is at least one route; with null or no
			// routes the spinner keeps its previous adapter, if it had one.
			if (rootVector != null) {
				if (rootVector.size() > 0) {

					for (i = 0; i < rootVector.size(); i++) {
						rootItems.add(rootVector.get(i).getRoute_title());

					}

					spinnerArrayAdapter = new ArrayAdapter<>(this,
							R.layout.spiner_item, rootItems);
					spinnerArrayAdapter
							.setDropDownViewResource(R.layout.spiner_item_popup);
					rootSpinner.setAdapter(spinnerArrayAdapter);
				}
			}

			rootName = (TextView) findViewById(R.id.root_text);

			rootSpinner.setOnItemSelectedListener(this);

			// The saved position is applied without a range check against the number of routes
			// just loaded.
			int selectedPosition = UserPreferences.getPreferences()
					.getUserSelectedRootPosition(this);
			rootSpinner.setSelection(selectedPosition);

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Blocks the merchandiser list while the preference re-login flag is "Y", comparing without
	 * regard to case; otherwise it opens the list with screenType 2.
	 */
	public void onSubmitClick(View view) {
		if (UserPreferences.getPreferences().isReLoginFlagEnabled(this)
				.equalsIgnoreCase("Y")) {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.force_relogin));
		} else {
			/**
			 * for new Merchandisers data
			 */
			Intent customMerchandiserIntent = new Intent(MainScreen.this,
					MerchandiserListActivity.class);
			customMerchandiserIntent.putExtra("screenType", 2);
			startActivity(customMerchandiserIntent);
		}
	}

	/**
	 * Decides whether check-in goes to the wizard or straight to the shop list. A stored view date
	 * that is empty or not equal to today's Utils.getDate() marks the route date as changed and
	 * clears the wizard-visited flag. For example, a view date from an earlier day leads to
	 * showWizardAction, while today's date leads to showShopListScreenAction.
	 */
	private void moveToNextScreen() {
		/** For Review type Screen */
		UserPreferences.getPreferences().setReviewType(MainScreen.this,
				Constants.SELECTED_REVIEW);
		String viewDate = UserPreferences.getPreferences().getViewDate(
				MainScreen.this);
		if (viewDate.length() > 0) {
			if (viewDate.equalsIgnoreCase(Utils.getDate())) {
				UserPreferences.getPreferences().setRouteDateChanged(
						MainScreen.this, false);
			} else {
				UserPreferences.getPreferences().setRouteDateChanged(
						MainScreen.this, true);
				UserPreferences.getPreferences().setWizardScreenVisited(
						MainScreen.this, false);

			}
		} else {
			UserPreferences.getPreferences().setRouteDateChanged(
					MainScreen.this, true);
			UserPreferences.getPreferences().setWizardScreenVisited(
					MainScreen.this, false);
		}
		// The login name must be non-empty and at least one route must exist; otherwise the same
		// no-route alert is shown in both cases.
		if (name.getText().toString().length() > 0) {

			// The selected route's id and title are saved before branching, so whichever screen
			// opens next can read the chosen route from preferences.
			if (rootVector != null && rootVector.size() > 0) {
				/**
				 * make sure user don't change root during today's
				 */
				UserPreferences
						.getPreferences()
						.setUserSelectedRoot(
								MainScreen.this,
								rootVector
										.get(rootSpinner
												.getSelectedItemPosition())
										.getId());
				UserPreferences.getPreferences().setUserSelectedRootName(
						MainScreen.this,
						rootVector.get(
								rootSpinner.getSelectedItemPosition())
								.getRoute_title());
				// Right after a date change the wizard flag has just been set to false above, so
				// that path reaches showWizardAction unless the flag reads differently.
				if (UserPreferences.getPreferences().isRouteDateChanged(
						MainScreen.this)) {
					if (UserPreferences.getPreferences().isWizardScreenVisited(
							MainScreen.this)) {
						showShopListScreenAction();

					} else {
						showWizardAction();
					}
				} else {
					showShopListScreenAction();
				}

			} else {
				Resources.getResources().showAlert(this,
						getString(R.string.alert_title),
						getString(R.string.no_route_available));
			}
		} else {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.no_route_available));
		}
	}

	/**
	 * Route spinner selections are not acted on here; the position is read from the spinner at the
	 * time it is needed.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Three outcomes are possible. If isAutoSetting returns true, the route's merchandiser data
	 * and visited asset tracking rows are deleted and the manual setting list opens. If not, and
	 * the auto-setting preference is on, a confirmation dialog of type 0 appears. Otherwise the
	 * visited status tables are cleared, the check-in update runs and the spinner position is
	 * saved.
	 */
	private void showWizardAction() {
		if (isAutoSetting()) {
			MerchandiserDataDao.deleteMerchandiser(rootVector.get(
					rootSpinner.getSelectedItemPosition()).getId());
			// Passes an empty first argument and the code "2" together with the selected route id.
			MerchandiserDataDao.removeVisitedAssetTrackingParent("", rootVector.get(
					rootSpinner.getSelectedItemPosition()).getId(),"2");
			startActivity(new Intent(MainScreen.this,
					ManualSettingListScreen.class));

		} else if (UserPreferences.getPreferences().getAutoSetting(this)) {
			showSettingAlert(0, this, getString(R.string.alert_title),
					getString(R.string.auto_setting));
		} else {
			MerchandiserDataDao.deleteShopVisitedStatusTables();
			checkUpdateOnCheckIn();
			UserPreferences.getPreferences().setUserSelectedRootPosition(this,
					rootSpinner.getSelectedItemPosition());
		}
	}

	/**
	 * When the offline preference is exactly "N", a device with no unsynced saved data sends an
	 * authentication request carrying the user code, and a device with pending data syncs it
	 * first. Any other offline value goes straight to the attendance screen.
	 */
	private void checkUpdateOnCheckIn() {
		if (UserPreferences.getPreferences().isOffLine(this).equals("N")) {
			if (SyncDao.populateMerchandisorSavedData(this) == null) {
				NetManger.getInstance().sendAppAttenticationRequest(this,
						UserPreferences.getPreferences().getUserCode(this));
			} else {
				syncData();
			}
		} else {
			startActivity(new Intent(MainScreen.this, OwnAttendance.class));
		}
	}

	/**
	 * Uses the same branching as showWizardAction. The final branch saves the route position, id
	 * and name and then opens the shop list with route type 1.
	 */
	private void showShopListScreenAction() {
		if (isAutoSetting()) {
			Intent intent = null;
			intent = new Intent(MainScreen.this, ManualSettingListScreen.class);
			MerchandiserDataDao.deleteMerchandiser(rootVector.get(
					rootSpinner.getSelectedItemPosition()).getId());
			MerchandiserDataDao.removeVisitedAssetTrackingParent("", rootVector.get(
					rootSpinner.getSelectedItemPosition()).getId(),"2");
			startActivity(intent);

		} else if (UserPreferences.getPreferences().getAutoSetting(this)) {
			showSettingAlert(1, this, getString(R.string.alert_title),
					getString(R.string.auto_setting));
		} else {
			UserPreferences.getPreferences().setUserSelectedRootPosition(this,
					rootSpinner.getSelectedItemPosition());
			UserPreferences.getPreferences().setUserSelectedRoot(this,
					rootVector.get(rootSpinner.getSelectedItemPosition()).getId());
			// The route name is taken from the rootName text view, not from the spinner title that
			// moveToNextScreen saved, so the stored name depends on which view is holding the
			// text.
			UserPreferences
					.getPreferences()
					.setUserSelectedRootName(this, rootName.getText().toString());
			UploadAbleDataConteiner.getDataContainer().setRouteType(1);
			startActivity(new Intent(MainScreen.this, ShopsListScreen.class));
		}
	}

	/**
	 * Shows a yes/no dialog. Yes clears the selected route's visited data and resets the date,
	 * wizard and auto-setting flags. Type 0 then opens the shop list, and any other type stores
	 * the route and opens attendance with RequestType 0. Both branches store today's date as the
	 * view date, so the next moveToNextScreen on the same day treats the route date as unchanged.
	 */
	private void showSettingAlert(final int type, Context context,
			String title, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogLayout = inflater.inflate(
				R.layout.custom_dialog_two_buttons, null);
		TextView alertTitle = (TextView) dialogLayout
				.findViewById(R.id.dialoug_title);
		TextView alertTxt = (TextView) dialogLayout
				.findViewById(R.id.alert_text);
		Button yesBtn = (Button) dialogLayout.findViewById(R.id.yes);
		Button noBtn = (Button) dialogLayout.findViewById(R.id.no);
		alertTitle.setText(title);
		alertTxt.setText(msg);
		yesBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/** Delete visited shops */
				MerchandiserDataDao.deleteMerchandiser(rootVector.get(
						rootSpinner.getSelectedItemPosition()).getId());
				MerchandiserDataDao.removeVisitedShopsId();
				MerchandiserDataDao.removeVisitedShopActionItems();
				MerchandiserDataDao.removeVisitedCategory();
				MerchandiserDataDao.removeVisitedAllParentTitle();
				UserPreferences.getPreferences().setRouteDateChanged(
						MainScreen.this, true);
				UserPreferences.getPreferences().setWizardScreenVisited(
						MainScreen.this, false);
				// Turning auto setting off here means the next check-in no longer reaches this
				// dialog through the auto-setting branch.
				UserPreferences.getPreferences().setAutoSetting(MainScreen.this,
						false);
				if (type == 0) {
					UploadAbleDataConteiner.getDataContainer().setRouteType(1);
					Intent intent = null;
					intent = new Intent(MainScreen.this, ShopsListScreen.class);

					startActivity(intent);
					UserPreferences.getPreferences().setViewDate(
							MainScreen.this, Utils.getDate());
					UserPreferences.getPreferences()
							.setUserSelectedRootPosition(MainScreen.this,
									rootSpinner.getSelectedItemPosition());
					// Runs the visited-table cleanup a second time after the shop list has been
					// started.
					MerchandiserDataDao.removeVisitedShopsId();
					MerchandiserDataDao.removeVisitedShopActionItems();
					MerchandiserDataDao.removeVisitedCategory();
					MerchandiserDataDao.removeVisitedAllParentTitle();
				} else {
					UserPreferences.getPreferences().setViewDate(
							MainScreen.this, Utils.getDate());
					UserPreferences.getPreferences()
							.setUserSelectedRootPosition(MainScreen.this,
									rootSpinner.getSelectedItemPosition());
					UserPreferences.getPreferences().setUserSelectedRoot(
							MainScreen.this,
							rootVector.get(rootSpinner.getSelectedItemPosition())
									.getId());
					UserPreferences.getPreferences()
							.setUserSelectedRootName(MainScreen.this,
									rootName.getText().toString());
					Intent intent = new Intent(MainScreen.this,
							OwnAttendance.class);
					intent.putExtra("RequestType", 0);
					startActivity(intent);
				}
				alertDialog.dismiss();
			}
		});
		noBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog = new AlertDialog.Builder(context).setView(dialogLayout)
				.show();

	}

	/**
	 * Returns true when the checked radio button's text is anything other than "Auto", ignoring
	 * case. A checked button is needed: with no button checked the id is -1, findViewById returns
	 * null and reading its text throws.
	 */
	private boolean isAutoSetting() {
		RadioButton radioButton = (RadioButton) findViewById(radioSetting
				.getCheckedRadioButtonId());
		return !radioButton.getText().toString().equalsIgnoreCase("Auto");
	}

	/**
	 * Returns the weekday name of the given date in the default locale. DAY_OF_WEEK runs from 1
	 * (Sunday) to 7, and DateFormatSymbols.getWeekdays leaves index 0 empty, so the value indexes
	 * the array directly; a Sunday gives 1 and the first named entry.
	 */
	public static String getRouteName(Date day) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day);
		int dayOfTheWeek = calendar.get(Calendar.DAY_OF_WEEK);
		return new DateFormatSymbols(Locale.getDefault()).getWeekdays()[dayOfTheWeek];
	}

	/**
	 * Reloads routes each time the activity comes back from the stopped state, so routes refreshed
	 * on another screen show up here.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		rootsRefreshed();

	}

	@SuppressWarnings("unused")
	private void refreshRouteRequest() {

		if (!Utils.isNetworkAvailable(MainScreen.this)) {
			Resources.getResources().showAlert(this, getString(
							R.string.network_error),
							getString(R.string.network_not_available));
			return;
		}

		String userCode = UserPreferences.getPreferences().getUserCode(
				this);
		NetManger.sendRefreshRoutesRequest(this, Resources.getResources()
						.getRefreshRoots(this), new String[] { userCode });
	}

	/**
	 * Closes the login screen that opened this screen
	 */
	public void finishLoginScreen() {
		// Clearing the static reference after finishing means the login activity is finished at
		// most once.
		if (parentActivity != null) {
			LoginScreen ownerActivity = (LoginScreen) parentActivity;
			ownerActivity.finish();
			parentActivity = null;
		}

	}

	/**
	 * Launches thanks screen
	 */
	public void launchThanksScreen() {
		startActivity(new Intent(this, ThanksScreen.class));
	}

	public void rootsRefreshed() {
		displayRouteFormate();
	}

	public void showRefreshPlanogramScreen() {
		startActivity(new Intent(this, PlanogramStatusScreen.class));
	}

	/**
	 * Called after a profile update succeeds, so that the disabled name field shows the new user
	 * name from preferences.
	 */
	public void updateProfileSuccess() {
		name.setText(UserPreferences.getPreferences().getUserName(this));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		// Only the first back-press event opens the exit confirmation and consumes it; repeated
		// events from a held key fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Utils.getInstance().showFieldExitAlert(MainScreen.this,
					getString(R.string.alert_title),
					getString(R.string.exit_app));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Toggles the left drawer from a view click: it closes the drawer when open and opens it
	 * otherwise.
	 */
	public void onOptionClick(View v) {
		if (Drawer.isDrawerOpen(Gravity.LEFT)) {
			Drawer.closeDrawer(Gravity.LEFT);
		} else {
			Drawer.openDrawer(Gravity.LEFT);
		}
	}

	/**
	 * Redraws the menu only when the stored route update count or product update count has grown
	 * past its old value, so that any new-update indicator the adapter shows can change.
	 */
	public void repaint() {
		if ((UserPreferences.getPreferences().getOldUpdateRootCount(this) < UserPreferences
				.getPreferences().getUpdateRootCount(this))
				|| (UserPreferences.getPreferences().getOldUpdateProductCount(
						this) < UserPreferences.getPreferences()
						.getUpdateProductCount(this))) {
			sliderAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * All drawer clicks go to supervisorItemsClick, whose cases line up with the AMS titles given
	 * to the adapter; position 0 is the empty header and matches no case.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		supervisorItemsClick(position);
	}

	/**
	 * Maps menu positions 1 to 10 onto the AMS titles in order: profile, sync, planogram refresh,
	 * setting, export, qualitative measure, ranking, sync report, info and logout.
	 */
	private void supervisorItemsClick(int position) {
		switch (position) {

		case 1:
			startActivity(new Intent(MainScreen.this, ProfileUpdateScreen.class));
			break;
		case 2:
			syncData();
			break;
		case 3:
			// A planogram refresh is only offered for project type 2; other types get a fixed
			// alert.
			if (UserPreferences.getPreferences().getProjectType(this) == 2) {
				refreshPlanogram();
			} else {
				Resources.getResources().showAlert(this, "Alert",
						"Planograms not available.");
			}
			break;
		case 4:
			settingScreen();
			break;
		case 5:
			NetManger.getInstance().sendUploadAuthenticationRequest(this);
			break;
		// Opens the merchandiser list with screenType 3; onSubmitClick opens the same screen with
		// screenType 2.
		case 6:
			Intent customMerchandiserIntent = new Intent(MainScreen.this,
					MerchandiserListActivity.class);
			customMerchandiserIntent.putExtra("screenType", 3);
			startActivity(customMerchandiserIntent);
			break;
		case 7:
			startActivity(new Intent(MainScreen.this, RankingScreen.class));
			break;

		case 8:
			startActivity(new Intent(MainScreen.this, CalendarScreen.class));
			break;

		case 9:
			startActivity(new Intent(MainScreen.this, InfoScreen.class));
			break;
		case 10:
			// Non-null saved data means that survey data is still waiting to sync, so logout is
			// refused until it has been synced.
			if (SyncDao.populateMerchandisorSavedData(this) != null) {
				Resources.getResources()
						.showAlert(this, getString(R.string.alert_title),
								getString(R.string.sync_first_data));
			} else {
				// Table data is deleted before preferences are cleared, and the activity finishes
				// after the login screen starts, so back does not return to a screen whose data is
				// gone.
				LoginDao.removeAllTablesData();
				Utils.getInstance().clearPreferences(this);
				startActivity(new Intent(this, LoginScreen.class));
				finish();
			}
			break;
		}
	}

	/**
	 * Utility method for MERCHANDISER OPTION items click
	 * 
	 * @param position
	 *            clicked item's position
	 */
	private void merchandiserItemsClickPNG(int position) {
		// Positional menu handler with eleven cases; several positions only show the not-available
		// alert.
		switch (position) {
		case 1:
			startActivity(new Intent(MainScreen.this, ProfileUpdateScreen.class));
			break;
		case 2:
			syncData();
			break;
		case 3:
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		case 4:
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		case 5:
			/**
			 * load all planogram
			 */
			if (UserPreferences.getPreferences().getProjectType(this) == 2) {
				refreshPlanogram();
			} else {
				Resources.getResources().showAlert(this, "Alert",
						"Planograms not available.");
			}

			break;
		case 6:
			settingScreen();
			break;
		case 7:
			NetManger.getInstance().sendUploadAuthenticationRequest(this);
			break;
		case 8:
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		case 9:
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));

			break;
		case 10:
			startActivity(new Intent(MainScreen.this, InfoScreen.class));
			break;

		case 11:
			if (SyncDao.populateMerchandisorSavedData(this) != null) {
				Resources.getResources()
						.showAlert(this, getString(R.string.alert_title),
								getString(R.string.sync_first_data));
			} else {
				LoginDao.removeAllTablesData();
				Utils.getInstance().clearPreferences(this);
				startActivity(new Intent(this, LoginScreen.class));
				finish();
			}
			break;

		}

	}

	/**
	 * Utility method for MERCHANDISER OPTION items click
	 * 
	 * @param position
	 *            clicked item's position
	 */
	private void merchandiserItemsClick(int position) {
		// Selects the action by the title at position minus one, so positions 1 to 9 map to the
		// nine MERCHANDISER_TITLES entries; position 0 would give index -1 and throw.
		switch (MERCHANDISER_TITLES[position - 1]) {
		case "Update Profile":
			startActivity(new Intent(MainScreen.this, ProfileUpdateScreen.class));
			break;
		case "Sync Data":
			syncData();
			break;

		case "Change Password":
			startActivity(new Intent(MainScreen.this,
					ChangePasswordScreen.class));
			break;
		case "Refresh Routes":
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		case "Refresh Products":
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		// The Instructions entry runs the planogram refresh for project type 2 and shows an alert
		// for other types.
		case "Instructions": {
			/**
			 * load all planogram
			 */
			if (UserPreferences.getPreferences().getProjectType(this) == 2) {
				refreshPlanogram();
			} else {
				Resources.getResources().showAlert(this, "Alert",
						"Planograms not available.");
			}

		}
			break;
		case "Setting":
			settingScreen();
			break;
		case "Export Data":
			NetManger.getInstance().sendUploadAuthenticationRequest(this);
			break;
		case "Out Of Route":
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		case "Abnormal Shops":
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));

			break;
		case "Merchandiser Scores":
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		case "Info":
			startActivity(new Intent(MainScreen.this, InfoScreen.class));
			break;
		case "Edit POSM": {

			// Opens the category list preset for stock POP items through three string extras.
			Intent intentEditTPOSM = new Intent(this,
					TPOSMCategoryListScreen.class);
			intentEditTPOSM.putExtra("parent_category_title", "Stock");
			intentEditTPOSM.putExtra("request_type", "request_loading_tposm");
			intentEditTPOSM.putExtra("product_type", "POP");
			startActivity(intentEditTPOSM);
		}
			break;
		case "RedFlag Shops": {
			NetManger.getInstance().sendRedFlagShopsRequest(this);
		}
			break;
		case "USC": {
			// Sets the selected route to "-1" and the review type to "DEPOT" before requesting
			// uncaptured shops, so screens reading those preferences afterwards see a depot review
			// without a route.
			UserPreferences.getPreferences().setUserSelectedRoot(this, "-1");
			UserPreferences.getPreferences().setReviewType(this, "DEPOT");
			String userCode = UserPreferences.getPreferences().getUserId(this)
					+ "";
			NetManger.sendUncapturedShopRequest(this,
					Resources.getResources().getRefreshShops(this, "HYPERSTAR"),
					new String[] { "DEPOT", userCode });
		}
			break;
		case "USC Merchandising": {
			// Launches another installed app by its package name; getLaunchIntentForPackage
			// returns null when the app is missing, and then nothing happens.
			Intent launchIntent = getPackageManager().getLaunchIntentForPackage(
					"com.concavetech.usc");
			if (launchIntent != null)
				startActivity(launchIntent);
		}
			break;
		case "Nestle Merchandising": {
			Intent launchIntent = getPackageManager().getLaunchIntentForPackage(
					"com.concavetech.bloc");
			if (launchIntent != null)
				startActivity(launchIntent);
		}
			break;
		case "Download PDF": {
			datePicker();
		}
			break;
		// This logout also deletes the image directory before removing tables and preferences.
		case "Logout":
			if (SyncDao.populateMerchandisorSavedData(this) != null) {
				Resources.getResources()
						.showAlert(this, getString(R.string.alert_title),
								getString(R.string.sync_first_data));
			} else {
				Utils.deleteImageDirectory(this);
				LoginDao.removeAllTablesData();
				Utils.getInstance().clearPreferences(this);
				startActivity(new Intent(this, LoginScreen.class));
				finish();
			}
			break;
		}
	}

	/**
	 * Utility method for hanger gold item's click
	 * 
	 * @param position
	 *            clicked item's position
	 */
	private void hangerGoldItemsClick(int position) {
		// Positional handler with eight cases covering profile, sync, planogram, setting, upload,
		// an unavailable item, info and logout.
		switch (position) {
		case 1:
			startActivity(new Intent(MainScreen.this, ProfileUpdateScreen.class));
			break;
		case 2:
			syncData();
			break;
		case 3:
			if (UserPreferences.getPreferences().getProjectType(this) == 2) {
				refreshPlanogram();
			} else {
				Resources.getResources().showAlert(this, "Alert",
						"Planograms not available.");
			}
			break;
		case 4:
			settingScreen();
			break;
		case 5:
			/**
			 * Final DB upload
			 */
			NetManger.getInstance().sendUploadAuthenticationRequest(this);
			break;
		case 6:
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		case 7:
			startActivity(new Intent(MainScreen.this, InfoScreen.class));
			break;
		case 8:

			if (SyncDao.populateMerchandisorSavedData(this) != null) {
				Resources.getResources()
						.showAlert(this, getString(R.string.alert_title),
								getString(R.string.sync_first_data));
			} else {
				LoginDao.removeAllTablesData();
				Utils.getInstance().clearPreferences(this);
				startActivity(new Intent(this, LoginScreen.class));
				finish();
			}

			break;
		}
	}

	/**
	 * Utility method for gold item's click
	 * 
	 * @param position
	 *            clicked item's position
	 */
	private void goldItemsClick(int position) {
		// Positional handler with eight cases; positions 3 and 4 only show the not-available
		// alert.
		switch (position) {

		case 1:
			startActivity(new Intent(MainScreen.this, ProfileUpdateScreen.class));
			break;
		case 2:
			syncData();
			break;

		case 3:
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		case 4:
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.feature_not_available));
			break;
		case 5:
			settingScreen();
			break;
		case 6:
			NetManger.getInstance().sendUploadAuthenticationRequest(this);
			break;
		case 7:
			startActivity(new Intent(MainScreen.this, InfoScreen.class));
			break;
		case 8:

			if (SyncDao.populateMerchandisorSavedData(this) != null) {
				Resources.getResources()
						.showAlert(this, getString(R.string.alert_title),
								getString(R.string.sync_first_data));
			} else {
				LoginDao.removeAllTablesData();
				Utils.getInstance().clearPreferences(this);
				startActivity(new Intent(this, LoginScreen.class));
				finish();
			}

			break;
		}

	}

	/**
	 * With the memory-status sync preference on, it sets the sync flag and opens a shop list
	 * screen chosen by build type. Otherwise it builds a single survey request from the surveyor
	 * id, the current time, the device memory status with installed apps, check-in stats, TPOSM
	 * loading data, attendance and qualitative measures, and sends it.
	 */
	private void syncQAData() {
		if (UserPreferences.getPreferences().isMemoryStatusSync(this)) {
			Resources.getResources().setSyncFlag(true);
			// Compares the build type constants with ==, which matches values for primitives and
			// identity for objects.
			if (Utils.PROJECT_BUILD_TYPE == Utils.PROJECT_BUILD_QA)
				startActivity(new Intent(MainScreen.this,
						ShopsListSyncScreen.class));
			else
				startActivity(new Intent(MainScreen.this,
						NonSyncShopsListScreen.class));
		} else {
			Surveyor surveyor = null;
			DeviceStatus deviceStatus = null;
			SingleSurveyData responseDTo = null;

			surveyor = new Surveyor();
			surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences()
					.getUserId(MainScreen.this)));
			String requestTime = Utils.getCurrentTime(MainScreen.this);

			deviceStatus = NetManger.getDeviceMemoryStatus(this);
			deviceStatus
					.setInstalledApplicationArrayList(Utils
							.getInstalledApps(MainScreen.this));
			responseDTo = new SingleSurveyData();
			responseDTo.setSurveyor(surveyor);
			responseDTo.setDate(requestTime);
			responseDTo.setDeviceStatus(deviceStatus);
			responseDTo.setCheckInStatList(Utils
					.getCheckInStats(MainScreen.this));
			responseDTo.setTposmLoadingList(LoadDataDao
					.getTPOSMLoadingSyncData());
			responseDTo.setAttendanceList(LoadDataDao.supervisorAttendanceList());
			responseDTo.setQualitativeMeasures(LoadDataDao.getQualitativeMeasureArrayList());
			NetManger.sendSingleSurveyRequest(this, responseDTo, false);
		}

	}

	/**
	 * Utility method for sync daily survey data to server
	 */
	private void syncData() {

		// Sync is delegated to Utils, which runs it in the background; false is its second
		// argument.
		Utils.syncDataInBackGround(this, false);

	}

	/**
	 * Utility method for deal with refresh routes
	 */
	private void refreshRoutes() {

		// Routes are only refreshed when no unsynced saved data exists and a network is available,
		// and each failure gets its own alert.
		if (SyncDao.populateMerchandisorSavedData(this) != null) {

			Resources.getResources()
					.showAlert(this, getString(R.string.alert_title),
							getString(R.string.sync_first_data));

		} else {
			if (Utils.isNetworkAvailable(this)) {
				String userCode = UserPreferences.getPreferences().getUserCode(
						this);
				NetManger.sendRefreshRoutesRequest(this, Resources
						.getResources().getRefreshRoots(this),
						new String[] { userCode });
			} else {
				Resources.getResources().showAlert(this, getString(
								R.string.network_error),
								getString(R.string.network_not_available));
			}
		}
	}

	/**
	 * Finishes this activity after starting the planogram screen, so the user does not come back
	 * to this instance; a new one has to be created later.
	 */
	private void refreshPlanogram() {
		Intent intent = new Intent(this, PlanogramStatusScreen.class);
		intent.putExtra("screenType", 3);
		startActivity(intent);
		finish();
	}

	/**
	 * Utility method for refresh products list
	 */
	private void refreshProducts() {

		// Same guards as refreshRoutes: pending unsynced data blocks the request, and so does a
		// missing network.
		if (SyncDao.populateMerchandisorSavedData(this) != null) {

			Resources.getResources()
					.showAlert(this, getString(R.string.alert_title),
							getString(R.string.sync_first_data));

		} else {
			if (Utils.isNetworkAvailable(this)) {
				String userCode = UserPreferences.getPreferences().getUserCode(
						this);
				NetManger.sendRefreshProductsRequest(this, Resources
						.getResources().getRefreProducts(this),
						new String[] { userCode });
			} else {
				Resources.getResources().showAlert(this, getString(
								R.string.network_error),
								getString(R.string.network_not_available));
			}
		}
	}

	/**
	 * Redraws the drawer menu unconditionally, unlike repaint, which checks the update counts
	 * first.
	 */
	public void repaintSlider() {
		sliderAdapter.notifyDataSetChanged();
	}

	/**
	 * The setting action opens the non-synced shop list screen.
	 */
	private void settingScreen() {
		startActivity(new Intent(MainScreen.this, NonSyncShopsListScreen.class));
	}

	/**
	 * Shows or hides the bottom panel with an animation
	 */
	public void onLogoClicked(View v) {

		// The panel's visibility changes right after its animation starts, so a hiding panel is
		// already GONE while the slide-down animation is still running.
		if (hiddenPanel.getVisibility() == View.VISIBLE) {
			// CLOSE IT
			Animation bottomDown = AnimationUtils.loadAnimation(this,
					R.anim.bottom_down);
			hiddenPanel.startAnimation(bottomDown);
			hiddenPanel.setVisibility(View.GONE);
		} else {
			// OPEN IT
			Animation bottomUp = AnimationUtils.loadAnimation(this,
					R.anim.bottom_up);
			hiddenPanel.startAnimation(bottomUp);
			hiddenPanel.setVisibility(View.VISIBLE);

		}
	}

	/*
	 * The action bar home/up action should open/close the drawer.
	 * ActionBarDrawerToggle will take care of this.
	 */
	void setupDrawerToggle() {
		// Builds a new toggle and syncs it but does not register it with the drawer, unlike the
		// toggle created in onCreate.
		mDrawerToggle = new ActionBarDrawerToggle(this, Drawer, toolbar,
				R.string.open_drawer, R.string.close_drawer);
		// This is necessary to change the icon of the Drawer
		// Toggle upon state change.
		mDrawerToggle.syncState();
	}

	/**
	 * Uses the same re-login guard as onSubmitClick before opening the attendance screen.
	 */
	public void onAttendanceClicked (View v) {
		if (UserPreferences.getPreferences().isReLoginFlagEnabled(this)
				.equalsIgnoreCase("Y")) {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.force_relogin));
		} else {
			startActivity(new Intent(MainScreen.this, OwnAttendance.class));
		}
	}

	/**
	 * Opens a date picker on today's date and sends a merchandiser request for the chosen date,
	 * then stores that date as the PDF download date. The dialog cannot be cancelled, so it closes
	 * only through its buttons.
	 */
	private void datePicker() {
		Calendar mcurrentDate = Calendar.getInstance();

		DatePickerDialog mDatePicker = new DatePickerDialog(this,R.style.MyTimePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker datepicker, int selectedyear,
								  int selectedmonth, int selectedday) {

				// DatePicker months start at 0, hence the +1. Parts are not zero-padded, so month
				// index 0 with day 9 gives the year followed by "-1-9".
				String selectedDate = selectedyear + "-" + (selectedmonth + 1)
						+ "-" + selectedday;
				NetManger.sendMerchandisersRequest(MainScreen.this, selectedDate);

				UserPreferences.getPreferences().setPDFDownLoadDate(MainScreen.this, selectedDate);
			}
		}, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH),
				mcurrentDate.get(Calendar.DAY_OF_MONTH));
		mDatePicker.setCancelable(false);

		// The dialog itself is passed as the click listener; DatePickerDialog's own click handling
		// reports the chosen date to the OnDateSetListener when the positive button is pressed.
		mDatePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, "Select", mDatePicker);
		mDatePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", mDatePicker);

		mDatePicker.show();

	}

}
