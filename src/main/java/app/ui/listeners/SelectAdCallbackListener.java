/*
 * Ties a Google Mobile Ads ad to Spicy_Select_Activity through the activity passed at
 * construction.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

/**
 * Forwards onAdClosed to Spicy_Select_Activity. The other callbacks are ignored.
 */
public class SelectAdCallbackListener extends AdListener {
    public final Spicy_Select_Activity activity;

    public SelectAdCallbackListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs only after a shown ad is closed, so a failed load never reaches handleAdEvent.
     */
    public void onAdClosed() {
        Spicy_Select_Activity.handleAdEvent(this.activity);
    }

    public void onAdLoaded() {
    }

    /**
     * Load failures are ignored, and errorCode is not inspected.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
