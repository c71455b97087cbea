/*
 * Fills editable fields with the stored user code, name and phone, plus a region field the user
 * cannot edit. An update request is sent only when all three editable fields hold text and the
 * network is up. If the code is unchanged (ignoring case), the request carries user id, name and
 * phone; if it was changed, it carries only the new code. NetManger is handed this activity and
 * can call back updateProfileSuccess or loadedNewProfile, both of which close the screen.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

public class UpdateProfileScreen extends BaseActivity {


    private EditText userCode;
    private EditText userName;
    private EditText userPhone;
    private EditText userRegion;
    public static Object parentObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_profile_screen);
        userCode =(EditText)findViewById(R.id.usercode_field_id);
        userName =(EditText)findViewById(R.id.username_field_id);
        userPhone =(EditText)findViewById(R.id.userphone_field_id);
        userRegion =(EditText)findViewById(R.id.userregion_field_id);
        userCode.setText(UserPreferences.getPreferences().getUserCode(this));
        userName.setText(UserPreferences.getPreferences().getUserName(this));
        userPhone.setText(UserPreferences.getPreferences().getUserPhone(this));
        userRegion.setText(UserPreferences.getPreferences().getUserRegion(this));
        // Region is shown but cannot be clicked, edited or focused, and it is never sent in the
        // request.
        userRegion.setClickable(false);
        userRegion.setEnabled(false);
        userRegion.setFocusable(false);
    }


    public void onSubmitClick(View view){

        if(userCode.getText().toString().length()>0 && userName.getText().toString().length()>0 && userPhone.getText().toString().length()>0){

            String params[];

            // Example: stored code "A1" and typed "a1" count as unchanged, so the three-value form
            // with id, name and phone is sent.
            if(userCode.getText().toString().equalsIgnoreCase(UserPreferences.getPreferences().getUserCode(this))){
                params=new String[]{UserPreferences.getPreferences().getUserId(this),userName.getText().toString(),userPhone.getText().toString()};
            }else{
                params=new String[]{userCode.getText().toString()};
            }
            if (Utils.isNetworkAvailable(this)) {
                NetManger.sendUpdateProfileRequest(this, Resources.getResources().getUpdateProfile(), params);
            } else
                Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
        }else{
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.field_cant_empty));
        }
    }

    /**
     * Only name and phone are saved locally here; the stored user code is left as it was.
     */
    public void updateProfileSuccess(){
        UserPreferences.getPreferences().setUserName(this,userName.getText().toString());
        UserPreferences.getPreferences().setUserPhone(this,userPhone.getText().toString());
        finish();
    }

    public void loadedNewProfile(){
        finish();
    }
}
