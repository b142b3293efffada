/*
 * Yes-button handler for StoreLinkClickListener's dialog that opens the chosen app's Play Store
 * page. It takes the package name from the owner adapter's items at the owner's position.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class MarketOpenListener implements DialogInterface.OnClickListener {
    public final StoreLinkClickListener owner;

    public MarketOpenListener(StoreLinkClickListener storeLinkClickListener) {
        this.owner = storeLinkClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            this.owner.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.owner.adapter.items.get(this.owner.position).packageName)));
        } catch (ActivityNotFoundException e) {
            // Web fallback for the same package; this path also dismisses the dialog explicitly.
            this.owner.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(this.owner.adapter.items.get(this.owner.position).packageName).toString())));
            dialogInterface.dismiss();
        }
    }
}
