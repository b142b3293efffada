package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import c.c.b.a.b.b.j;
import c.d.a.a.c.c.a_2;
import c.d.a.a.c.g;
import c.d.a.a.f.i.d;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_STDCodes;

/**
 * Opens the STD codes screen, then makes the extra call on g.
 */
public class StdCodesClickListener implements View.OnClickListener {
    public final Spicy_Select_Activity activity;

    public StdCodesClickListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The screen is started before the g call, so a failure there cannot block navigation.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Spicy_Fragment_STDCodes.class));
        g ad = null;
        // Any exception from constructing or calling g is caught and reported through j.a, so it
        // never reaches the click handler.
        try {
            ad = new g(this.activity);
            ad.b((String) null, (a_2) null);
        } catch (Exception e) {
            j.a(this.activity, d.EXCEPTION, "StartAppAd.showAd(one line integration) - unexpected Error occurd", e.getMessage(), "");
        }
    }
}
