/*
 * Dismisses the clicked dialog; serves as the No button in RatingDialogClickListener's Play Store
 * prompt and ignores that listener.
 */
package app.splash;

import android.content.DialogInterface;

public class DismissNoListener implements DialogInterface.OnClickListener {
    public DismissNoListener(RatingDialogClickListener listener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
