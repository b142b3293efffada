/*
 * Cancel-button handler for the contacts notes dialog that shows a short toast and dismisses the
 * dialog. The inContactDialog flag stays unset, so the next click shows the dialog again.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

public class FeatureUnavailableListener implements DialogInterface.OnClickListener {
    public final ContactAlertClickListener owner;

    public FeatureUnavailableListener(ContactAlertClickListener alertClickListener) {
        this.owner = alertClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(this.owner.activity.getApplicationContext(), "Sorry ,You are not use this function!", Toast.LENGTH_SHORT).show();
        dialogInterface.dismiss();
    }
}
