/*
 * Facebook Audience Network interstitial listener for CompassActivity. Only the dismissal callback
 * acts, and it finishes the activity; the display, error, load, click and impression callbacks are
 * empty.
 */
package app.splash;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import spicy.grapes.id.name.location.studio.activity.CompassActivity;

public class CompassInterstitialListener implements InterstitialAdListener {
    public final CompassActivity activity;

    public CompassInterstitialListener(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    /**
     * Finishing here closes the compass screen once the user closes the ad, instead of returning
     * to it.
     */
    public void onInterstitialDismissed(Ad ad) {
        this.activity.finish();
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
