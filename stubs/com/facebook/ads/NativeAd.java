// Stand-in for the Facebook Audience Network SDK's native ad: loads at once, shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdBodyText() {
        return "Ad";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, List<View> clickableViews) {
    }
}
