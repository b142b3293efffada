/*
 * Interstitial ad listener that closes the contact information screen when the ad is dismissed.
 * Every other callback is empty.
 */
package app.ui.listeners2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Contact_Information;

public class ContactInfoAdListener implements InterstitialAdListener {
    public final Spicy_Contact_Information contactInfo;

    public ContactInfoAdListener(Spicy_Contact_Information contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    /**
     * Only dismissal finishes the screen; onError does nothing, so a failed ad never closes it
     * through this listener.
     */
    public void onInterstitialDismissed(Ad ad) {
        this.contactInfo.finish();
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
