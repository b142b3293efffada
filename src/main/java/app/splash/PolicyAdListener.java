/*
 * Interstitial listener for Activity_Policy that finishes the activity once its ad is dismissed.
 * The display, error, load, click and impression callbacks do nothing, so an ad error alone leaves
 * the activity open.
 */
package app.splash;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import spicy.grapes.id.name.location.studio.activity.Activity_Policy;

public class PolicyAdListener implements InterstitialAdListener {
    public final Activity_Policy activity;

    public PolicyAdListener(Activity_Policy activity_Policy) {
        this.activity = activity_Policy;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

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
