/*
 * Rate button handler that opens this app's own Play Store page, using the running package name
 * rather than a list item.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import spicy.grapes.id.name.location.studio.activity.Light_Treding_Activity;

public class TradingRateClickListener implements View.OnClickListener {
    public final Light_Treding_Activity activity;

    public TradingRateClickListener(Light_Treding_Activity light_Treding_Activity) {
        this.activity = light_Treding_Activity;
    }

    public void onClick(View view) {
        // The package name comes from getApplicationContext().getPackageName(), so the link
        // follows the package the app is installed under.
        Uri uri = Uri.parse(new StringBuilder("market://details?id=").append(this.activity.getApplicationContext().getPackageName()).toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(this.activity.getApplicationContext().getPackageName()).toString())));
        }
    }
}
