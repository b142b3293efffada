/*
 * Splash screen that starts loading a full-screen interstitial ad and, ten seconds later, runs a
 * StartRedirectRunnable on the main thread. Ad events go to StartAdCallbacks, and getAdHelper
 * gives static access to the ad object.
 */
package spicy.grapes.id.name.location.studio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.splash.StartAdCallbacks;
import app.splash.StartRedirectRunnable;

import spicy.grapes.id.name.location.studio.R;

public class Spicy_Start_Activity extends Activity
{

    public InterstitialAd adHelper;
    public boolean initialized = false;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spicy_splash_activity);

        adHelper = new InterstitialAd( this );
        adHelper.setAdUnitId(getString( R.string.google_full_id ));

        AdRequest request = new AdRequest.Builder().build();
        adHelper.loadAd(request);

        initialized = true;

        // The listener is attached after loadAd is called.
        adHelper.setAdListener(new StartAdCallbacks(this));

		// Created in onCreate, so the Handler is bound to the main looper; 10000 ms is a
		// ten-second delay.
		new Handler().postDelayed(new StartRedirectRunnable(this) , 10000);
		
	}

    public static InterstitialAd getAdHelper(Spicy_Start_Activity activity) {
        return activity.adHelper;
    }
}
