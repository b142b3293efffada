/*
 * Routes a click on the attached view to onBackPressed of the number locator screen, so the view
 * acts like the system back key.
 */
package app.numbersearch;

import android.view.View;

import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Fragment_NumberLocator;

public class LocatorBackClickListener
implements View.OnClickListener {
    public final Spicy_Fragment_NumberLocator locator;

    public LocatorBackClickListener(Spicy_Fragment_NumberLocator spicy_Fragment_NumberLocator) {
        this.locator = spicy_Fragment_NumberLocator;
    }

    @Override
    public void onClick(View view) {
        this.locator.onBackPressed();
    }
}
