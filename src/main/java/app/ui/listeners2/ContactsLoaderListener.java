package app.ui.listeners2;

import c.c.b.a.a.b_2;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_Contacts;

/**
 * Only a() does anything here; it reloads the contacts. The other overrides are empty.
 */
public class ContactsLoaderListener extends b_2 {
    public final Spicy_Fragment_Contacts contacts;

    public ContactsLoaderListener(Spicy_Fragment_Contacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void d() {
    }

    @Override
    public void a() {
        Spicy_Fragment_Contacts.refreshContacts(this.contacts);
    }

    @Override
    public void a(int i) {
    }
}
