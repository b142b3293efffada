/*
 * Dialog handler for SplashActivity that calls its static hasPermissions check when the positive
 * button is pressed; any other button does nothing here.
 */
package app.splash;

import android.content.DialogInterface;

import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class SplashConfirmListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashConfirmListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The result of hasPermissions is discarded.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SplashActivity.hasPermissions(this.activity);
        }
    }
}
