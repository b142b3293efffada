/*
 * Interstitial ad listener that finishes the STD codes screen when the ad is dismissed. Every
 * other callback is empty.
 */
package app.ui.listeners2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_STDCodes;

public class StdCodesAdListener implements InterstitialAdListener {
    public final Spicy_Fragment_STDCodes codes;

    public StdCodesAdListener(Spicy_Fragment_STDCodes codes) {
        this.codes = codes;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        this.codes.finish();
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
