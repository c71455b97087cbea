/*
 * Runs one photo capture for a survey screen. The caller picks an integer image type through
 * intent extras, and that type decides the camera facing, the final file name and which container
 * fields or database rows get the capture time. The shutter button triggers jpegCallback, which
 * scales and rotates the frame, saves it under the name "temp" and swaps the shutter row for the
 * Done/Retake/Cancel row. Done runs prepareImage, or saveCategoryImage for category types, to
 * rename "temp" and record the time. Retake and Cancel undo stored values through cancelSettting.
 * Most state lives in the UploadAbleDataConteiner singleton, which onCreate reads for shop, route
 * and timestamp before any capture.
 */
package com.brilalin.main.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CameraActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so it is shared by every instance; when true, jpegCallback rotates every capture by
	 * a fixed 270 degrees instead of the display-based angle, and it is separate from the
	 * isFrontCamera value onCreate passes to the preview.
	 */
	public static boolean isFrontCam = false;

	/**
	 * Looked up once in onCreate from shop id, route id and shop timestamp, then used in several
	 * file names and DAO time updates in prepareImage.
	 */
	private long surveyId;

	/**
	 * Custom preview view that owns the Camera; onClick reaches into its camera and params fields
	 * for focus, capture and flash.
	 */
	private PreviewCamera preview;
	private LinearLayout buttonLayout;
	private Button camerFlashOnOffButton;

	private SimpleDateFormat sdf;
	private Calendar calendar;
	private Button takePhotoButton;
	private LinearLayout takePhotoLayout;
	/**
	 * Drives every branch in this class; set to -1 when the extras cannot be read, which selects
	 * the back camera and no rename in prepareImage.
	 */
	private int imageType;
	private Button doneButton;
	private Button retakeButton;
	private Button cancelButton;
	private Button cancelCameraButton;
	/**
	 * Read from the "category_id" extra; Bundle.getInt yields 0 when the key is absent, so file
	 * names then carry "0".
	 */
	private int posCategoryId;
	private int questionCategoryId;

	/**
	 * String extra that may be null when absent, in which case concatenated names contain the text
	 * "null".
	 */
	private String imageId;

	/**
	 * Formatted once per Done press in prepareImage and shared by every write that branch makes,
	 * so file name and stored time agree.
	 */
	private String picTimeStamp = null;

	/**
	 * Refilled from the "ChillerId" intent extra inside each chiller and hanger branch of
	 * prepareImage rather than in onCreate.
	 */
	private String shopChillerId;

	/**
	 * Image data category id taken from the container in onCreate; used only in the category_ file
	 * names of saveCategoryImage.
	 */
	private String selectAssetTypeId = null;

	private String shopId;
	private String routeId;

	/**
	 * Stays true until Done, Cancel or the close button clears it; onStop uses it to tell a leave
	 * through one of those buttons from leaving the screen any other way.
	 */
	private boolean homeKeyPressed = true;

	private static final String TAG = "CameraActivity";

	private Date mydate = new Date();

	private String timeStamp;
	private DatabaseHandler dbDatabaseHandler = null;

	/**
	 * Assigned only in jpegCallback; Done's failure path and Retake call startPreview on it, so
	 * both need a picture to have been taken first.
	 */
	private Camera pCamera;

	/**
	 * Logger is keyed to the Utils class, so entries from this activity appear under that logger's
	 * name.
	 */
	static Logger LOG = LoggerFactory
			.getLogger(com.brilalin.main.utils.Utils.class);

	
	/**
	 * Called when the activity is first created.
	 */
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		// Layout must be set before the findViewById calls below, which return null otherwise.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_preview);

		// All four extras are read in one try; if getExtras() returns null or any read throws,
		// imageType is forced to -1 even when it was already read, and the other fields keep their
		// defaults.
		try {

			imageType = getIntent().getExtras().getInt(
					getString(R.string.image_type));
			imageId = getIntent().getExtras().getString(
					getString(R.string.image_id));
			posCategoryId = getIntent().getExtras().getInt("category_id");
			questionCategoryId = getIntent().getExtras().getInt(
					"question_category_id");
		} catch (Exception e) {
			imageType = -1;
		}
		boolean isFrontCamera;

		// Types 0, 24, 33 and 100 open the front camera; every other type, including -1 from a
		// failed read, uses the back camera.
		switch (imageType) {
		case 0:
			isFrontCamera = true;
			break;
		case 24:
			isFrontCamera = true;
			break;
		case 33:
			isFrontCamera = true;
			break;
		case 100:
			isFrontCamera = true;
			break;
		default:
			isFrontCamera = false;
			break;
		}

		// Facing is fixed at creation; the view is then placed inside the preview FrameLayout.
		preview = new PreviewCamera(this, isFrontCamera);

		((FrameLayout) findViewById(R.id.preview)).addView(preview);

		buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
		takePhotoLayout = (LinearLayout) findViewById(R.id.take_photo_layout);
		takePhotoButton = (Button) findViewById(R.id.take_photo_button);
		cancelCameraButton = (Button) findViewById(R.id.cancel_camera_button);
		camerFlashOnOffButton = (Button) findViewById(R.id.cameraFlashBtn);
		doneButton = (Button) findViewById(R.id.done_photo_button);
		retakeButton = (Button) findViewById(R.id.retake_photo_button);
		cancelButton = (Button) findViewById(R.id.cancel_photo_button);
		// Every button shares this activity as listener; onClick tells them apart by comparing
		// view references.
		takePhotoButton.setOnClickListener(this);

		cancelCameraButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		retakeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		camerFlashOnOffButton.setOnClickListener(this);
		// Reset so that onStop treats any leave as unplanned until a button explicitly clears it.
		homeKeyPressed = true;
		// Container values are copied once here, so later changes in the container are not seen,
		// except that type 30 rereads the selected route id at save time.
		selectAssetTypeId = UploadAbleDataConteiner.getDataContainer()
				.getImageDataCategoryId();
		shopId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId();
		routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		timeStamp = UploadAbleDataConteiner.getDataContainer()
				.getShopTimeStamp();
		// Must run after shopId, routeId and timeStamp are read above, since the lookup keys on
		// all three.
		surveyId = MerchandiserDataDao.getSurveyId(shopId, routeId, timeStamp);

	}

	/**
	 * Maps display rotation to the degrees jpegCallback rotates a back-camera image by: natural
	 * orientation 0 gives 90, 90 gives 0, 180 gives 270, and 270 gives 180. Any other value falls
	 * through to 0; for example, a device held in its natural orientation gets its bitmap turned
	 * 90 degrees.
	 */
	private int getRotation() {

		Display display = getWindowManager().getDefaultDisplay();

		switch (display.getRotation()) {
		case Surface.ROTATION_0:
			return 90;
		case Surface.ROTATION_90:
			return 0;
		case Surface.ROTATION_180:
			return 270;
		case Surface.ROTATION_270:
			return 180;
		}

		return 0;

	}

	/**
	 * The first Back press (repeat count 0) is consumed, so Back does not leave the camera screen;
	 * only repeated key events from a held key reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (event.getRepeatCount() == 0) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void onDestroy() {
		super.onDestroy();

	}

	// home button press
	@Override
	protected void onStop() {
		// Runs when the screen is left without Done, Cancel or close. It clears the shop image for
		// type 0 in UploadAbleDataConteiner or type 3 in SuperUploadAbleDataConteiner and
		// finishes, so returning does not resume a half-done capture. It does not call
		// cancelSettting, so fields of other types keep their values.
		if (homeKeyPressed) {
			if (imageType == 0) {
				UploadAbleDataConteiner.getDataContainer().setShopImage(null);

			}

			else if (imageType == 3) {
				SuperUploadAbleDataConteiner.getDataContainer().setShopImage(
						null);
			}

			finish();
		}

		super.onStop();
	}

	/**
	 * Undoes what prepareImage stored for the current type by nulling the matching container
	 * field. Type 8 clears both the chiller image time and image, and types 13 and 14 both clear
	 * the shared complaint image slot. Types not listed here, such as 4 to 7, are cleared by the
	 * Retake branch of onClick instead, or not at all.
	 */
	private void cancelSettting() {

		if (imageType == 9) {
			UploadAbleDataConteiner.getDataContainer()
					.setChillerFirstPic(null);
		} else if (imageType == 15) {
			UploadAbleDataConteiner.getDataContainer().setTertiaryTimeStamp(
					null);
		} else if (imageType == 10) {
			UploadAbleDataConteiner.getDataContainer().setChillerSecondPic(
					null);
		} else if (imageType == 11) {
			UploadAbleDataConteiner.getDataContainer().setChillerThirdPic(null);
		} else if (imageType == 8) {
			UploadAbleDataConteiner.getDataContainer()
					.setSelectedChillerImageTime(null);
			UploadAbleDataConteiner.getDataContainer().setSelectedChillerImage(
					null);
		} else if (imageType == 13) {
			UploadAbleDataConteiner.getDataContainer().setImage(null);
		} else if (imageType == 14) {
			UploadAbleDataConteiner.getDataContainer().setImage(null);
		} else if (imageType == 20) {
			UploadAbleDataConteiner.getDataContainer().setDisplayDriveTime(
					null);
		} else if (imageType == 34
				|| imageType == 35
				|| imageType == 38) {
			if (imageType == 34) {
				UploadAbleDataConteiner.getDataContainer().setShelfPreImage(null);
			} else if (imageType == 35) {
				UploadAbleDataConteiner.getDataContainer().setShelfPostImage(
						null);
			} else if (imageType == 38) {
				UploadAbleDataConteiner.getDataContainer().setShelfImage(null);
			}
		} else if (imageType == 38) {
			UploadAbleDataConteiner.getDataContainer().setShelfPostImage(null);
		}

		
	}

	/**
	 * True shows the shutter row; false uses INVISIBLE, which hides the row but keeps its layout
	 * space, unlike the GONE used in onClick.
	 */
	public void resetVisibility(boolean res) {

		if (res)
			takePhotoLayout.setVisibility(View.VISIBLE);
		else {

			takePhotoLayout.setVisibility(View.INVISIBLE);

		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		if (v == takePhotoButton) {

			// GONE removes the shutter button until the capture ends or fails, so it cannot be
			// pressed again while focusing or capturing.
			takePhotoLayout.setVisibility(View.GONE);
			// Autofocus runs first only when FOCUS_MODE_AUTO is supported, and the picture is
			// taken whether focus succeeded or not. A RuntimeException from takePicture brings the
			// shutter row back so the user can try again.
			if (preview.camera.getParameters().getSupportedFocusModes()
					.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				preview.camera.autoFocus(new Camera.AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
						if (success) {

							try {
								preview.camera.takePicture(null, null,
										jpegCallback);
							} catch (RuntimeException e) {

								takePhotoLayout.setVisibility(View.VISIBLE);
							}
						} else {

							try {
								preview.camera.takePicture(null, null,
										jpegCallback);
							} catch (RuntimeException e) {

								takePhotoLayout.setVisibility(View.VISIBLE);
							}
						}
					}
				});
			}

			else {
				try {

					preview.camera.takePicture(null, null, jpegCallback);
				} catch (RuntimeException e) {

					takePhotoLayout.setVisibility(View.VISIBLE);
				}

			}

		} else if (v == camerFlashOnOffButton) {

			// A flash mode of off switches to on, and null or any other mode switches to off.
			// Parameters take effect only after setParameters, and the button drawable shows the
			// opposite of the new mode.
			if (preview.params.getFlashMode() != null
					&& preview.params.getFlashMode()
							.equals(Camera.Parameters.FLASH_MODE_OFF)) {
				preview.params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				preview.camera.setParameters(preview.params);
				camerFlashOnOffButton
						.setBackgroundResource(R.drawable.flash_off);

			} else {
				preview.params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				preview.camera.setParameters(preview.params);
				camerFlashOnOffButton.setBackgroundResource(R.drawable.flash_on);

			}

		} else if (v == doneButton) {
			// On success, homeKeyPressed is cleared before finish so onStop keeps the stored data,
			// and the caller gets RESULT_OK. On failure, the preview restarts through pCamera and
			// the shutter row reappears for another try.
			boolean res = prepareImage();

			if (res) {
				homeKeyPressed = false;
				setResult(RESULT_OK);

				finish();
			} else {
				pCamera.startPreview();
				takePhotoLayout.setVisibility(View.VISIBLE);

			}

		} else if (v == retakeButton) {

			// cancelSettting clears most types; the chain below adds the shop, shop pop and
			// display drive fields it does not touch. A null getShopPop() or getDisplayDrive()
			// would throw here, because this branch has no catch.
			cancelSettting();
			if (imageType == 0) {
				UploadAbleDataConteiner.getDataContainer().setShopImage(null);
			}

			else if (imageType == 3) {
				SuperUploadAbleDataConteiner.getDataContainer().setShopImage(
						null);
			}

			else if (imageType == 4) {
				UploadAbleDataConteiner.getDataContainer().getShopPop()
						.setBeforeTime(null);
			}

			else if (imageType == 5) {
				UploadAbleDataConteiner.getDataContainer().getShopPop()
						.setAfterTime(null);
			}

			else if (imageType == 6) {
				UploadAbleDataConteiner.getDataContainer().getDisplayDrive()
						.setBeforeImage(null);
			}

			else if (imageType == 7) {
				UploadAbleDataConteiner.getDataContainer().getDisplayDrive()
						.setAfterImage(null);
			}

			// Restarts the preview that jpegCallback stopped, then swaps the Done/Retake/Cancel
			// row back to the shutter row.
			pCamera.startPreview();

			takePhotoLayout.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.GONE);

		} else if (v == cancelButton) {

			// Cancel and close share one path: clear the flag so onStop skips its own clearing,
			// undo stored values, then finish without setting a result.
			homeKeyPressed = false;
			cancelSettting();
			finish();

		} else if (v == cancelCameraButton) {

			homeKeyPressed = false;
			cancelSettting();
			finish();

		}

	}

	/**
	 * Renames the saved "temp" file to a name built from the type and ids, then records the
	 * capture time in the container or the database. Any exception is caught and logged, and the
	 * method returns false. A type with no branch, such as -1, returns true with nothing renamed.
	 */
	private boolean prepareImage() {
		boolean res = true;

		try {
			// Pattern comes from the simple_date_formate string resource, so the stored time
			// format follows that resource.
			calendar = Calendar.getInstance();
			mydate = calendar.getTime();

			sdf = new SimpleDateFormat(getString(R.string.simple_date_formate));
			picTimeStamp = sdf.format(mydate);

			// Example: shopId "12" and routeId "5" give the name "shop_12_5". The name renameFile
			// returns is not stored for this type.
			if (imageType == 0) {

				String finalPhotoName = Utils
						.renameFile(CameraActivity.this, "temp",
								"shop_"
										+ shopId + "_" + routeId);
				UploadAbleDataConteiner.getDataContainer()
						.setShopPictureTimeStamp(picTimeStamp);

			} else if (imageType == 15) {

				// Adds the selected off-take group id to the name, for example "15_12_5_3".
				String finalPhotoName = Utils
						.renameFile(
								CameraActivity.this,
								"temp",
								"15_" + shopId + "_"
										+ routeId
										+ "_"
										+ UploadAbleDataConteiner
												.getDataContainer()
												.getSelectedOffTakeGroupId());
				UploadAbleDataConteiner.getDataContainer().setTertiaryTimeStamp(
						picTimeStamp);

			} else if (imageType == 16) {

				// The capture time, not a path, is passed to setRecieptImage.
				String finalPhotoName = Utils
						.renameFile(
								CameraActivity.this,
								"temp",
								"16_" + shopId + "_"
										+ routeId);
				UploadAbleDataConteiner.getDataContainer().setRecieptImage(
						picTimeStamp);

			} else if (imageType == 200) {

				// Types 200, 300 and 100 only rename the file, using the type as a prefix before
				// shop and route ids.
				String finalPhotoName = Utils
						.renameFile(CameraActivity.this, "temp",
								"200_"
										+ shopId + "_" + routeId);

			} else if (imageType == 300) {

				String finalPhotoName = Utils
						.renameFile(CameraActivity.this, "temp",
								"300_"
										+ shopId + "_" + routeId);

			} else if (imageType == 100) {

				String finalPhotoName = Utils
						.renameFile(CameraActivity.this, "temp",
								"100_"
										+ shopId + "_" + routeId);

			} else if (imageType == 1
					|| imageType == 2
					|| imageType == 19
					|| imageType == 20) {

				// Category types hand off wholly to saveCategoryImage, and its result becomes the
				// return value.
				res = saveCategoryImage();

			}

			else if (imageType == 40) {

				// Name uses the user id and today's date in database format, so a second capture
				// of this type on the same day targets the same name. The row goes to LoginDao
				// under the "stock1" key, with a path holding the current-day millisecond value as
				// text.
				String photoName = Utils
						.renameFile(CameraActivity.this, "temp",
								"40_"
										+ UserPreferences.getPreferences()
												.getUserId(
														CameraActivity.this)
										+ "_"
										+ Utils.getCurrentDateDatabaseFormat());

				Image image = new Image();

				image.setTime(picTimeStamp);
				image.setPath((Utils.getCurrentDayMiliSecond()) + "");

				LoginDao.insertLoadingImage(image,
						Utils.getCurrentDateDatabaseFormat(), "stock1");

			}

			else if (imageType == 41) {

				String photoName = Utils
						.renameFile(CameraActivity.this, "temp",
								"41_"
										+ UserPreferences.getPreferences()
												.getUserId(
														CameraActivity.this)
										+ "_"
										+ Utils.getCurrentDateDatabaseFormat());

				Image image = new Image();

				image.setTime(picTimeStamp);
				image.setPath((Utils.getCurrentDayMiliSecond()) + "");

				LoginDao.insertLoadingImage(image,
						Utils.getCurrentDateDatabaseFormat(), "stock2");

			}

			else if (imageType == 3) {
				// nothing to rename for this image type
			}

			else if (imageType == 8) {

				// Chiller before image: the time goes to the selected chiller image time, and the
				// name ends "_before". Type 26 below uses the same slot with a "hanger_" prefix.
				shopChillerId = getIntent().getStringExtra("ChillerId");
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedChillerImageTime(picTimeStamp);

				String finalPhotoName = Utils
						.renameFile(
								CameraActivity.this,
								"temp",
								"chiller_" + shopId
										+ "_" + routeId + "_"
										+ shopChillerId + "_before");
			} else if (imageType == 26) {

				shopChillerId = getIntent().getStringExtra("ChillerId");
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedChillerImageTime(picTimeStamp);

				String finalPhotoName = Utils
						.renameFile(
								CameraActivity.this,
								"temp",
								"hanger_" + shopId
										+ "_" + routeId + "_"
										+ shopChillerId + "_before");
			} else if (imageType == 18) {

				// After images (18 chiller, 27 hanger, 22 chiller_sub) set the separate after time
				// field and end the name with "_after".
				shopChillerId = getIntent().getStringExtra("ChillerId");
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedChillerAfterImageTime(picTimeStamp);

				String finalPhotoName = Utils.renameFile(
						CameraActivity.this,
						"temp",
						"chiller_" + shopId + "_"
								+ routeId + "_" + shopChillerId + "_after");
			} else if (imageType == 27) {

				shopChillerId = getIntent().getStringExtra("ChillerId");
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedChillerAfterImageTime(picTimeStamp);

				String finalPhotoName = Utils.renameFile(
						CameraActivity.this,
						"temp",
						"hanger_" + shopId + "_"
								+ routeId + "_" + shopChillerId + "_after");
			} else if (imageType == 21) {

				// Type 21 shares the before time slot with types 8 and 26 but has no suffix in its
				// name.
				shopChillerId = getIntent().getStringExtra("ChillerId");
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedChillerImageTime(picTimeStamp);

				String finalPhotoName = Utils.renameFile(
						CameraActivity.this,
						"temp",
						"chiller_sub_" + shopId + "_"
								+ routeId + "_" + shopChillerId);
			} else if (imageType == 22) {

				shopChillerId = getIntent().getStringExtra("ChillerId");
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedChillerAfterImageTime(picTimeStamp);

				String finalPhotoName = Utils.renameFile(
						CameraActivity.this,
						"temp",
						"chiller_sub_" + shopId + "_"
								+ routeId + "_" + shopChillerId + "_after");
			}

			else if (imageType == 28) {

				// Verification capture keeps its own time field and a name with shop, route and
				// chiller id.
				shopChillerId = getIntent().getStringExtra("ChillerId");
				UploadAbleDataConteiner.getDataContainer()
						.setChillerVerificationImageTime(picTimeStamp);

				String finalPhotoName = Utils.renameFile(
						CameraActivity.this,
						"temp",
						"chillerVerificcationCode_" + shopId
								+ "_" + routeId + "_" + shopChillerId);
			} 

			else if (imageType == 4) {

				// Shop pop before time. If getShopPop() returns null, the exception is caught and
				// the method returns false after the file was already renamed.
				String finalPhotoName = Utils.renameFile(
						CameraActivity.this,
						"temp",
						"4_"
								+ shopId + "_" + routeId);
				UploadAbleDataConteiner.getDataContainer().getShopPop()
						.setBeforeTime(picTimeStamp);

			} else if (imageType == 31) {

				String finalPhotoName = Utils
						.renameFile(
								CameraActivity.this,
								"temp",
								"31_"
										+ shopId + "_" + routeId);
				// Gondola before time; type 32 below sets the matching after time.
				UploadAbleDataConteiner.getDataContainer().getGondolaImages()
						.setBeforeTime(picTimeStamp);

			} else if (imageType == 9
					|| imageType == 10
					|| imageType == 11) {

				// One Picture carrying only the time goes to the first, second or third depth slot
				// for types 9, 10 and 11, and the name suffix _1, _2 or _3 matches the slot.
				Picture picture = new Picture();
				picture.setPictureTime(picTimeStamp);
				shopChillerId = getIntent().getStringExtra("ChillerId");
				if (imageType == 9) {
					UploadAbleDataConteiner.getDataContainer()
							.setChillerFirstPic(picture);

					String finalPhotoName = Utils.renameFile(
							CameraActivity.this,
							"temp",
							"chillerDepthImage_" + shopId
									+ "_" + routeId + "_"
									+ shopChillerId + "_1");

				} else if (imageType == 10) {
					UploadAbleDataConteiner.getDataContainer()
							.setChillerSecondPic(picture);

					String finalPhotoName = Utils.renameFile(
							CameraActivity.this,
							"temp",
							"chillerDepthImage_" + shopId
									+ "_" + routeId + "_"
									+ shopChillerId + "_2");

				} else if (imageType == 11) {
					UploadAbleDataConteiner.getDataContainer()
							.setChillerThirdPic(picture);

					String finalPhotoName = Utils.renameFile(
							CameraActivity.this,
							"temp",
							"chillerDepthImage_" + shopId
									+ "_" + routeId + "_"
									+ shopChillerId + "_3");

				}
			}

			else if (imageType == 5) {

				String finalPhotoName = Utils.renameFile(
						CameraActivity.this,
						"temp",
						"5_" + shopId
								+ "_" + routeId);
				UploadAbleDataConteiner.getDataContainer().getShopPop()
						.setAfterTime(picTimeStamp);

			} else if (imageType == 32) {

				String finalPhotoName = Utils
						.renameFile(
								CameraActivity.this,
								"temp",
								"32_"
										+ shopId + "_" + routeId);
				UploadAbleDataConteiner.getDataContainer().getGondolaImages()
						.setAfterTime(picTimeStamp);

			} else if (imageType == 20) {

				String finalPhotoName = Utils
						.renameFile(
								CameraActivity.this,
								"temp",
								"20_"
										+ shopId + "_" + routeId + "_"
										+ imageId);
				UploadAbleDataConteiner.getDataContainer()
						.setDisplayDriveTime(picTimeStamp);

			} else if (imageType == 17) {

				String finalPhotoName = Utils
						.renameFile(
								CameraActivity.this,
								"temp",
								"17_"
										+ shopId + "_" + routeId + "_"
										+ imageId);
				UploadAbleDataConteiner.getDataContainer()
						.setSecandaryDisplayImageTime(picTimeStamp);

			} else if (imageType == 13) {

				// The URL stored is whatever renameFile returns; types 13 and 14 write the same
				// complaint image slot and differ only in name prefix.
				com.brilalin.main.bo.complaint.Image cimage = new com.brilalin.main.bo.complaint.Image();
				cimage.setImageTime(picTimeStamp);
				String url = Utils.renameFile(CameraActivity.this,
						"temp", "complaintImage_"
								+ imageId);
				cimage.setImageUrl(url);
				UploadAbleDataConteiner.getDataContainer().setImage(cimage);

			} else if (imageType == 14) {

				com.brilalin.main.bo.complaint.Image cimage = new com.brilalin.main.bo.complaint.Image();
				cimage.setImageTime(picTimeStamp);
				String url = Utils.renameFile(CameraActivity.this,
						"temp", "tradeLetterImage_"
								+ imageId);

				cimage.setImageUrl(url);

				UploadAbleDataConteiner.getDataContainer().setImage(cimage);

			} else if (imageType == 23) {

				com.brilalin.main.bo.complaint.Image image1 = new com.brilalin.main.bo.complaint.Image();
				image1.setImageTime(picTimeStamp);
				// Name combines posCategoryId, shop, route and surveyId, for example
				// "additionalPicture_4_12_5_77".
				String url1 = Utils
						.renameFile(CameraActivity.this, "temp",
								"additionalPicture_"
										+ posCategoryId + "_" + shopId + "_"
										+ routeId + "_" + surveyId);
				image1.setImageUrl(url1);

			} else if (imageType == 36) {

				// The time is written both to the database row for surveyId and to the container,
				// so both sources hold the same picTimeStamp.
				Image image1 = new Image();
				image1.setTime(picTimeStamp);
				String url1 = Utils.renameFile(CameraActivity.this,
						"temp",
						"firstTposmImage_" + surveyId);
				MerchandiserDataDao.tposmOnePictureTimeUpdate(surveyId,
						picTimeStamp);
				image1.setUrl(url1);
				UploadAbleDataConteiner.getDataContainer()
						.setTpsomImageOne(image1);

			} else if (imageType == 37) {

				Image image1 = new Image();
				image1.setTime(picTimeStamp);
				String url1 = Utils.renameFile(CameraActivity.this,
						"temp",
						"secondTposmImage_" + surveyId);
				MerchandiserDataDao.tposmTwoPictureTimeUpdate(surveyId,
						picTimeStamp);
				image1.setUrl(url1);
				UploadAbleDataConteiner.getDataContainer()
						.setTpsomImageTwo(image1);

			} else if (imageType == 39) {

				// Types 39, 42 and 43 each update their own expired-product time column for
				// surveyId; their names differ by the "_2_" and "_3_" parts.
				Image image1 = new Image();
				image1.setTime(picTimeStamp);
				String url1 = Utils.renameFile(CameraActivity.this,
						"temp",
						"expireImage_" + surveyId);
				image1.setUrl(url1);
				MerchandiserDataDao.expiredProductImageTimeUpdate(surveyId,
						picTimeStamp);

			} else if (imageType == 42) {

				Image image1 = new Image();
				image1.setTime(picTimeStamp);
				String url1 = Utils.renameFile(CameraActivity.this,
						"temp",
						"expireImage_2_" + surveyId);
				image1.setUrl(url1);
				MerchandiserDataDao.expiredProductImageTimeUpdate2(surveyId,
						picTimeStamp);

			} else if (imageType == 43) {

				Image image1 = new Image();
				image1.setTime(picTimeStamp);
				String url1 = Utils.renameFile(CameraActivity.this,
						"temp",
						"expireImage_3_" + surveyId);
				image1.setUrl(url1);
				MerchandiserDataDao.expiredProductImageTimeUpdate3(surveyId,
						picTimeStamp);

			} else if (imageType == 24) {

				// Name is "24_" plus user id and today's date, written into the same complaint
				// image slot used by types 13 and 14.
				com.brilalin.main.bo.complaint.Image cimage = new com.brilalin.main.bo.complaint.Image();
				cimage.setImageTime(picTimeStamp);
				String url = Utils.renameFile(CameraActivity.this,
						"temp", "24_"
								+ UserPreferences.getPreferences().getUserId(
										CameraActivity.this)+"_"+ 
										Utils.getCurrentDateDatabaseFormat());
				cimage.setImageUrl(url);
				UploadAbleDataConteiner.getDataContainer().setImage(cimage);

			} else if (imageType == 29) {

				// Question image keyed by shop, route and posCategoryId, stored in the container's
				// single bloc image slot.
				Image cimage = new Image();
				cimage.setTime(picTimeStamp);
				String url = Utils.renameFile(CameraActivity.this,
						"temp", "questionImage_"
								+ shopId + "_" + routeId + "_" + posCategoryId);
				cimage.setUrl(url);

				UploadAbleDataConteiner.getDataContainer()
						.setBlocImage(cimage);

			} else if (imageType == 25) {

				// Survey id is parsed from imageId, not taken from the surveyId field. The image
				// and category go into one MarketIntelligenceImages row inserted through the DAO.
				MarketIntelligenceImages images = new MarketIntelligenceImages();
				images.setCategoryId(posCategoryId);
				Image cimage = new Image();
				cimage.setTime(picTimeStamp);
				String url = Utils.renameFile(CameraActivity.this,
						"temp", "25_"
								+ imageId + "_" + posCategoryId);

				cimage.setUrl(url);
				images.setImage(cimage);
				images.setSurveyId(Utils.parseInteger(imageId));

				MerchandiserDataDao.insertMarketIntelligencePicture(images);

			} else if (imageType == 30) {

				// The route id is reread from the container here instead of using routeId. The
				// image is placed into the question image collection under the imageId key.
				Image cimage = new Image();

				cimage.setTime(picTimeStamp);
				String url = Utils.renameFile(
						CameraActivity.this,
						"temp",
						"questionImage_"
								+ shopId
								+ "_"
								+ UploadAbleDataConteiner.getDataContainer()
										.getSelectedRootId() + "_"
								+ posCategoryId + "_" + questionCategoryId
								+ "_" + imageId);
				cimage.setUrl(url);
				UploadAbleDataConteiner.getDataContainer().getQuestionImage()
						.put(imageId, cimage);

			} else if (imageType == 33) {

				// Renamed to the fixed name "33", so each capture of this type targets the same
				// name.
				Image image = new Image();

				String url = Utils
						.renameFile(CameraActivity.this, "temp",
								"33");

				image.setUrl(url);

			} else {
				if (imageType == 34
						|| imageType == 35
						|| imageType == 38) {

					// Shelf names take the survey id from UserPreferences rather than the surveyId
					// field, while the DAO updates below key on surveyId.
					Image cimage = new Image();
					cimage.setTime(picTimeStamp);
					if (imageType == 34) {

						String url = Utils.renameFile(CameraActivity.this,
								"temp",
								"preShelfImage_"
										+ UserPreferences.getPreferences()
												.getSurveyId(
														CameraActivity.this));
						cimage.setUrl(url);
						UploadAbleDataConteiner.getDataContainer()
								.setShelfPreImage(cimage);

					} else if (imageType == 35) {

						String url = Utils.renameFile(CameraActivity.this,
								"temp",
								"postShelfImage_"
										+ UserPreferences.getPreferences()
												.getSurveyId(
														CameraActivity.this));
						cimage.setUrl(url);
						UploadAbleDataConteiner.getDataContainer()
								.setShelfPostImage(cimage);
						// Post shelf time is persisted as well as stored in the container; type 38
						// below persists through updatePreShareOfShelfImageTime.
						MerchandiserDataDao.updatePostShareOfShelfImageTime(
								surveyId, cimage.getTime());

					} else if (imageType == 38) {

						String url = Utils.renameFile(CameraActivity.this,
								"temp",
								"ShelfImage_"
										+ UserPreferences.getPreferences()
												.getSurveyId(
														CameraActivity.this));
						cimage.setUrl(url);
						UploadAbleDataConteiner.getDataContainer()
								.setShelfImage(cimage);
						MerchandiserDataDao
								.updatePreShareOfShelfImageTime(surveyId,
										cimage.getTime());

					} else if (imageType == 40) {

						String url = Utils.renameFile(
								CameraActivity.this,
								"temp",
								"40_"
										+ UserPreferences.getPreferences()
												.getUserId(
														CameraActivity.this)
										+ "_"
										+ Utils.getCurrentDateDatabaseFormat());
						Image image1 = new Image();
						image1.setTime(picTimeStamp);
						image1.setPath((Utils.getCurrentDayMiliSecond()) + "");
						LoginDao.insertLoadingImage(image1,
								Utils.getCurrentDateDatabaseFormat(),
								"stock1");

					} else if (imageType == 41) {

						String url = Utils.renameFile(
								CameraActivity.this,
								"temp",
								"41_"
										+ UserPreferences.getPreferences()
												.getUserId(
														CameraActivity.this)
										+ "_"
										+ Utils.getCurrentDateDatabaseFormat());
						Image image1 = new Image();
						image1.setTime(picTimeStamp);
						image1.setPath((Utils.getCurrentDayMiliSecond()) + "");
						LoginDao.insertLoadingImage(image1,
								Utils.getCurrentDateDatabaseFormat(),
								"stock2");
					}

				}
			}

		} catch (Exception e) {

			// The trace logged is the current thread's stack at this catch, not the exception's
			// own trace.
			res = false;
			LOG.debug(
							"#### outer image saving #### "
									+ e.getMessage()
									+ " "
									+ Utils.getInstance()
											.buildStackTraceString(Thread.currentThread()
													.getStackTrace())
		
			);
		}

		return res;

	}

	// call back
	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {

		}
	};

	Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {

		}
	};

	// capture image
	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		// Runs after capture with the JPEG bytes. It keeps the camera in pCamera for later preview
		// restarts and decodes the frame. It then stretches the frame to a fixed 720 by 480
		// without keeping the aspect ratio, so a 4000 by 3000 shot changes from 4:3 to 3:2.
		@SuppressWarnings("unused")
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {

			try {

				Bitmap scaled = null;
				Matrix matrix = null;

				matrix = new Matrix();

				pCamera = camera;
				BitmapFactory.Options options = new BitmapFactory.Options();

				Bitmap temp = BitmapFactory.decodeByteArray(data, 0,
						data.length, options);

				options.inJustDecodeBounds = false;

				// Bytes are decoded a second time here; createScaledBitmap with filter false picks
				// nearest pixels.
				scaled = Bitmap.createScaledBitmap(
						BitmapFactory.decodeByteArray(data, 0, data.length,
								options), 720, 480, false);
				matrix.setTranslate((scaled.getWidth()) / 2,
						(scaled.getHeight()) / 2);

				// With the 90 or 270 degrees used in most cases, the output is 480 wide by 720
				// high; 0 or 180 keep 720 by 480.
				matrix.preRotate(isFrontCam ? 270 : getRotation(),
						scaled.getWidth(), scaled.getHeight());

				Bitmap createbmp = Bitmap.createBitmap(scaled, 0, 0,
						scaled.getWidth(), scaled.getHeight(), matrix, true);

				// Always saved under "temp", so a retake overwrites the previous shot and every
				// prepareImage branch renames this same file.
				Utils.saveCameraImage(CameraActivity.this, createbmp,
						"temp");

				// The preview stays stopped so the captured frame remains on screen while the user
				// chooses Done, Retake or Cancel.
				pCamera.stopPreview();
				takePhotoLayout.setVisibility(View.GONE);
				buttonLayout.setVisibility(View.VISIBLE);

			}

			catch (Exception e) {
				// Any failure, such as a decode returning null, restores the shutter row so the
				// user can shoot again.
				e.printStackTrace();

				takePhotoLayout.setVisibility(View.VISIBLE);
				buttonLayout.setVisibility(View.GONE);

			}

		}
	};

	/**
	 * Builds one CategoryImage with the preference survey id and the parsed selected asset type,
	 * then fills the before image (types 1 and 19) or after image (types 2 and 20) and sends it to
	 * updateCategoryImageData. Any exception, such as a null selected category, yields false.
	 */
	private boolean saveCategoryImage() {

		boolean result = true;

		try {
			Image image = new Image();
			// The time comes from Utils.getCurrentDateTime, not picTimeStamp, so it can differ
			// from the format used by other types.
			image.setTime(Utils.getCurrentDateTime());

			CategoryImage categoryImage = new CategoryImage();
			categoryImage.setSurveyId(UserPreferences.getPreferences()
					.getSurveyId(CameraActivity.this));
			categoryImage.setAssetTypeCategryId(Utils
					.parseInteger(UploadAbleDataConteiner.getDataContainer()
							.getSelectedAssetType()));
			// HAIR_CARE asset types name files by the selected category id and handle only types 1
			// and 2. Types 19 and 20 under HAIR_CARE reach the update with no image or product
			// category set.
			if ((UploadAbleDataConteiner.getDataContainer()
					.getSelectedCategory().getAssetTypeId()
					.equalsIgnoreCase(Constants.HAIR_CARE))) {

				if (imageType == 1) {

					String subCatUrl = Utils.renameFile(
							CameraActivity.this,
							"temp",
							"subCategory_"
									+ shopId
									+ "_"
									+ routeId
									+ "_"
									+ UploadAbleDataConteiner.getDataContainer()
											.getSelectedCategory()
											.getCategoryId()
									+ "_before");

					image.setUrl(subCatUrl);
					categoryImage.setImage(image);

					categoryImage.setProductCategoryId(Utils
							.parseInteger(UploadAbleDataConteiner
									.getDataContainer().getSelectedCategory()
									.getCategoryId()));

				} else if (imageType == 2) {

					String subCatUrl = Utils
							.renameFile(
									CameraActivity.this,
									"temp",
									"subCategory_"
											+ shopId
											+ "_"
											+ routeId
											+ "_"
											+ UploadAbleDataConteiner
													.getDataContainer()
													.getSelectedCategory()
													.getCategoryId()
											+ "_after");

					image.setUrl(subCatUrl);
					categoryImage.setAfterImage(image);
					categoryImage.setProductCategoryId(Utils
							.parseInteger(UploadAbleDataConteiner
									.getDataContainer().getSelectedCategory()
									.getCategoryId()));

				}

			}

			else {
				if (imageType == 1) {

					String catUrl = Utils.renameFile(CameraActivity.this,
							"temp", "category_"
									+ shopId + "_" + routeId + "_"
									+ selectAssetTypeId + "_before");
					image.setUrl(catUrl);
					categoryImage.setImage(image);
					categoryImage.setProductCategoryId(Utils
							.parseInteger(UploadAbleDataConteiner
									.getDataContainer().getSelectedCategory()
									.getCategoryId()));

				}

				else if (imageType == 2) {

					String catUrl = Utils.renameFile(CameraActivity.this,
							"temp", "category_"
									+ shopId + "_"
									+ routeId + "_"
									+ selectAssetTypeId + "_after");

					image.setUrl(catUrl);
					categoryImage.setAfterImage(image);
					categoryImage.setProductCategoryId(Utils
							.parseInteger(UploadAbleDataConteiner
									.getDataContainer().getSelectedCategory()
									.getCategoryId()));
				}

				else if (imageType == 19) {
					String subCatUrl = Utils.renameFile(
							CameraActivity.this,
							"temp",
							"subCategory_"
									+ shopId
									+ "_"
									+ routeId
									+ "_"
									+ posCategoryId
									+ "_before");

					image.setUrl(subCatUrl);
					categoryImage.setImage(image);

					categoryImage.setProductCategoryId(posCategoryId);

				} else if (imageType == 20) {
					String subCatUrl = Utils.renameFile(
							CameraActivity.this,
							"temp",
							"subCategory_"
									+ shopId
									+ "_"
									+ routeId
									+ "_"
									+ posCategoryId
									+ "_after");

					image.setUrl(subCatUrl);
					categoryImage.setAfterImage(image);
					categoryImage.setProductCategoryId(posCategoryId);

				}
			}

			// Runs for every path that reaches it, including a type that set no image.
			MerchandiserDataDao.updateCategoryImageData(categoryImage);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * Returns a power-of-two sample factor for decoding. It reads outWidth and outHeight, so the
	 * options must already hold the source size. Example: 4000 by 3000 with a target of 720 by 480
	 * halves to 2000 by 1500. Factor 2 passes (750 >= 480, 1000 >= 720) and factor 4 stops the
	 * loop (375 < 480), giving 4.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// If the image already fits, with both sides no larger than requested (including sizes of
		// 0), the factor stays 1.
		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and
			// keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) >= reqHeight
					&& (halfWidth / inSampleSize) >= reqWidth) {
				// The factor doubles only while both halved sides still meet the request, so the
				// decoded image is never smaller than the request on either side.
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

}
