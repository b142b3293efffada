/*
 * Interstitial listener for the number details screen that closes the screen once the user
 * dismisses the ad. Every other ad event is ignored, so a failed load leaves the screen open.
 */
package app.numbersearch;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Activity_Number_Details;

public class DetailsInterstitialListener
implements InterstitialAdListener {
    public final Spicy_Activity_Number_Details details;

    public DetailsInterstitialListener(Spicy_Activity_Number_Details spicy_Activity_Number_Details) {
        this.details = spicy_Activity_Number_Details;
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
        this.details.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
