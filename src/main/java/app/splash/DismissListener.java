/*
 * Dismisses the clicked dialog; serves as the No button in StoreLinkClickListener's prompt and
 * ignores that listener.
 */
package app.splash;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(StoreLinkClickListener listener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
