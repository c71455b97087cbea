/*
 * Lets the user change their password, with a strength meter attached to the new-password field.
 * The custom calculator scores each input from 0 to 5. As a side effect it enables the confirm
 * field and the submit button only at level 5. onLoadClick requires all three fields to be filled
 * and the two new entries to match, then sends the old and new passwords through NetManger.
 * updatePreviousPassword writes the typed new password to user preferences when called. Back opens
 * MainScreen once preferences record the password as changed.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.aaro.gustav.passwordstrengthmeter.PasswordStrengthCalculator;
import se.aaro.gustav.passwordstrengthmeter.PasswordStrengthMeter;

public class ChangePasswordScreen extends BaseActivity {


    private EditText new_password;
    private EditText new_match_password;
    private EditText old_password;
    private Button login_btn;
    /**
     * Holds the most recently shown dialog so its button can dismiss it. Each showAlertDialog call
     * replaces it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        new_password = (EditText) findViewById(R.id.new_password);
        new_match_password = (EditText) findViewById(R.id.new_match_password);
        old_password = (EditText) findViewById(R.id.old_password);
        login_btn = (Button) findViewById(R.id.login_btn);


        PasswordStrengthMeter passwordStrengthMeter = (PasswordStrengthMeter) findViewById(R.id.passwordInputMeter);
        passwordStrengthMeter.setEditText(new_password);
        passwordStrengthMeter.setAnimationDuration(300);
        passwordStrengthMeter.setShowStrengthIndicator(true);
        passwordStrengthMeter.setShowStrengthLabel(true);


        // The confirm field and the submit button start disabled and are only enabled by the
        // calculator.
        new_match_password.setEnabled(false);
        login_btn.setEnabled(false);

        passwordStrengthMeter.setPasswordStrengthCalculator(new PasswordStrengthCalculator() {

            @Override
            public int getMinimumLength() {
                return 9;
            }

            @Override
            public boolean passwordAccepted(int strength) {
                // Only the top level, 5, counts as accepted.
                return strength == 5;
            }

            @Override
            public void onPasswordAccepted(String password) {
            }

            @Override
            public int calculatePasswordSecurityLevel(String password) {

                // Levels mostly overwrite one another rather than add up. For example, a
                // 10-character password with letters, both case flags set, a digit and "!" goes 1,
                // then 3, then 4, then 5.
                int level = 0;

                Pattern p = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$");

                int PASSWORD_MIN_SIZE = 9;
                int PASSWORD_MAX_SIZE = 16;

                // The bonus needs strictly more than 9 characters, so a 9-character password gets
                // nothing here.
                if (password.length() > PASSWORD_MIN_SIZE) {
                    level++;
                }

                Pattern safety_simple_letter = Pattern.compile("[a-zA-Z]");
                Pattern safety_simple_number = Pattern.compile("[0-9]");
                // Only these listed symbols count toward level 5.
                Pattern safety_simple_symbol = Pattern.compile("[!@#$%&*()_+=|<>?{}\\[\\]~-]"); // Simple safety characters to input in symbol
                Matcher lettermatch = safety_simple_letter.matcher(password);
                Matcher numbermatch = safety_simple_number.matcher(password);
                Matcher symbolmatch = safety_simple_symbol.matcher(password);

                Boolean hasUpperCase =password != (password.toLowerCase());
                Boolean hasLowerCase = password != (password.toUpperCase());


                if (lettermatch.find()) {
                    if(hasUpperCase)
                    level = 2;
                    if(hasUpperCase && hasLowerCase)
                    level = 3;
                }

                if (lettermatch.find() && hasUpperCase && hasLowerCase) {
                    if(numbermatch.find())
                    level = 4;
                }

                // Level 5 needs a length of 9 to 16 inclusive, so a 17-character password tops out
                // at 4. reset() restarts the scans, because the matchers were already advanced
                // above.
                if (PASSWORD_MAX_SIZE >= password.length() && PASSWORD_MIN_SIZE <= password.length() ) {
                    if (lettermatch.reset().find() && hasUpperCase && hasLowerCase &&
                            numbermatch.reset().find() && symbolmatch.find()) {
                        level = 5;
                    }
                }

                // Runs on every evaluation, so editing the password back below level 5 disables
                // the confirm field and the button again.
                if(level>4){
                    new_match_password.setEnabled(true);
                    login_btn.setEnabled(true);

                }else{
                    new_match_password.setEnabled(false);
                    login_btn.setEnabled(false);
                }


                return level;

            }
        });

    }

    public void onLoadClick(View view) {


        // If any field is empty, an error is shown and no request is sent.
        if(old_password.getText().toString().isEmpty()||new_match_password.getText().toString().isEmpty()
                ||new_password.getText().toString().isEmpty()){

            showAlertDialog(ChangePasswordScreen.this,getString(R.string.error_title),
                    getString(R.string.emtpy_string));

        }else{
            // The request is only sent when the confirmation equals the new password exactly.
            if(new_match_password.getText().toString().equals(new_password.getText().toString())) {
                NetManger.getInstance().sendChangePasswordRequest(ChangePasswordScreen.this, old_password.getText().toString(), new_password.getText().toString());
            }else{
                showAlertDialog(ChangePasswordScreen.this,getString(R.string.error_title),
                        getString(R.string.mis_match));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After a recorded change ("Y"), back closes this screen and opens MainScreen instead of
        // returning to the previous screen.
        if(UserPreferences.getPreferences().getPasswordChanged(this).equals("Y")) {
            finish();
            startActivity(new Intent(this, MainScreen.class));
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Inflates the custom dialog layout. Its submit button dismisses the dialog through the
     * alertDialog field.
     */
    public void showAlertDialog(Context context, String title, String message){
        LayoutInflater li = LayoutInflater.from(context);
        View dialog = li.inflate(R.layout.custom_dialog, null);

        TextView titleView = (TextView) dialog.findViewById(R.id.dialoug_title);
        TextView alertText = (TextView) dialog.findViewById(R.id.alert_text);
        Button btn_submit = (Button) dialog.findViewById(R.id.submit);

        titleView.setText(title);
        alertText.setText(message);


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                .setView(dialog);
        alertDialog = alertDialogBuilder.show();
    }

    public void updatePreviousPassword(){
        // Stores whatever is currently in the new-password field.
        UserPreferences.getPreferences().setPassword(this, new_password.getText().toString());
    }
}
