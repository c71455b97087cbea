/*
 * Lists merchandisers through MerchandiserListAdapter under a header that shows today's date and
 * the root name stored in preferences. A tap clears the previously collected upload data, resets
 * the uploaded-successfully flag and opens MerchandiserShopListScreen with that merchandiser's id
 * and name.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MerchandiserListAdapter;
import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MerchandiserListScreen extends BaseListActivity
{
	private ListView listView;
	private TextView headerText;
	private TextView rootName;
	private TextView date;
	private Date mydate = new Date();
	private SimpleDateFormat sdf;
	private Calendar calendar;
	private MerchandiserListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shops_list_screen);

		calendar = Calendar.getInstance();
		mydate = calendar.getTime();
		// The pattern gives the full month name, a two-digit day and a four-digit year; because no
		// locale is passed, the month name follows the device's default locale.
		sdf = new SimpleDateFormat("MMMM dd, yyyy");

		headerText = (TextView) findViewById(R.id.shops_list_id);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);

		date.setText(sdf.format(mydate));
		headerText.setText(getString(R.string.merchandiser_list));
		rootName.setText( UserPreferences.getPreferences().getUserSelectedRootName( this));

		listView = (ListView) findViewById(android.R.id.list);
		adapter = new MerchandiserListAdapter(MerchandiserListScreen.this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onListItemClick(final ListView l, View v, final int position, final long id)
	{
		super.onListItemClick(l, v, position, id);

		// Clear the previously collected upload data
		SuperUploadAbleDataConteiner.getDataContainer().destroySuperContainer();
		Resources.getResources().setDataUploadedSuccessfully(false);
		// The adapter's getItem must return Merchandisers objects, or this cast throws.
		Merchandisers merchandiser = (Merchandisers) l.getAdapter().getItem(position);

		Intent intent = new Intent(this, MerchandiserShopListScreen.class);
		intent.putExtra(getString(R.string.mer_id), merchandiser.getMerchandiserId());
		intent.putExtra(getString(R.string.mer_name), merchandiser.getMerchandiserName());
		startActivity(intent);

	}

}
