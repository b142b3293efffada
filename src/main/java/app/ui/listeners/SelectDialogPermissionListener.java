/*
 * Dialog handler that runs Spicy_Select_Activity.checkPermissions on the positive button. Unlike
 * SelectPermissionClickListener, it does not go on to onPermissionsGranted.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

public class SelectDialogPermissionListener implements DialogInterface.OnClickListener {
    public final Spicy_Select_Activity activity;

    public SelectDialogPermissionListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // The boolean result of checkPermissions is discarded here.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            Spicy_Select_Activity.checkPermissions(this.activity);
        }
    }
}
