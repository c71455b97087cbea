/*
 * Activity where users record their own attendance. They take a photo through CameraActivity, pick
 * a remark from radio buttons built from the stored remarks, and submit. Submitting requires
 * today's attendance photo and a checked remark. It then inserts a SupervisorAttendance row and
 * moves on according to offline mode, user type and remark title. The photo is found by a name
 * made from image type 24, the user id and the current date. onResume uses the same name to show
 * the picture after the camera returns.
 */
package com.brilalin.main.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.BaseActivity;
import com.brilalin.main.ui.CameraActivity;
import com.brilalin.main.ui.GpsCoordinates;
import com.brilalin.main.ui.MerchandiserListActivity;
import com.brilalin.main.ui.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Vector;

import jp.wasabeef.picasso.transformations.MaskTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class OwnAttendance extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private ImageView attendanceImage;

    private RadioGroup remarksRadioGroup;
    /**
     * Kept in the same order as the radio buttons that createRadioButtons adds, so a child index
     * in the group is also an index here.
     */
    private Vector<Remarks> remarks;
    /**
     * selectedRemarks and selecedRemarkTitle are set only in onCheckedChanged. They stay 0 and
     * null until a button has been checked.
     */
    private int selectedRemarks;
    private String selecedRemarkTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_attendance);
        attendanceImage = (ImageView) findViewById(R.id.attendance_image);

        remarksRadioGroup = (RadioGroup) findViewById(R.id.attendance_radio_group);
        if(UserPreferences.getPreferences().getUserType(this)==2)
        {
            remarks = LoadDataDao.getRemarkByType(25);

        }
        else {
            remarks = LoadDataDao.getRemarkByType(25);
        }
        createRadioButtons(remarks);
        remarksRadioGroup.setOnCheckedChangeListener(this);
    }

    public void onSubmitClicked(View view) {
        Utils.getInstance();
        // For user id 7 the name is "24_7_" followed by the current date in database format. A
        // photo taken on an earlier day therefore does not count.
        File file = Utils.loadImageFileObject(this, 24 + "_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
        if (file != null && file.exists()) {
            // RadioGroup returns -1 when no button is checked.
            if(remarksRadioGroup.getCheckedRadioButtonId()==-1)
            {
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.please_select_remark));
            }
            else {
                int remarkId = 0, userType = 0;
                remarkId = selectedRemarks;
                userType = UserPreferences.getPreferences().getUserType(this);
                insertAttendance(remarkId);
                // When the offline preference is "N", navigation depends on user type and remark.
                // Any other value sends every user to the merchandiser list.
                if(UserPreferences.getPreferences().isOffLine(this).equals("N")) {
                    // Users of type 1 always go to GpsCoordinates, whatever remark they chose, and
                    // this screen is closed.
                    if (userType == 1) {
                        Intent coordinatesIntent = new Intent(this, GpsCoordinates.class);
                        coordinatesIntent.putExtra("screenType", 1);
                        startActivity(coordinatesIntent);
                        finish();
                    } else {
                        // The comparison with "Check In" is exact and case-sensitive. Neither
                        // branch for other user types calls finish, so this screen stays on the
                        // back stack.
                        if (selecedRemarkTitle.equals("Check In")) {
                            Intent coordinatesIntent = new Intent(this, GpsCoordinates.class);
                            coordinatesIntent.putExtra("screenType", 1);
                            startActivity(coordinatesIntent);

                        } else {
                            Intent attendanceIntent = new Intent(this, MerchandiserListActivity.class);
                            attendanceIntent.putExtra("screenType", 1);
                            startActivity(attendanceIntent);

                        }

                    }
                }
                else
                {
                    // The attendance row has already been inserted at this point, so offline mode
                    // only changes where the user goes next.
                    Intent attendanceIntent = new Intent(this, MerchandiserListActivity.class);
                    attendanceIntent.putExtra("screenType", 1);
                    startActivity(attendanceIntent);
                    finish();
                }
            }
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.take_picture_first));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.getInstance();
        File file = Utils.loadImageFileObject(this, 24 + "_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
        if (file != null && file.exists()) {
            // The bitmap shows at once. The Picasso load that follows replaces it with the masked,
            // rounded version.
            Bitmap attendanceBitmap = Utils.loadImageFromStorage(this, 24 + "_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
            attendanceImage.setImageBitmap(attendanceBitmap);

            // Put the image in a round frame.
            MaskTransformation imageMaskView = new MaskTransformation(this, R.drawable.round_bg_small_radius);

            // Load the image and apply to transformations to it.
            Picasso.with(this).load(file).error(R.drawable.image_rectangle).memoryPolicy(MemoryPolicy.NO_CACHE).transform(imageMaskView).transform(new RoundedCornersTransformation(4, 0)).into(attendanceImage);
        }
    }

    public void onTakePictureClicked(View view) {
        Intent cameraIntent = new Intent(this, CameraActivity.class);
        // The value 24 is both the image type extra and the request code, and it matches the
        // prefix of the file name looked up on submit. The new photo is shown in onResume when
        // this activity comes back to the foreground.
        cameraIntent.putExtra(getString(R.string.image_type), 24);
        startActivityForResult(cameraIntent, 24);
    }

    private void insertAttendance(int remarkId) {
        SupervisorAttendance supervisorAttendance = new SupervisorAttendance();
        // The user id is kept as a string in preferences and parsed into the integer supervisor id
        // here.
        supervisorAttendance.setSupervisorId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(this)));
        supervisorAttendance.setRemarkId(remarkId);
        supervisorAttendance.setDate(Utils.getCurrentDateDatabaseFormat());
        supervisorAttendance.setDateTime(Utils.getCurrentDateTime());
        SupervisorDataDao.insertSupervisorAttendance(supervisorAttendance);
    }
    private void createRadioButtons(Vector<Remarks> remarks) {
        for (int counter = 0; counter < remarks.size(); counter++) {
            RadioButton rdbtn = new RadioButton(this);
            // Each button's view id is the remark id, so RadioGroup reports the remark id as the
            // checked id. Two remarks with the same id would give two buttons the same id.
            rdbtn.setId(Utils.parseInteger(remarks.get(counter).getRemarkId()));
            rdbtn.setText(remarks.get(counter).getRemarkTitle());
            rdbtn.setPadding(10, 0, 0, 0);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(this,null);
            params.setMargins(10,10,10,10);
            rdbtn.setLayoutParams(params);
            remarksRadioGroup.addView(rdbtn);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        int counter;
        // The loop finds the child whose id matches the checked id and reads the remark at the
        // same index. This works only while the group's children are exactly the added buttons, in
        // the order of remarks.
        for(counter=0;counter<remarksRadioGroup.getChildCount();counter++)
        {
            int radioBtnId = remarksRadioGroup.getChildAt(counter).getId();
            if(radioBtnId == i)
            {
               selectedRemarks = Utils.parseInteger(remarks.get(counter).getRemarkId());
               selecedRemarkTitle = remarks.get(counter).getRemarkTitle();
            }
        }
    }
}
