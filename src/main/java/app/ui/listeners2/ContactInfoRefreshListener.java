/*
 * Click listener whose tap calls sendSms on the contact information screen it was built with.
 */
package app.ui.listeners2;

import android.view.View;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Contact_Information;

public class ContactInfoRefreshListener implements View.OnClickListener {
    public final Spicy_Contact_Information contactInfo;

    public ContactInfoRefreshListener(Spicy_Contact_Information contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void onClick(View view) {
        this.contactInfo.sendSms();
    }
}
