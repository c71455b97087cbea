/*
 * Shows a supervisor's month-to-date and previous day net scores, each the sum of the ISE and
 * productivity scores, taken from the SupervisorEvaluationScore in DataHolder. For user type "VO"
 * only the supervisor block shows; otherwise a list of merchandiser scores follows. Tapping a
 * score button stores that score list in DataHolder, and the score type and role in
 * UserPreferences, before opening IseProductivityListScreen. Tapping a merchandiser opens
 * WwWrSelectionScreen, unless saved data for a different merchandiser is still waiting.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MerchandiserScoreAdapter;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.bo.SupervisorEvaluationScore;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class SuperviserScoreScreen extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Button mtdScore;
	private Button pdScore;
	private TextView supervisorName;
	private MerchandiserScoreAdapter merchandiserScoreAdapter;
	private String userType;
	private SupervisorEvaluationScore supervisorEvaluationScore;
	private ListView scoreList;
	private TextView supervisorHeadLabel;
	private TextView merchandiserHeadLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchandiser_score_screen);
		supervisorName = (TextView) findViewById(R.id.supervisor_name);
		mtdScore = (Button) findViewById(R.id.supervisor_mtd);
		pdScore = (Button) findViewById(R.id.supervisor_pd);
		scoreList = (ListView) findViewById(R.id.merchandiser_score_list);
		supervisorHeadLabel = (TextView) findViewById(R.id.title_text);
		merchandiserHeadLabel = (TextView) findViewById(R.id.merchandiser_list_label);
		userType = getIntent().getStringExtra("userType");
		supervisorEvaluationScore = new SupervisorEvaluationScore();
		// populateScore needs DataHolder to hold a score whose MTD, previous day and surveyor
		// parts are set before this screen starts.
		supervisorEvaluationScore = DataHolder.getDataHolder().getSupervisorEvaluationScore();
		populateScore(supervisorEvaluationScore);
		mtdScore.setOnClickListener(this);
		pdScore.setOnClickListener(this);
		scoreList.setOnItemClickListener(this);

	}

	public void populateScore(SupervisorEvaluationScore supervisorEvaluationScore) {
		int mtdNetScore = 0;
		int netScore = 0;

		// For example, an MTD ISE score of 40 and a productivity score of 35 show 75 on the MTD
		// button.
		mtdNetScore = supervisorEvaluationScore.getMtdScore().getIseScore() + supervisorEvaluationScore.getMtdScore().getProductivityScore();
		netScore = supervisorEvaluationScore.getPreviousDayScore().getIseScore() + supervisorEvaluationScore.getPreviousDayScore().getProductivityScore();

		mtdScore.setText("" + mtdNetScore);
		pdScore.setText("" + netScore);
		if (supervisorEvaluationScore.getSurveyor().getFullName() != null) {
			supervisorName.setText(supervisorEvaluationScore.getSurveyor().getFullName());
		}

		// The role check ignores case, so "vo" also hides the merchandiser list.
		if (userType.equalsIgnoreCase("VO")) {
			supervisorHeadLabel.setText(R.string.supervisor_head_label);
			merchandiserHeadLabel.setVisibility(View.GONE);
			scoreList.setVisibility(View.GONE);
		} else {
			supervisorHeadLabel.setText(R.string.supervisor_label);
			merchandiserHeadLabel.setVisibility(View.VISIBLE);
			scoreList.setVisibility(View.VISIBLE);
			merchandiserScoreAdapter = new MerchandiserScoreAdapter(this, supervisorEvaluationScore.getMerchandiserEvaluationScore());
			scoreList.setAdapter(merchandiserScoreAdapter);
		}

	}

	@Override
	public void onClick(View v) {
		// The two buttons differ only in the score type, "MTDS" or "PDS"; both write the score
		// list and preferences before the next screen starts.
		if (v == mtdScore) {
			Intent scoreScreen = new Intent(SuperviserScoreScreen.this, IseProductivityListScreen.class);
			DataHolder.getDataHolder().setScoreArrayList(Utils.getInstance().populateSupervisorScore(this, supervisorEvaluationScore, "MTDS"));
			UserPreferences.getPreferences().setScoreType(this, "MTDS");
			if (userType.equalsIgnoreCase("VO"))
				UserPreferences.getPreferences().setRoleType(this, "VO");
			else
				UserPreferences.getPreferences().setRoleType(this, "SUP");
			startActivity(scoreScreen);
		} else if (v == pdScore) {
			Intent scoreScreen = new Intent(SuperviserScoreScreen.this, IseProductivityListScreen.class);
			DataHolder.getDataHolder().setScoreArrayList(Utils.getInstance().populateSupervisorScore(this, supervisorEvaluationScore, "PDS"));
			UserPreferences.getPreferences().setScoreType(this, "PDS");
			if (userType.equalsIgnoreCase("VO"))
				UserPreferences.getPreferences().setRoleType(this, "VO");
			else
				UserPreferences.getPreferences().setRoleType(this, "SUP");
			startActivity(scoreScreen);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onMerchandiserClick(position);
	}

	/**
	 * Route info is loaded before the check and passed on. When populateMerchandisorSavedData
	 * returns null nothing is pending, so any merchandiser may be opened. Otherwise only the
	 * merchandiser already selected in preferences may be opened, and any other gets an alert
	 * asking to sync first.
	 */
	private void onMerchandiserClick(int position) {
		ArrayList<RouteInfo> routeInfoArray = LoadDataDao.getRouteInfoData(this);
		if (SyncDao.populateMerchandisorSavedData(this) == null) {
			moveNextScreen(position, routeInfoArray);
		} else {
			// position indexes the same merchandiser list the adapter was built from.
			if (UserPreferences.getPreferences().getSelectedMerchandiserId(this) == supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId()) {
				moveNextScreen(position, routeInfoArray);
			} else {
				Resources.getResources().showAlert(SuperviserScoreScreen.this, getString(R.string.alert_title), getString(R.string.sync_first_data));
			}
		}
	}

	/**
	 * Every branch opens WwWrSelectionScreen. The stored merchandiser ID is rewritten to the
	 * tapped one in all cases but one: when the route download date is today, the tapped
	 * merchandiser is already selected and route info is not empty, nothing changes.
	 */
	private void moveNextScreen(int position, ArrayList<RouteInfo> routeInfoArray) {
		if (Utils.getCurrentDate().equals(UserPreferences.getPreferences().routeDownloadDate(this))) {
			if (UserPreferences.getPreferences().getSelectedMerchandiserId(this) == supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId()) {
				if (routeInfoArray.size() > 0) {
					startActivity(new Intent(SuperviserScoreScreen.this, WwWrSelectionScreen.class));
				} else {
					UserPreferences.getPreferences().setSelectedMerchandiserId(this, supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId());
					startActivity(new Intent(SuperviserScoreScreen.this, WwWrSelectionScreen.class));
				}
			} else {
				UserPreferences.getPreferences().setSelectedMerchandiserId(this, supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId());
				startActivity(new Intent(SuperviserScoreScreen.this, WwWrSelectionScreen.class));
			}
		} else {
			UserPreferences.getPreferences().setSelectedMerchandiserId(this, supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId());
			startActivity(new Intent(SuperviserScoreScreen.this, WwWrSelectionScreen.class));
		}
	}
}
