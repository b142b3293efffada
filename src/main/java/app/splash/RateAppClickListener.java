/*
 * Click handler on the splash screen that opens this app's own Google Play listing, found by the
 * running package name.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class RateAppClickListener
implements View.OnClickListener {
    public final SplashActivity activity;

    public RateAppClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        // The market scheme needs an installed app that handles it. Without one, startActivity
        // throws ActivityNotFoundException, and the web listing URL is opened instead.
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
        }
        catch (ActivityNotFoundException activityNotFoundException) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString())));
        }
    }
}
