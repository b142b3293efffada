package app.numbersearch;

import c.c.b.a.a.b_2;
import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Fragment_NumberLocator;

public class LocatorAdCallbacks
extends b_2 {
    public final Spicy_Fragment_NumberLocator locator;

    public LocatorAdCallbacks(Spicy_Fragment_NumberLocator spicy_Fragment_NumberLocator) {
        this.locator = spicy_Fragment_NumberLocator;
    }

    @Override
    public void a() {
        // Calls loadGoogleAd again. The other overrides are empty, so their callbacks change
        // nothing.
        Spicy_Fragment_NumberLocator.loadGoogleAd(this.locator);
    }

    @Override
    public void a(int n) {
    }

    @Override
    public void d() {
    }
}
