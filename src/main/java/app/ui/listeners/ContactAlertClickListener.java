/*
 * Click handler that puts the contacts feature of Spicy_Select_Activity behind a one-time notes
 * dialog. Once the stored inContactDialog flag is true, a click goes straight to the permission
 * step. Otherwise the dialog is shown, and its Ok and Cancel handlers decide what follows.
 */
package app.ui.listeners;

import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;

import spicy.grapes.id.name.location.studio.R;
import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

public class ContactAlertClickListener implements View.OnClickListener {
    public final Spicy_Select_Activity activity;

    public ContactAlertClickListener(Spicy_Select_Activity spicy_Select_Activity) {
        this.activity = spicy_Select_Activity;
    }

    public void onClick(View view) {
        // Re-read from preferences on every click, so a value committed by ContactDialogOkListener
        // takes effect on the next tap.
        this.activity.inContactDialog = this.activity.preferences.getBoolean("inContactDialog", false);
        if (this.activity.inContactDialog) {
            // Below Android M, permissions are granted at install and the check is skipped. From M
            // on, onContactPermissionsGranted runs only when checkContactPermissions returns true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Spicy_Select_Activity.checkContactPermissions(this.activity)) {
                this.activity.onContactPermissionsGranted();
            }
        } else if (!this.activity.inContactDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.CustomDialogTheme);
            builder.setTitle("Notes");
            builder.setMessage(this.activity.getResources().getString(R.string.contact_alert));
            builder.setPositiveButton("Ok", new ContactDialogOkListener(this));
            builder.setNegativeButton("Cancel", new FeatureUnavailableListener(this));
            builder.create().show();
        }
    }
}
