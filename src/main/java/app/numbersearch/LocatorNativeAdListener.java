/*
 * Native ad listener for the number locator screen. When an ad loads, it hands the locator's
 * current native banner back to the locator for display, and it ignores all other events.
 */
package app.numbersearch;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Fragment_NumberLocator;

public class LocatorNativeAdListener
implements NativeAdListener {
    public final Spicy_Fragment_NumberLocator locator;

    public LocatorNativeAdListener(Spicy_Fragment_NumberLocator spicy_Fragment_NumberLocator) {
        this.locator = spicy_Fragment_NumberLocator;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check skips a load callback for any ad other than the one the locator holds
        // now, such as a replaced request, so only the current banner is shown.
        if (Spicy_Fragment_NumberLocator.getNativeBannerAd(this.locator) != null && Spicy_Fragment_NumberLocator.getNativeBannerAd(this.locator) == ad) {
            Spicy_Fragment_NumberLocator.showNativeAd(this.locator, Spicy_Fragment_NumberLocator.getNativeBannerAd(this.locator));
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
