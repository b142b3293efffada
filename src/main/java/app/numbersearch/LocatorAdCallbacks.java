/*
 * Google interstitial listener for the number locator screen. Each time an ad is closed, it asks
 * the locator to load the next one through the static loadGoogleAd. Load results are ignored.
 */
package app.numbersearch;

import com.google.android.gms.ads.AdListener;
import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Fragment_NumberLocator;

public class LocatorAdCallbacks
extends AdListener {
    public final Spicy_Fragment_NumberLocator locator;

    public LocatorAdCallbacks(Spicy_Fragment_NumberLocator spicy_Fragment_NumberLocator) {
        this.locator = spicy_Fragment_NumberLocator;
    }

    @Override
    public void onAdClosed() {
        Spicy_Fragment_NumberLocator.loadGoogleAd(this.locator);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
