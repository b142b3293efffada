package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import c.c.b.a.b.b.j;
import c.d.a.a.f.i.d;

import com.startapp.android.publish.adsCommon.StartAppAd;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_STDCodes;

/**
 * Opens the STD codes screen, then shows a StartApp ad.
 */
public class StdCodesClickListener implements View.OnClickListener {
    public final Spicy_Select_Activity activity;

    public StdCodesClickListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The screen is started before the ad, so a failure there cannot block navigation.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Spicy_Fragment_STDCodes.class));
        StartAppAd ad = null;
        // Any exception from constructing or showing the ad is caught and reported through j.a, so
        // it never reaches the click handler.
        try {
            ad = new StartAppAd(this.activity);
            ad.showAd(null, null);
        } catch (Exception e) {
            j.a(this.activity, d.EXCEPTION, "StartAppAd.showAd(one line integration) - unexpected Error occurd", e.getMessage(), "");
        }
    }
}
