package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

/**
 * Takes the surveyor code and password and sends the JSON login. The reply is stored by
 * SyncJsonModel, which then opens the main screen; MainScreen finishes this screen through
 * parentActivity.
 */
public class LoginScreen extends BaseActivity {

    private EditText userCode;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_screen);
        userCode = (EditText) findViewById(R.id.usercode_field_id);
        password = (EditText) findViewById(R.id.password_field_id);
        MainScreen.parentActivity = this;
    }

    public void onLoginClick(View view) {
        String code = userCode.getText().toString().trim();
        String pwd = password.getText().toString();
        if (code.length() == 0 || pwd.length() == 0) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.field_cant_empty));
        } else if (!Utils.isNetworkAvailable(this)) {
            Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
        } else {
            NetManger.getInstance().sendLoginRequest(this, code, pwd);
        }
    }
}
