/*
 * When a native ad loads, shows it on the STD codes screen, but only if it is the ad that screen
 * currently holds.
 */
package app.ui.listeners2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_STDCodes;

public class StdCodesNativeAdListener implements NativeAdListener {
    public final Spicy_Fragment_STDCodes codes;

    public StdCodesNativeAdListener(Spicy_Fragment_STDCodes codes) {
        this.codes = codes;
    }

    public void onAdLoaded(Ad ad) {
        // The == check drops loads from any other ad instance, and the null check skips showing
        // when the screen holds no ad.
        if (Spicy_Fragment_STDCodes.getNativeAd(this.codes) != null && Spicy_Fragment_STDCodes.getNativeAd(this.codes) == ad)
            Spicy_Fragment_STDCodes.showNativeAd(this.codes, Spicy_Fragment_STDCodes.getNativeAd(this.codes));

    }

    public void onMediaDownloaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
