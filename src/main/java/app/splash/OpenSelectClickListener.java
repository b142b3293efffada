/*
 * Click handler on the splash screen that starts the selection screen and then asks the splash
 * activity to show its interstitial.
 */
package app.splash;

import android.content.Intent;
import android.view.View;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class OpenSelectClickListener
implements View.OnClickListener {
    public final SplashActivity activity;

    public OpenSelectClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, Spicy_Select_Activity.class));
        // The selection screen is launched before this call, so navigation does not depend on
        // whether an ad appears.
        SplashActivity.showInterstitial(this.activity);
    }
}
