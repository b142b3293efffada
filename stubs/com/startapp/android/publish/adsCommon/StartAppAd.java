// Stand-in for the StartApp SDK's ad: shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd(String adTag, AdDisplayListener listener) {
        // No ad is shown.
    }
}
