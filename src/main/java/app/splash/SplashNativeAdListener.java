/*
 * Native ad listener for the splash screen. When an ad loads, it hands the activity's current
 * native ad back to the activity for display, and it ignores all other events.
 */
package app.splash;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class SplashNativeAdListener
implements NativeAdListener {
    public final SplashActivity activity;

    public SplashNativeAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check skips a load callback for any ad other than the one the activity
        // holds now, so a stale or replaced request is never shown.
        if (SplashActivity.getNativeAd(this.activity) != null && SplashActivity.getNativeAd(this.activity) == ad) {
            SplashActivity.showNativeAd(this.activity, SplashActivity.getNativeAd(this.activity));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
