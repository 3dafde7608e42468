// Stand-in for the Play Games sample's sign-in helpers, which no registry here serves: the
// sign-in service is not rebuilt. Both helpers show the given message in a dialog.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {

    /**
     * No sign-in screen can resolve the failure here, so the message is shown and false tells the
     * caller that no resolution is pending.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String fallbackErrorMessage) {
        showMessage(activity, fallbackErrorMessage);
        return false;
    }

    public static void showActivityResultError(Activity activity, int requestCode,
            int actResp, int errorDescription) {
        showMessage(activity, activity.getString(errorDescription));
    }

    private static void showMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }
}
