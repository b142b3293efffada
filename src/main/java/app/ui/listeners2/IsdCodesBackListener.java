/*
 * Click listener that passes a tap to the ISD codes screen's onBackPressed.
 */
package app.ui.listeners2;

import android.view.View;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_ISDCodes;

public class IsdCodesBackListener implements View.OnClickListener {
    public final Spicy_Fragment_ISDCodes codes;

    public IsdCodesBackListener(Spicy_Fragment_ISDCodes codes) {
        this.codes = codes;
    }

    public void onClick(View view) {
        this.codes.onBackPressed();
    }
}
