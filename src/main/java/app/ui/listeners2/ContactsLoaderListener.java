package app.ui.listeners2;

import com.google.android.gms.ads.AdListener;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_Contacts;

/**
 * Only onAdClosed does anything here; it reloads the contacts. The other overrides are empty.
 */
public class ContactsLoaderListener extends AdListener {
    public final Spicy_Fragment_Contacts contacts;

    public ContactsLoaderListener(Spicy_Fragment_Contacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        Spicy_Fragment_Contacts.refreshContacts(this.contacts);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
