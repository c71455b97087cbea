/*
 * Runs the supervisor's home screen: it shows the stored user name in a read-only field and fills
 * a spinner with route titles taken from SupervisorDataHolder. Picking a route records its id and
 * a label, and submitting either requests that route's shop data from the network or opens
 * MerchandiserListScreen when the route is already stored. The options menu uploads saved
 * supervisor data or requests a profile update, both only when the network is up. rootsRefreshed
 * and updateProfileSuccess redraw the spinner and name from stored data. The back key asks for
 * confirmation before the activity finishes.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.bo.Route;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class SupervisorMainScreen extends BaseActivity implements AdapterView.OnItemSelectedListener {
	private Spinner rootSpinner;
	public static boolean isProfileUpdated;
	private TextView rootName;
	private String selectedRootId;
	/**
	 * rootVector and rootItems are parallel: entry i of rootItems is the title of route i, so a
	 * spinner position indexes straight into rootVector.
	 */
	private Vector<Route> rootVector;
	private Vector<String> rootItems;
	private ArrayAdapter<String> spinnerArrayAdapter;
	private SimpleDateFormat sdf;
	private Calendar calendar;
	private Date mydate = new Date();
	private String currentDate;
	private EditText name;
	private AlertDialog alertDialog;
	/**
	 * Held as a plain Object but cast to LoginScreen in finishLoginScreen, so whatever is stored
	 * here must be a LoginScreen or that cast throws.
	 */
	public static Object parentActivity = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
		// The saved view date is read before today's date is formatted so the two can be compared
		// once the screen is built.
		String viewDate = UserPreferences.getPreferences().getViewDate(this);
		calendar = Calendar.getInstance();
		mydate = calendar.getTime();
		// The pattern gives a full month name, a two-digit day and a four-digit year, and this
		// exact text is what gets saved as the view date on submit.
		sdf = new SimpleDateFormat("MMMM dd, yyyy");
		currentDate = sdf.format(mydate);
		// The login screen is closed as soon as this screen starts, so back from here does not
		// return to it.
		finishLoginScreen();
		name = (EditText) findViewById(R.id.username_field_id);
		name.setText(UserPreferences.getPreferences().getUserName(this));
		// The name field only displays the stored user name; it cannot be clicked, focused or
		// edited.
		name.setClickable(false);
		name.setEnabled(false);
		name.setFocusable(false);
		rootSpinner = (Spinner) findViewById(R.id.day_spinner);
		rootVector = SupervisorDataHolder.getSupervisorDataHolder().getRoute();
		rootItems = new Vector<String>();
		if (rootVector != null && rootVector.size() > 0) {
			for (int i = 0; i < rootVector.size(); i++) {
				rootItems.add(rootVector.get(i).getRoute_title());
			}
			spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, rootItems);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			rootSpinner.setAdapter(spinnerArrayAdapter);
		} else {
			// With no routes the spinner is hidden and selectedRootId stays null, and
			// onSubmitClick then refuses to proceed.
			rootSpinner.setVisibility(View.GONE);
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.no_route_available));
		}
		rootName = (TextView) findViewById(R.id.root_text);
		// A spinner reports its first selection through onItemSelected, which fills rootName and
		// selectedRootId before any submit.
		rootSpinner.setOnItemSelectedListener(this);
		// If a route was already submitted with today's formatted date, the route step is skipped
		// and the merchandiser list opens directly. An empty saved date means no earlier submit.
		if (viewDate.length() > 0 && viewDate.equalsIgnoreCase(currentDate)) {
			launchMerchandiserListScreen();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parentView, View view, int pos, long id) {
		// The label gets a "'s Root" suffix, and this full text is what onSubmitClick saves as the
		// selected route name.
		rootName.setText(rootVector.get(pos).getRoute_title() + "'s Root");
		selectedRootId = rootVector.get(pos).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Menu item ids 0 and 1 are the values onMenuItemSelected checks to choose between sync and
	 * profile update.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 0, 1, getString(R.string.sync_data));
		menu.add(0, 1, 2, getString(R.string.update_profile));
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onMenuItemSelected(final int featureId, final MenuItem item) {
		if (item.getItemId() == 0) {
			// The upload is attempted only when the count of saved supervisor records is above
			// zero; otherwise the user is told there is no data.
			int dataSize = LoadDataDao.populateSupervisorSavedData();
			if (dataSize > 0) {
				String params[] = { UserPreferences.getPreferences().getUserId(this) };
				if (Utils.isNetworkAvailable(this)) {
					NetManger.sendSupervisorUploadDataRequest(SupervisorMainScreen.this, Resources.getResources().getUploadData(), params);
				} else {
					Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
				}
			} else {
				Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.data_not_available));
			}
		} else if (item.getItemId() == 1) {
			// The profile request is keyed by the user code, while the upload above sends the user
			// id.
			String[] myTaskParams = { UserPreferences.getPreferences().getUserCode(this) };
			if (Utils.isNetworkAvailable(this)) {
				NetManger.sendUpdateProfileRequest(SupervisorMainScreen.this, Resources.getResources().getUpdateProfile(), myTaskParams);
			} else {
				Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
			}
		}
		return super.onMenuItemSelected(featureId, item);
	}

	public void onSubmitClick(View view) {

		// Submitting needs a non-empty user name and at least one route loaded. Otherwise the
		// no-route alert is shown.
		if (name.getText().toString().length() > 0 && (rootVector != null && rootVector.size() > 0)) {
			// When the route's data is not stored locally, visited shop ids are cleared, and the
			// date, route id and label are saved before the shops are requested. When it is
			// stored, the list opens without a network call.
			if (!SupervisorDataDao.isSupervisorSelectedRootExist(selectedRootId)) {
				MerchandiserDataDao.removeVisitedShopsId();
				// mydate was captured in onCreate, so the saved view date is the day the screen
				// was created, not the moment of submit.
				currentDate = sdf.format(mydate);
				UserPreferences.getPreferences().setViewDate(this, currentDate);
				UserPreferences.getPreferences().setUserSelectedRoot(this, selectedRootId);
				UserPreferences.getPreferences().setUserSelectedRootName(this, rootName.getText().toString());
				String[] getSupervisorDataParams = { UserPreferences.getPreferences().getUserId(this), selectedRootId };
				NetManger.sendSupervisorLoadDataRequest(SupervisorMainScreen.this, Resources.getResources().getMerchandiserShops(), getSupervisorDataParams);
			} else {
				launchMerchandiserListScreen();
			}
		} else {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.no_route_available));
		}
	}

	public void launchMerchandiserListScreen() {
		Intent intent = new Intent(this, MerchandiserListScreen.class);
		startActivity(intent);
	}

	public void finishLoginScreen() {
		if (parentActivity != null) {
			((LoginScreen) parentActivity).finish();
		}
	}

	public void launchThanksScreen() {
		Intent intent = new Intent(this, ThanksScreen.class);
		startActivity(intent);
	}

	/**
	 * Routes are reloaded from LoadDataDao rather than SupervisorDataHolder. rootItems is emptied
	 * in place because the adapter wraps that same Vector, so notifyDataSetChanged shows the new
	 * titles. An adapter is created here only when onCreate found no routes and never built one.
	 */
	public void rootsRefreshed() {
		name.setText(UserPreferences.getPreferences().getUserName(this));
		rootVector = LoadDataDao.getAllRoutesData();
		rootItems.removeAllElements();
		if (rootVector != null && rootVector.size() > 0) {
			rootSpinner.setVisibility(View.VISIBLE);
			for (int i = 0; i < rootVector.size(); i++) {
				rootItems.add(rootVector.get(i).getRoute_title());
			}
			if (spinnerArrayAdapter == null) {
				spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, rootItems);
				spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				rootSpinner.setAdapter(spinnerArrayAdapter);
			}
			spinnerArrayAdapter.notifyDataSetChanged();
		} else {
			rootSpinner.setVisibility(View.GONE);
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.no_route_available));
		}
	}

	public void updateProfileSuccess() {
		name.setText(UserPreferences.getPreferences().getUserName(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press opens the dialog, so holding the key does not
		// stack dialogs. Returning true stops the default back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			showOptionAlert(this, getString(R.string.alert_title), getString(R.string.exit_app));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a custom two-button dialog: Yes finishes this activity and No dismisses the dialog.
	 * alertDialog is kept in a field so the No listener can reach it, and it is assigned by show()
	 * before any button can be pressed.
	 */
	private void showOptionAlert(Context con, String title, String message) {
		LayoutInflater lInflater = LayoutInflater.from(con);
		View view1 = lInflater.inflate(R.layout.custom_dialog_two_buttons, null);
		TextView title_msg = (TextView) view1.findViewById(R.id.dialoug_title);
		TextView alert_text = (TextView) view1.findViewById(R.id.alert_text);
		Button btn_yes = (Button) view1.findViewById(R.id.yes);
		Button btn_no = (Button) view1.findViewById(R.id.no);
		title_msg.setText(title);
		alert_text.setText(message);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		btn_no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		AlertDialog.Builder exitAlert = new AlertDialog.Builder(con).setView(view1);
		alertDialog = exitAlert.show();
	}
}
