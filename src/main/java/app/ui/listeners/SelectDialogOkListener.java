/*
 * Dialog handler that runs Spicy_Select_Activity.checkContactPermissions when the positive button
 * is pressed; the boolean it returns is not used.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

public class SelectDialogOkListener implements DialogInterface.OnClickListener {
    public final Spicy_Select_Activity activity;

    public SelectDialogOkListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Negative and neutral presses do nothing.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            Spicy_Select_Activity.checkContactPermissions(this.activity);
        }
    }
}
