/*
 * Interstitial listener for the number locator screen that finishes the screen once the user
 * dismisses the ad. Clicks, loads, errors and impressions are ignored, so a failed load leaves the
 * screen open.
 */
package app.numbersearch;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Fragment_NumberLocator;

public class LocatorInterstitialListener
implements InterstitialAdListener {
    public final Spicy_Fragment_NumberLocator locator;

    public LocatorInterstitialListener(Spicy_Fragment_NumberLocator spicy_Fragment_NumberLocator) {
        this.locator = spicy_Fragment_NumberLocator;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * Finishing only here keeps the screen open until the ad has been shown and closed.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.locator.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
