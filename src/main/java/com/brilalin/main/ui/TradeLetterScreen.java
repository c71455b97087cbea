/*
 * Asks whether the shop has a trade letter, and a Yes answer requires a photo of it. Opening the
 * screen clears the container's image, so any non-null image seen later comes from the camera
 * started here. When the camera returns, Yes stays checked only if an image exists, and that
 * image's time is stored in DataHolder. Back or cancel stores "Y" or "N" in DataHolder, writes the
 * visited asset entry under "-40" and closes the screen. If nothing is checked, an alert is shown
 * and the screen stays open.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class TradeLetterScreen extends BaseActivity implements View.OnClickListener {
	private RadioGroup hangerGroup;
	private RadioButton yesBtn, noBtn;
	final int CAMERA_AFTER_PIC_REQUEST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tradeletter_screen);

		hangerGroup = (RadioGroup) findViewById(R.id.hangerGroup);
		yesBtn = (RadioButton) findViewById(R.id.yes);
		noBtn = (RadioButton) findViewById(R.id.no);
		yesBtn.setOnClickListener(this);
		noBtn.setOnClickListener(this);
		// Clears any image left by an earlier screen, so the check in onActivityResult only sees a
		// photo taken here.
		UploadAbleDataConteiner.getDataContainer().setImage(null);

	}

	/**
	 * Calls backPress only on the first, non-repeated back press. super is never called, and every
	 * key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			backPress();
		}
		return false;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// With no image, both buttons are cleared, so the user has to answer again before leaving.
		if (UploadAbleDataConteiner.getDataContainer().getImage() != null) {
			DataHolder.getDataHolder().setTradeLetterImageData(UploadAbleDataConteiner.getDataContainer().getImage().getImageTime());
			yesBtn.setChecked(true);
			noBtn.setChecked(false);
		} else {
			yesBtn.setChecked(false);
			noBtn.setChecked(false);
		}
	}

	private void getImage() {

		// Both ids are parsed to int and joined by "_"; for example, shop 12 and root 3 give the
		// image id "12_3".
		int shopId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
		int rootId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		Intent intent = new Intent(this, CameraActivity.class);
		intent.putExtra(getString(R.string.image_type), 14);
		intent.putExtra(getString(R.string.image_id), shopId + "_" + rootId);
		startActivityForResult(intent, CAMERA_AFTER_PIC_REQUEST);
	}

	@Override
	public void onClick(View view) {
		// Each button clears the other, keeping at most one checked. Yes takes the letter's photo.
		if (view == yesBtn) {
			getImage();
			yesBtn.setChecked(true);
			noBtn.setChecked(false);
		} else if (view == noBtn) {
			noBtn.setChecked(true);
			yesBtn.setChecked(false);
		}

	}

	private void backPress() {
		// A value of -1 means nothing in the group is checked.
		int selected_id = hangerGroup.getCheckedRadioButtonId();
		if (selected_id != -1) {

			RadioButton selected_RadioButton = (RadioButton) findViewById(selected_id);
			String answer = selected_RadioButton.getText().toString();
			// The answer is taken from the checked button's text. Only text equal to "Yes"
			// (ignoring case) gives "Y", and anything else gives "N".
			if (answer.equalsIgnoreCase("Yes")) {
				DataHolder.getDataHolder().setTradeLetterData("Y");
			} else {
				DataHolder.getDataHolder().setTradeLetterData("N");
			}
			MerchandiserDataDao.isShopAssetVisited("-40", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			MerchandiserDataDao.insertVisitedAssetTypeItems("-40", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());


			finish();
		} else {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.select_option));
		}
	}

	public void onCancelButton(View v) {
		backPress();
	}

}
