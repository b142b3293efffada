/*
 * Native ad listener that hands CompassActivity's native ad to showNativeAd once that ad has
 * loaded; the other callbacks do nothing.
 */
package app.splash;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import spicy.grapes.id.name.location.studio.activity.CompassActivity;

public class CompassNativeAdListener implements NativeAdListener {
    public final CompassActivity activity;

    public CompassNativeAdListener(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    public void onMediaDownloaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
        // Acts only when the loaded ad is the same object the activity currently holds. A callback
        // from a different ad instance is ignored, and a null stored ad skips display.
        if (CompassActivity.getNativeAd(this.activity) != null && CompassActivity.getNativeAd(this.activity) == ad) {
            CompassActivity.showNativeAd(this.activity, CompassActivity.getNativeAd(this.activity));
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
