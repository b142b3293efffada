/*
 * Dialog button handler that only dismisses the dialog; the ConfirmStoreOpenListener argument is
 * accepted but not kept.
 */
package app.splash;

import android.content.DialogInterface;

public class ConfirmDismissListener implements DialogInterface.OnClickListener {
    public ConfirmDismissListener(ConfirmStoreOpenListener listener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
