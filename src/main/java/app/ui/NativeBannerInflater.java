/*
 * Binds a native banner ad that has already loaded into a fresh copy of native_banner_ad_layout.
 * The copy is appended to the given container, and the ad's texts and AdChoices view are filled
 * in. The ad is then registered for clicks on its title and call-to-action button. The call is
 * stateless apart from the ad object, so each screen that owns an ad and a container calls it once
 * the ad is ready.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import spicy.grapes.id.name.location.studio.R;

/**
 * Binds a loaded native banner ad to a newly inflated native_banner_ad_layout, the way the home and
 * number screens do, for the screens that share it.
 */
public class NativeBannerInflater {

    public static void inflate(Activity activity, LinearLayout adContainer, NativeBannerAd ad) {
        // Clears any views the ad was registered with before, so the registration at the end binds
        // only the layout made in this call.
        ad.unregisterView();

        // The container is passed only for layout parameters. The view is then added explicitly,
        // and each call appends another ad view without removing what the container already holds.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_ad_layout, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        // Index 0 puts the AdChoices view ahead of anything already in that container.
        adChoicesContainer.addView(new AdChoicesView(activity, ad, true), 0);

        TextView title = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView socialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView icon = (AdIconView) adView.findViewById(R.id.native_icon_view);
        Button callToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        callToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for an
        // ad without a call to action.
        callToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        title.setText(ad.getAdvertiserName());
        socialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call to action take clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        // The icon view is handed over as the ad's icon, and only the two listed views are made
        // clickable.
        ad.registerViewForInteraction(adView, icon, clickableViews);
    }
}
