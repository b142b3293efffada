/*
 * Ok-button handler for the contacts notes dialog. It stores inContactDialog as true, then runs
 * the same permission step as a click with the flag already set.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Build;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

public class ContactDialogOkListener implements DialogInterface.OnClickListener {
    public final ContactAlertClickListener owner;

    public ContactDialogOkListener(ContactAlertClickListener alertClickListener) {
        this.owner = alertClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.editor.putBoolean("inContactDialog", true);
        // commit writes synchronously, so the flag is stored before the permission step, and later
        // clicks skip the dialog.
        this.owner.activity.editor.commit();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Spicy_Select_Activity.checkContactPermissions(this.owner.activity)) {
            this.owner.activity.onContactPermissionsGranted();
        }
        // Dismissed last, after any permission step has been started.
        dialogInterface.dismiss();
    }
}
