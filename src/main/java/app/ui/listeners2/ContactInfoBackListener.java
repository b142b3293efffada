/*
 * Click listener that passes a tap to the contact information screen's onBackPressed, so the view
 * acts like the system back key.
 */
package app.ui.listeners2;

import android.view.View;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Contact_Information;

public class ContactInfoBackListener implements View.OnClickListener {
    public final Spicy_Contact_Information contactInfo;

    public ContactInfoBackListener(Spicy_Contact_Information contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void onClick(View view) {
        this.contactInfo.onBackPressed();
    }
}
