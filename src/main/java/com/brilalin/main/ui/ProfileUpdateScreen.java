/*
 * Fills the three fields from preferences in onCreate and refreshes the photo in onResume, which
 * also runs on return from CameraActivity. onTakePictureClicked starts the camera with image type
 * 33, and onResume looks up the image file named "33" through Utils.loadImageFileObject.
 * onSubmitClick sends the three fields through NetManger only when all are non-empty and the
 * network is available, and shows an alert otherwise.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brilalin.main.bo.UpdateProfile;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Edits contact number, email and CNIC and takes a profile photo (camera type 33, file "33").
 * The server's reply is stored in preferences by UpdateProfileModel.
 */
public class ProfileUpdateScreen extends BaseActivity {

    private EditText contact;
    private EditText email;
    private EditText cnic;
    private ImageView profileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_update_screen);
        contact = (EditText) findViewById(R.id.contact_field_id);
        email = (EditText) findViewById(R.id.email_field_id);
        cnic = (EditText) findViewById(R.id.cnic_field_id);
        profileImage = (ImageView) findViewById(R.id.profile_image);
        contact.setText(UserPreferences.getPreferences().getPhone(this));
        email.setText(UserPreferences.getPreferences().getEmail(this));
        cnic.setText(UserPreferences.getPreferences().getCnic(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A photo taken here is shown first; otherwise the image the server last returned.
        File file = Utils.loadImageFileObject(this, "33");
        // loadImageFileObject may return null or a file that does not exist yet; both fall through
        // to the stored URL.
        if (file != null && file.exists()) {
            // NO_CACHE keeps Picasso from serving an older photo saved under the same file name
            // from memory.
            Picasso.with(this).load(file).memoryPolicy(MemoryPolicy.NO_CACHE).into(profileImage);
        } else if (UserPreferences.getPreferences().getProfileUrl(this).length() > 0) {
            Picasso.with(this).load(UserPreferences.getPreferences().getProfileUrl(this)).into(profileImage);
        }
    }

    public void onTakePictureClicked(View view) {
        Intent cameraIntent = new Intent(this, CameraActivity.class);
        cameraIntent.putExtra(getString(R.string.image_type), 33);
        // No onActivityResult is needed here; onResume redraws the photo when the camera screen
        // closes.
        startActivityForResult(cameraIntent, 33);
    }

    public void onSubmitClick(View view) {
        // Lengths are checked untrimmed, so a field of only spaces counts as filled.
        if (contact.getText().toString().length() > 0 && email.getText().toString().length() > 0
                && cnic.getText().toString().length() > 0) {
            if (Utils.isNetworkAvailable(this)) {
                UpdateProfile updateProfile = new UpdateProfile();
                updateProfile.setContact(contact.getText().toString());
                updateProfile.setEmail(email.getText().toString());
                updateProfile.setCnic(cnic.getText().toString());
                // Only the three text fields go into the request.
                NetManger.sendUpdateProfileRequest(updateProfile, this);
            } else {
                Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
            }
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.field_cant_empty));
        }
    }
}
