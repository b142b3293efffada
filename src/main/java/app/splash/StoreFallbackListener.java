/*
 * Yes-button handler for a ConfirmStoreOpenListener prompt that opens the selected app's Play
 * Store page. It takes the package name from the owner adapter's apps at the owner's position.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class StoreFallbackListener implements DialogInterface.OnClickListener {
    public final ConfirmStoreOpenListener owner;

    public StoreFallbackListener(ConfirmStoreOpenListener listener) {
        this.owner = listener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            this.owner.adapter.con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.owner.adapter.apps.get(this.owner.position).packageName)));
        } catch (ActivityNotFoundException e) {
            // Web fallback for the same package; only this path dismisses the dialog explicitly.
            this.owner.adapter.con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(this.owner.adapter.apps.get(this.owner.position).packageName).toString())));
            dialogInterface.dismiss();
        }
    }
}
