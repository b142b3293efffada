/*
 * When a native ad loads, shows it on the contacts screen, but only if it is the ad that screen
 * currently holds.
 */
package app.ui.listeners2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_Contacts;

public class ContactsNativeAdListener implements NativeAdListener {
    public final Spicy_Fragment_Contacts contacts;

    public ContactsNativeAdListener(Spicy_Fragment_Contacts contacts) {
        this.contacts = contacts;
    }

    public void onAdLoaded(Ad ad) {
        // The identity check ignores loads from any other ad object, such as one replaced before
        // it finished. The null check skips showing when the screen holds no ad.
        if (Spicy_Fragment_Contacts.getNativeAd(this.contacts) != null && Spicy_Fragment_Contacts.getNativeAd(this.contacts) == ad)
            Spicy_Fragment_Contacts.showNativeAd(this.contacts, Spicy_Fragment_Contacts.getNativeAd(this.contacts));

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
