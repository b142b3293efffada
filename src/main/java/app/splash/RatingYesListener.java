package app.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Yes" button of the trending app dialog. It tries the store app first and then the web store.
 */
public class RatingYesListener implements DialogInterface.OnClickListener {
    public final RatingDialogClickListener owner;

    public RatingYesListener(RatingDialogClickListener ratingDialogClickListener) {
        this.owner = ratingDialogClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // Started through the adapter's context with the package name of the item at
            // index.
            this.owner.adapter.con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.owner.adapter.apps.get(this.owner.index).packageName)));
        } catch (ActivityNotFoundException e) {
            this.owner.adapter.con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(this.owner.adapter.apps.get(this.owner.index).packageName).toString())));
            dialogInterface.dismiss();
        }
    }
}
