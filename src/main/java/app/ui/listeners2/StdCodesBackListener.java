/*
 * Click listener that passes a tap to the STD codes screen's onBackPressed.
 */
package app.ui.listeners2;

import android.view.View;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_STDCodes;

public class StdCodesBackListener implements View.OnClickListener {
    public final Spicy_Fragment_STDCodes codes;

    public StdCodesBackListener(Spicy_Fragment_STDCodes codes) {
        this.codes = codes;
    }

    public void onClick(View view) {
        this.codes.onBackPressed();
    }
}
