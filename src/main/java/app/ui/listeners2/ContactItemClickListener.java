/*
 * Opens the contact information screen for a tapped row. It copies that row's ContactRecord fields
 * into the number, data and state intent extras.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.compass.ContactRecord;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Contact_Information;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_Contacts;

public class ContactItemClickListener implements AdapterView.OnItemClickListener {
    public final Spicy_Fragment_Contacts contacts;

    public ContactItemClickListener(Spicy_Fragment_Contacts contacts) {
        this.contacts = contacts;
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.contacts, Spicy_Contact_Information.class);
        // Position i indexes contactList directly, so the list must be in the same order as the
        // adapter's rows.
        ContactRecord record = contacts.contactList.get(i);
        intent.putExtra("number", record.number);
        intent.putExtra("data", record.data);
        intent.putExtra("state", record.state);
        this.contacts.startActivity(intent);
        // Only even positions (0, 2, 4…) also call onContactOpened, after the new screen has been
        // started.
        if (i % 2 == 0) {
            Spicy_Fragment_Contacts.onContactOpened(this.contacts);
        }
    }
}
