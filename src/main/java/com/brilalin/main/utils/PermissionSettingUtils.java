/*
 * Static helpers for location access. checkPermissions asks for coarse and fine location at
 * runtime when either one is missing, and hasPermissions reports whether every given permission is
 * granted. LocationSettingDialog shows a message with an OK button that opens the system location
 * settings. The permission request uses request code 1, so the activity's
 * onRequestPermissionsResult receives that code.
 */
package com.brilalin.main.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

/**
 * the utils for Map and Location service.
 *
 */
public final class PermissionSettingUtils {
    public static final int REQUEST_CODE = 400;

    // check permissions of location service.
    public static void checkPermissions(final Activity context) {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (!hasPermissions(context, permissions)) {
            // The request is asynchronous. This method returns at once, and the user's answer
            // arrives later in the activity's callback.
            ActivityCompat.requestPermissions(context,
                    permissions,
                    1);
        }
    }

    /**
     * Returns true below API 23, where permissions are granted at install, and also when context
     * or permissions is null. Otherwise it returns false at the first permission not granted; for
     * example, coarse granted and fine denied gives false.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static class LocationSettingDialog extends DialogFragment {
        public static LocationSettingDialog newInstance() {
            return new LocationSettingDialog();
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage("Please Enable your location Service for this app.")
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent i = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // NEW_TASK opens the settings screen in its own task, separate
                                    // from this app's activities.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(i);
                                }
                            })
                    .create();
        }
    }
}
