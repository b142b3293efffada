/*
 * Google interstitial listener that controls the move from the start screen to SplashActivity. A
 * loaded ad is shown. Closing it, or a failed load followed by a 3-second wait in
 * StartDelayRunnable, opens the splash screen and finishes the start screen. Each path checks and
 * clears initialized first, so only the first one navigates.
 */
package app.splash;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import spicy.grapes.id.name.location.studio.activity.Spicy_Start_Activity;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class StartAdCallbacks
extends AdListener {
    public final Spicy_Start_Activity activity;

    public StartAdCallbacks(Spicy_Start_Activity spicy_Start_Activity) {
        this.activity = spicy_Start_Activity;
    }

    @Override
    public void onAdClosed() {
        if (this.activity.initialized) {
            Intent intent = new Intent(this.activity, SplashActivity.class);
            this.activity.initialized = false;
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        new Handler().postDelayed(new StartDelayRunnable(this), 3000L);
    }

    @Override
    public void onAdLoaded() {
        // The ad is shown only while the start screen has not moved on yet.
        if (Spicy_Start_Activity.getAdHelper(this.activity).isLoaded() && this.activity.initialized) {
            Spicy_Start_Activity.getAdHelper(this.activity).show();
        }
    }
}
