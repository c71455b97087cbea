/*
 * On creation, shows the config note only when the preferences re-login flag equals "Y" (ignoring
 * case), and deletes the shop-visited status tables. Any way of leaving sets the data-uploaded
 * flag in Resources, because onDestroy sets it as well.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;

public class ThanksScreen extends BaseActivity {

	private TextView configText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thanks_screen);

		configText = (TextView) findViewById(R.id.config_text);

		if (UserPreferences.getPreferences().isReLoginFlagEnabled(this).equalsIgnoreCase("Y")) {
			configText.setVisibility(View.VISIBLE);
		}else{
			configText.setVisibility(View.GONE);
		}

		MerchandiserDataDao.deleteShopVisitedStatusTables();
	}



	/**
	 * Sets the flag before finishing. onDestroy then sets the same value again.
	 */
	public void onBackClick(View v) {
		Resources.getResources().setDataUploadedSuccessfully(true);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Resources.getResources().setDataUploadedSuccessfully(true);
	}


}
