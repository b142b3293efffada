/*
 * Native ad listener for Spicy_Select_Activity that builds the ad's view once the ad loads. It
 * inflates native_ad_unit into the activity's native ad container, adds an AdChoices view, and
 * fills the layout through populateNativeAd. It then sets a MediaTouchListener on the ad. Only
 * onAdLoaded acts.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import spicy.grapes.id.name.location.studio.R;
import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

public class SelectNativeAdListener implements NativeAdListener {
    public final Spicy_Select_Activity activity;

    public SelectNativeAdListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    public void onMediaDownloaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
        // Skips any ad that is not the one the activity currently holds, so a callback from
        // another ad instance inflates nothing.
        if (Spicy_Select_Activity.getNativeAd(this.activity) != null && Spicy_Select_Activity.getNativeAd(this.activity) == ad) {
            // Clears any earlier view binding of this ad before the new layout is filled and
            // registered.
            Spicy_Select_Activity.getNativeAd(this.activity).unregisterView();
            // Inflated with the container as parent for its layout params but not attached to it,
            // then added explicitly on the next line.
            View linearLayout = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.native_ad_unit, Spicy_Select_Activity.getNativeAdContainer(this.activity), false);
            Spicy_Select_Activity.getNativeAdContainer(this.activity).addView(linearLayout);
            this.activity.adChoicesContainer = (LinearLayout) linearLayout.findViewById(R.id.ad_choices_container);
            // The AdChoices view is created at most once per activity, because a non-null
            // adChoicesView is kept. It is also created only if the inflated layout contains the
            // ad_choices_container view.
            if (this.activity.adChoicesView == null && this.activity.adChoicesContainer != null) {
                this.activity.adChoicesView = new AdChoicesView(this.activity.getApplicationContext(), Spicy_Select_Activity.getNativeAd(this.activity), true);
                this.activity.adChoicesContainer.addView(this.activity.adChoicesView, 0);
            }
            this.activity.populateNativeAd(Spicy_Select_Activity.getNativeAd(this.activity), linearLayout, this.activity.getApplicationContext());
            Spicy_Select_Activity.getNativeAd(this.activity).setOnTouchListener(new MediaTouchListener(this));
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
