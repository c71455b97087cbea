/*
 * Lists the retailer remark parent titles for the selected shop and route. Opening a title marks
 * it visited and passes its remark type id to RetailerRemarksScreen through the shared container.
 * The header shows the shop name, channel and KPI from Resources. Leaving by the back key or the
 * cancel button is allowed only once every listed title is recorded as visited. A "-80" entry is
 * then inserted and the screen finishes, and otherwise an alert asks the user to visit all
 * remarks.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.RetailerRemarksParentTitleAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class RetailerRemarksParentTitleListScreen extends BaseListActivity {
	
	private ListView listView;
	private RetailerRemarksParentTitleAdapter adapter;
	
	private String selectedShopTitle=null;
	private String shopId, rootId;
	private TextView date, rootName, shopName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.asset_tracking_parent_title_list_screen);

		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(Resources.getResources().getSelectedShopName());
		shopName.setSelected(true);

		rootName = (TextView) findViewById(R.id.rootname_text);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);
		rootName.setText(getString(R.string.channel)+": "+Resources.getResources().getChennelName());
		date.setText(getString(R.string.kpi)+": "+Resources.getResources().getCategoryName());

		// The adapter and the visited checks use these cached ids, while the click and back
		// handlers read the ids again from the container.
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		this.listView = findViewById(android.R.id.list);
		adapter = new RetailerRemarksParentTitleAdapter(this.shopId ,this.rootId, this);
		listView.setAdapter(adapter);
		selectedShopTitle = Resources.getResources().getSelectedShopName();
	}
	
	/**
	 * Returns true only when every title in the adapter has a visited record with flag "0". The
	 * loop does not stop early, and an empty list gives true.
	 */
	private boolean isVisitedAssetType()
	{
		boolean isVisitedAssetType=true;
		for(int i=0; i<this.adapter.getParentTitleVector().size();i++)
		{
			boolean isVisited = MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, ((Remarks)this.adapter.getParentTitleVector().get(i)).getRemarkTypeTitle(),"0");
			if(!isVisited)
			{
				isVisitedAssetType = false;
			}
		}
		return isVisitedAssetType;
	}
	
	@Override 
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The visit is recorded before navigating, so the title already counts as visited when the
		// user comes back.
		MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), ((Remarks)this.adapter.getParentTitleVector().get(position)).getRemarkTypeTitle(),"0");
		UploadAbleDataConteiner.getDataContainer().setSelectedRetailerRemarkTypeId(((Remarks)this.adapter.getParentTitleVector().get(position)).getRemarkTypeId());
		startActivity(new Intent(this,  RetailerRemarksScreen.class));
	}
	
	@Override
	protected void onRestart() {
		// Refreshes the list when the user returns, so the rows redraw with the visited state just
		// recorded.
		this.adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed, so the system never finishes the screen directly and backPress
		// decides whether it closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void onCancelButton(View v)
	{
		backPress();
	}
	
	private void backPress()
	{
		if(isVisitedAssetType())
		{
			MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "-80", UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			// Records the "-80" visit entry for the current shop and route, then closes the
			// screen.
			MerchandiserDataDao.insertVisitedAssetTypeItems("-80", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			finish();
		}
		else
		{
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_retailer_remarks));
		}
	}
}
