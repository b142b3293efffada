/*
 * Google interstitial listener for the splash screen. Each time an ad is closed, it loads a fresh
 * one through SplashActivity.loadInterstitial, so another is ready for the next show. Load results
 * are ignored.
 */
package app.splash;

import com.google.android.gms.ads.AdListener;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class SplashAdCallbacks
extends AdListener {
    public final SplashActivity activity;

    public SplashAdCallbacks(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        SplashActivity.loadInterstitial(this.activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
