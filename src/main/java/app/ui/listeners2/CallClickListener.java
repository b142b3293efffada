package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Contact_Information;

/**
 * Starts a direct call to the number held in the shared static text, not in this instance.
 */
public class CallClickListener implements View.OnClickListener {
    public final Spicy_Contact_Information contactInfo;

    public CallClickListener(Spicy_Contact_Information contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void onClick(View view) {
        // The number follows the first line break of the stored text, or is the whole text
        String extraData = Spicy_Contact_Information.extraData;
        this.contactInfo.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(new StringBuilder().append("tel:").append(extraData.substring(extraData.indexOf("\n") + 1, extraData.length())).toString())));
    }
}
