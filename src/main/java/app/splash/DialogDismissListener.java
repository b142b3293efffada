/*
 * Dialog button handler that dismisses an AlertDialog captured at construction, not the dialog
 * passed to onClick; the Light_Treding_Activity argument is not kept.
 */
package app.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;

import spicy.grapes.id.name.location.studio.activity.Light_Treding_Activity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog alertDialog;

    public DialogDismissListener(Light_Treding_Activity light_Treding_Activity, AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    /**
     * The dialog and which parameters are ignored, and the stored alertDialog is the one closed.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.alertDialog.dismiss();
    }
}
