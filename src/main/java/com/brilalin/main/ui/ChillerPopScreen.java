/*
 * Runs a screen where the user takes three chiller photographs in a fixed order, after first
 * opening the planogram, and then saves them to the local database. State is shared through
 * singletons. DataHolder holds the flag that records whether the planogram was opened.
 * UploadAbleDataConteiner holds the selected shop, root and chiller type, and the three captured
 * pictures. Each picture button either starts the camera for its slot, once the planogram flag and
 * the earlier slots are satisfied, or first asks whether to overwrite a slot that is already
 * filled. Next and the back key both require all three pictures, then call saveData and open
 * CategoriesScreen.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class ChillerPopScreen extends BaseActivity{

	/**
	 * All three slots share this one request code, so the code alone cannot tell the slots apart;
	 * the IMAGE_TYPE extra (9, 10 or 11) carries the slot instead.
	 */
	private static final int CAMERA_PIC_REQUEST=1;

	private ImageButton firstImage,secondImage,thirImage;
	/**
	 * Read once in onCreate and then used by saveData; markRed reads the same values straight from
	 * the container instead.
	 */
	private String shopId;
	private String rootId;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chiller_pop_screen);

		firstImage=(ImageButton)findViewById(R.id.pictureOneImageBtn);
		secondImage=(ImageButton)findViewById(R.id.pictureTwoImageBtn);
		thirImage=(ImageButton)findViewById(R.id.pictureThirdImageBtn);
		shopId=UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		rootId=UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

		// A filled slot shows the done icon and an empty one shows the take-picture icon. onResume
		// repeats this check, so the icons also update when the user comes back from the camera.
		if(UploadAbleDataConteiner.getDataContainer().getChillerFirstPic()!=null){
			firstImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
		}else{
			firstImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
		}

		if(UploadAbleDataConteiner.getDataContainer().getChillerSecondPic()!=null){
			secondImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
		}else{
			secondImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
		}
		if(UploadAbleDataConteiner.getDataContainer().getChillerThirdPic()!=null){
			thirImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
		}else{
			thirImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
		}

	}

	public void onPlanogramClick(View v){
		// The flag is set as soon as the planogram is launched, not after anything is done there;
		// this flag is what unlocks the camera buttons and Next.
		DataHolder.getDataHolder().setViewPlanogram(true);
		Intent intent = new Intent(this, PlanogramScreen.class);
		intent.putExtra("screenType",1);
		startActivity(intent);
	}

	public void onNextClick(View view){
		// The checks run in order: planogram, then slot 1, 2 and 3, and only the first failing
		// check is reported. For example, with the planogram viewed and slots 1 and 3 filled but
		// slot 2 empty, the user sees "Please take 2nd Picture." and nothing is saved.
		if(DataHolder.getDataHolder().isViewPlanogram()){
			if(UploadAbleDataConteiner.getDataContainer().getChillerFirstPic()!=null){
				if(UploadAbleDataConteiner.getDataContainer().getChillerSecondPic()!=null){
					if(UploadAbleDataConteiner.getDataContainer().getChillerThirdPic()!=null){

						saveData();
						Intent intent=new Intent(ChillerPopScreen.this,CategoriesScreen.class);
						startActivity(intent);
						// Finishing removes this screen from the back stack, so leaving
						// CategoriesScreen does not land here again.
						finish();
						finish();
					}else{
						Resources.getResources().showAlert(this, "Info", "Please take 3rd Picture.");
					}
				}else{
					Resources.getResources().showAlert(this, "Info", "Please take 2nd Picture.");
				}
			}else{
				Resources.getResources().showAlert(this, "Info", "Please take 1st Picture.");
			}
		}else{
			Resources.getResources().showAlert(this, "Info", "Please view planogram first.");

		}
	}

	/**
	 * Slot 1 needs only the planogram flag. The chiller type is passed under a key read from a
	 * string resource, so CameraActivity must look it up with the same resource.
	 */
	private void firstPictureAction(){
		if(DataHolder.getDataHolder().isViewPlanogram()){
			Intent intent = new Intent(this, CameraActivity.class);
			intent.putExtra("IMAGE_TYPE",9);
			intent.putExtra(getString(R.string.chiller_id),UploadAbleDataConteiner.getDataContainer().getOrginalChillerType());
			startActivityForResult(intent,CAMERA_PIC_REQUEST);
		}else{
			Resources.getResources().showAlert(this, "Info", "Please view planogram first.");

		}
	}
	/**
	 * Slot 2 also requires that slot 1 already holds a picture, which keeps the slots filled in
	 * order.
	 */
	private void secondPictureAction(){
		if(DataHolder.getDataHolder().isViewPlanogram()){
			if(UploadAbleDataConteiner.getDataContainer().getChillerFirstPic()!=null){


				Intent intent = new Intent(this, CameraActivity.class);
				intent.putExtra("IMAGE_TYPE",10);
				intent.putExtra(getString(R.string.chiller_id),UploadAbleDataConteiner.getDataContainer().getOrginalChillerType());
				startActivityForResult(intent,CAMERA_PIC_REQUEST);
			}else{
				Resources.getResources().showAlert(this, "Info", "Please take 1st Picture.");
			}
		}else{
			Resources.getResources().showAlert(this, "Info", "Please view planogram first.");

		}
	}
	/**
	 * Slot 3 requires both earlier slots, and reports the lowest missing slot first.
	 */
	private void thirdPictureAction(){
		if(DataHolder.getDataHolder().isViewPlanogram()){
			if(UploadAbleDataConteiner.getDataContainer().getChillerFirstPic()!=null){

				if(UploadAbleDataConteiner.getDataContainer().getChillerSecondPic()!=null){


					Intent intent = new Intent(this, CameraActivity.class);
					intent.putExtra("IMAGE_TYPE",11);
					intent.putExtra(getString(R.string.chiller_id),UploadAbleDataConteiner.getDataContainer().getOrginalChillerType());
					startActivityForResult(intent,CAMERA_PIC_REQUEST);
				}else{
					Resources.getResources().showAlert(this, "Info", "Please take 2nd Picture.");

				}
			}else{
				Resources.getResources().showAlert(this, "Info", "Please take 1st Picture.");

			}

		}else{
			Resources.getResources().showAlert(this, "Info", "Please view planogram first.");

		}
	}



	/**
	 * A filled slot first asks for confirmation. Even after the user confirms, the overwrite still
	 * passes through the same planogram and order checks in firstPictureAction.
	 */
	public void onTakeBeforePhoto(View view){

		if(UploadAbleDataConteiner.getDataContainer().getChillerFirstPic()!=null){
			showOptionAlert(1);
		}else{
			firstPictureAction();
		}

	}

	/**
	 * Same pattern as onTakeBeforePhoto, but for slot 2: the overwrite prompt when it is filled,
	 * otherwise the ordered checks in secondPictureAction.
	 */
	public void onTakeAfterPhoto(View view){
		if(UploadAbleDataConteiner.getDataContainer().getChillerSecondPic()!=null){
			showOptionAlert(2);
		}else{
			secondPictureAction();
		}

	}

	/**
	 * Same pattern for slot 3, whose action needs both earlier slots to be filled.
	 */
	public void onTakeThirdPhoto(View view){
		if(UploadAbleDataConteiner.getDataContainer().getChillerThirdPic()!=null){
			showOptionAlert(3);
		}else{
			thirdPictureAction();
		}

	}

	/**
	 * onResume runs after onCreate and after the camera activity returns, so the icons always
	 * match the container's current pictures.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(UploadAbleDataConteiner.getDataContainer().getChillerFirstPic()!=null){
			firstImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
		}else{
			firstImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
		}

		if(UploadAbleDataConteiner.getDataContainer().getChillerSecondPic()!=null){
			secondImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
		}else{
			secondImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
		}
		if(UploadAbleDataConteiner.getDataContainer().getChillerThirdPic()!=null){
			thirImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
		}else{
			thirImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
		}
	}

	/**
	 * Callers run this only once all three pictures are non-null, because each insert dereferences
	 * its picture. If an image already exists for this shop, root and chiller type, every chiller
	 * image for the shop and root is removed first. That removal takes no chiller type, so it is
	 * wider than the existing-image check. The rows are then inserted in the order third, first,
	 * second. With no existing image, they are inserted in the order first, second, third.
	 */
	private void saveData(){
		if(MerchandiserDataDao.isChillerImageExitInDB(shopId, rootId, UploadAbleDataConteiner.getDataContainer().getOrginalChillerType())){
			MerchandiserDataDao.removeChillerImage(shopId, rootId);
			MerchandiserDataDao.insertShopChillerImage(shopId, rootId, UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), UploadAbleDataConteiner.getDataContainer().getChillerThirdPic().getPicture(),UploadAbleDataConteiner.getDataContainer().getChillerThirdPic().getPictureTime());
			MerchandiserDataDao.insertShopChillerImage(shopId, rootId, UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), UploadAbleDataConteiner.getDataContainer().getChillerFirstPic().getPicture(),UploadAbleDataConteiner.getDataContainer().getChillerFirstPic().getPictureTime());
			MerchandiserDataDao.insertShopChillerImage(shopId, rootId, UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), UploadAbleDataConteiner.getDataContainer().getChillerSecondPic().getPicture(),UploadAbleDataConteiner.getDataContainer().getChillerSecondPic().getPictureTime());
		}else{
			MerchandiserDataDao.insertShopChillerImage(shopId, rootId, UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), UploadAbleDataConteiner.getDataContainer().getChillerFirstPic().getPicture(),UploadAbleDataConteiner.getDataContainer().getChillerFirstPic().getPictureTime());
			MerchandiserDataDao.insertShopChillerImage(shopId, rootId, UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), UploadAbleDataConteiner.getDataContainer().getChillerSecondPic().getPicture(),UploadAbleDataConteiner.getDataContainer().getChillerSecondPic().getPictureTime());
			MerchandiserDataDao.insertShopChillerImage(shopId, rootId, UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), UploadAbleDataConteiner.getDataContainer().getChillerThirdPic().getPicture(),UploadAbleDataConteiner.getDataContainer().getChillerThirdPic().getPictureTime());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled here (repeat count 0); key repeats go to the base
		// handling. Unlike Next, this path does not check the planogram flag. It always returns
		// true, so back never leaves this screen until all three pictures exist; once they do, it
		// saves and moves on.
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
			if(UploadAbleDataConteiner.getDataContainer().getChillerFirstPic()!=null){
				if(UploadAbleDataConteiner.getDataContainer().getChillerSecondPic()!=null){
					if(UploadAbleDataConteiner.getDataContainer().getChillerThirdPic()!=null){

						saveData();
						Intent intent=new Intent(ChillerPopScreen.this,CategoriesScreen.class);
						startActivity(intent);
						finish();
					}else{
						Resources.getResources().showAlert(this, "Info", "Please take 3rd Picture.");
					}
				}else{
					Resources.getResources().showAlert(this, "Info", "Please take 2nd Picture.");
				}
			}else{
				Resources.getResources().showAlert(this, "Info", "Please take 1st Picture.");
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * pic selects the slot: 1, 2 or 3 re-run that slot's action, and any other value does nothing
	 * when Yes is pressed.
	 */
	private void showOptionAlert(final int pic){
		new AlertDialog.Builder(this).setTitle("Info")
		.setMessage("Do you want to overwrite picture?")
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(pic==1){
					firstPictureAction();
				}else if(pic==2){
					secondPictureAction();
				}else if(pic==3){
					thirdPictureAction();
				}
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * mark red the chiller
	 */
	private void markRed(){
		// Checks before inserting, so the visited parent title for this shop, root and chiller
		// type is written at most once, however often this runs.
		if(!MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), Resources.DATABASE_VISITED_CHILLER_TYPE)){
			MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), Resources.DATABASE_VISITED_CHILLER_TYPE);
		}


		// Checks before inserting in the same way, so the asset-type row keyed by "-8" is written
		// once per selected shop and root.
		if(!MerchandiserDataDao.isShopAssetVisited("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())){
			MerchandiserDataDao.insertVisitedAssetTypeItems("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		}

	}

}
