/*
 * Shows the complaint action picked on the actions list, with its first reference image, and
 * records the user's yes or no answer for it. Every id is read from the shared
 * UploadAbleDataConteiner, so the shop, root, category and action must be set before this screen
 * starts. No saves an "N" row at once. Yes opens the camera, and a "Y" row is saved only when the
 * camera leaves an image in the container. Back is refused until an answer has taken effect.
 */
package com.brilalin.main.ui.complaints;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.Image;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.CameraActivity;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

/**
 * <h1>Category Action Screen</h1>
 * Display Action and Capture Image
 * @category Activity
 */
public class ComplaintsActionScreen extends Activity implements View.OnClickListener{
    private ImageView imageView;
    /**
     * Image names loaded for the current action; only the first one is loaded into imageView.
     */
    private ArrayList<String> complaintImage;
    /**
     * Stays null when there is no image or loading fails, and then taps on imageView do nothing.
     */
    private Bitmap bitmap;
    /**
     * Request code sent with the camera intent in getImage.
     */
    private final int CAMERA_AFTER_PIC_REQUEST = 1;

    /**
     * Set once an answer has taken effect; onBackPressed lets the user leave only when it is true.
     */
    private boolean isSelected=false;
    private TextView heading,subHeading;
    private Button yes,no;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_screen);
        heading= (TextView) findViewById(R.id.title_text);
        subHeading=(TextView) findViewById(R.id.subheading_text);
        imageView=(ImageView) findViewById(R.id.popup_img);
        yes=(Button) findViewById(R.id.popup_yes);
        no=(Button) findViewById(R.id.popup_no);

      // Looks up images by the current action id, passing -1 for the first two keys.
      complaintImage = LoadDataDao
						.getPlanogramImages(
								String.valueOf(-1),
								String.valueOf(-1),
								UploadAbleDataConteiner.getDataContainer()
										.getComplaintActions().getId());
        if(complaintImage.size()>0){
            // load the planogram image
            bitmap = Utils.loadPlanogramFromStorage(complaintImage.get(0) + "" , this);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }

        }
        imageView.setOnClickListener(this);
        heading.setText(getString(R.string.category)+": "+UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getTitle());
        subHeading.setText(UploadAbleDataConteiner.getDataContainer().getComplaintActions().getTitle());
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        if(v==imageView){
            // Opens the viewer only when an image was actually loaded. No screen type or page
            // extra is sent, so PlanogramActivity falls back to its default action-image mode.
            if (complaintImage!=null&&complaintImage.size() > 0&&bitmap!=null) {
                startActivity(new Intent(this, PlanogramActivity.class));
            }
        }else if(v==yes){
            // startActivityForResult returns at once, so the lines below run before the camera
            // result arrives. onActivityResult sets isSelected back to false if no image came
            // back.
            getImage();
            // Makes ComplaintsCategoryListScreen show its complaint alert panel on resume; this
            // happens even if no photo is taken afterwards.
            DataHolder.getDataHolder().setShowCompalintAlert(true);
            isSelected=true;
            yes.setBackgroundResource(Utils.getInstance().getVisitedMoldColor(this));
            no.setBackgroundResource(Utils.getInstance().getUnVisitedMoldColor(this));
        }else if(v==no){
            // No needs no photo, so the row is written straight away with a null image.
            saveData("N");
            isSelected=true;
            yes.setBackgroundResource(Utils.getInstance().getUnVisitedMoldColor(this));
            no.setBackgroundResource(Utils.getInstance().getVisitedMoldColor(this));
        }

    }

    /**
     * Builds a ComplaintActions row from the container's current category and action ids and
     * stores it for the selected shop and root through insertComplaintSync. A remarkId of "Y"
     * attaches the image held in the container; any other value leaves the image null.
     */
    private void saveData(String remarkId) {
        int shopId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
        int rootId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        int complaintCategoryId=UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getId();
        int complaintActionsId=UploadAbleDataConteiner.getDataContainer().getComplaintActions().getId();
        Image image = null;
        // The comparison ignores case, so "y" would attach the image too.
        if(remarkId.equalsIgnoreCase("Y"))
             image=UploadAbleDataConteiner.getDataContainer().getImage();
        ComplaintActions complaintActions=new ComplaintActions();
        complaintActions.setId(complaintActionsId);
        complaintActions.setComplaintCategoryId(complaintCategoryId);
        complaintActions.setImage(image);
        complaintActions.setRemarkId(remarkId);
        MerchandiserDataDao.insertComplaintSync(shopId,rootId,complaintActions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is judged only by whether the container now holds an image object;
        // requestCode and resultCode are not checked, so a cancelled camera counts as success if
        // an earlier image is still held.
        if(UploadAbleDataConteiner.getDataContainer().getImage()!=null){
            int shopIdD=Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
            int rootIdD=Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            int categoryIdD=UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getId();
            int actionIdD=UploadAbleDataConteiner.getDataContainer().getComplaintActions().getId();
            // The camera stores type 13 as "complaintImage_" plus the ids, e.g. shop 5, root 2,
            // action 7, category 3 give "complaintImage_5_2_7_3".
            imageView.setImageBitmap(Utils.loadImageFromStorage(this,"complaintImage_"+shopIdD+"_"+rootIdD+"_"+actionIdD+"_"+categoryIdD));
            // Saves the yes answer together with the captured image now held in the container.
            saveData("Y");
        }else{
            // With no image the yes answer has not taken effect, so back stays blocked until the
            // user answers again.
            isSelected=false;
        }
    }
    @Override
    public void onBackPressed() {
        if(isSelected){
            super.onBackPressed();

        }else{
            Resources.getResources().showAlert(this,getString(R.string.alert_title),getString(R.string.select_value_first));
        }
    }
    /**
     * Starts CameraActivity with an image id in the order shop_root_action_category, the same
     * order onActivityResult uses to rebuild the file name. Changing the order on only one side
     * would break the reload.
     */
    private void getImage() {
        int shopIdD=Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
        int rootIdD=Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        int categoryIdD=UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getId();
        int actionIdD=UploadAbleDataConteiner.getDataContainer().getComplaintActions().getId();
        Intent cameraActivity = new Intent(ComplaintsActionScreen.this, CameraActivity.class);
        // Type 13 is stored under the "complaintImage_" name that onActivityResult reloads.
        cameraActivity.putExtra(getString(R.string.image_type), 13);
        cameraActivity.putExtra(getString(R.string.image_id), shopIdD +"_"+rootIdD+"_"+actionIdD+"_"+categoryIdD);
        startActivityForResult(cameraActivity, CAMERA_AFTER_PIC_REQUEST);
    }
}
