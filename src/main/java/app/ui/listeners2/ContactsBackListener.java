/*
 * Click listener that passes a tap to the contacts screen's onBackPressed, as the system back key
 * would.
 */
package app.ui.listeners2;

import android.view.View;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_Contacts;

public class ContactsBackListener implements View.OnClickListener {
    public final Spicy_Fragment_Contacts contacts;

    public ContactsBackListener(Spicy_Fragment_Contacts contacts) {
        this.contacts = contacts;
    }

    public void onClick(View view) {
        this.contacts.onBackPressed();
    }
}
