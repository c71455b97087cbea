/*
 * Asks for a chiller verification picture and a typed code, then moves on to ChillerPopScreen. The
 * picture time lives in the shared UploadAbleDataConteiner: onCreate clears it, onResume reads it
 * to choose the button image, and Next saves only when both the time and a non-empty code are
 * present.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class ChillerVerificationCodeScreen extends BaseActivity {
	
	/**
	 * Request code given to the camera launch in onTakeBeforePhoto.
	 */
	private static final int CAMERA_PIC_REQUEST = 1;

	private EditText chillerVerficationCode;
	
	private String rootId;
	
	private String shopId;
	private DatabaseHandler db;
	
	
	private ImageButton firstImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chiller_verification_screen);

		firstImage = (ImageButton) findViewById(R.id.pictureOneImageBtn);
		chillerVerficationCode = (EditText) findViewById(R.id.chiller_verification_code);
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		// Cleared on each creation, so a picture from an earlier visit cannot satisfy the check in
		// onNextClick.
		UploadAbleDataConteiner.getDataContainer().setChillerVerificationImageTime(null);
	}
	
	public void onNextClick(View v)
	{
		// The picture is checked first, then the code; each missing part shows its own alert. For
		// example, a picture with an empty field shows "Fields cannot be empty" and the screen
		// stays.
		if(UploadAbleDataConteiner.getDataContainer().getChillerVerificationImageTime() != null){
			if(chillerVerficationCode.getText() != null && chillerVerficationCode.getText().length() > 0)
            {
				saveData();
				startActivity(new Intent(this,ChillerPopScreen.class));
				finish();
			}
			else
				Resources.getResources().showAlert(this, "Info", "Fields cannot be empty");
			
		}else
			Resources.getResources().showAlert(this, "Info", "Please take Picture.");
		
	}
	

	public void onTakeBeforePhoto(View v)
	{
		// Starts the camera for the verification picture with image type 28 and the selected
		// chiller type.
		Intent cameraIntent = new Intent(this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.chiller_id),  UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
		cameraIntent.putExtra("IMAGE_TYPE", 28);
		startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Also runs after returning from the camera, so the button shows the done image once the
		// container holds a picture time.
		if(UploadAbleDataConteiner.getDataContainer().getChillerVerificationImageTime() != null)
			firstImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
		else
			firstImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
		
	}
	
	private void saveData()
	{
		// Stores the typed code and the picture time for this shop and root, with the original
		// chiller type parsed to int.
		MerchandiserDataDao.updateChillerVerificationCode(shopId, rootId, chillerVerficationCode.getText().toString(),
				UploadAbleDataConteiner.getDataContainer().getChillerVerificationImageTime(),Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getOrginalChillerType()));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Reacts only to the first back event, not to auto-repeat. Leaving depends on the chiller's
		// first picture; the code is saved only once its picture and text are both given, as on
		// Next.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			if(UploadAbleDataConteiner.getDataContainer().getChillerFirstPic() != null)
			{
				if(UploadAbleDataConteiner.getDataContainer().getChillerVerificationImageTime() != null && chillerVerficationCode.getText().length() > 0)
					saveData();
				finish();
			}
			else
				Resources.getResources().showAlert(this, "Info", "Please take 1st Picture.");
		}

		return super.onKeyDown(keyCode, event);
	}

}
