/*
 * Turns a dial image to the compass heading and shows the heading as text. While the screen is
 * resumed, CompassSensorListener receives accelerometer and magnetometer readings. applyAzimuth
 * and displayAzimuth take an azimuth in degrees to the dial and the text. currentAzimuth links
 * successive turns so each animation starts where the previous one ended. A native banner is bound
 * through NativeBannerInflater, and back shows a loaded interstitial before leaving.
 */
package spicy.grapes.id.name.location.studio.activity;

import android.app.Activity;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;

import app.compass.CompassSensorListener;
import app.compass.DirectionFormatter;
import app.splash.CompassAdCallback;
import app.splash.CompassBackClickListener;
import app.splash.CompassInterstitialListener;
import app.splash.CompassNativeAdListener;
import app.ui.NativeBannerInflater;

import spicy.grapes.id.name.location.studio.R;

/**
 * Turns a dial to the compass heading and shows it as text. Sensors are listened to only while the
 * screen is resumed.
 */
public class CompassActivity extends Activity {

    public CompassSensorListener compass;
    public DirectionFormatter formatter;
    public ImageView dial;
    public TextView headingText;
    /** The angle the dial was last turned to, where the next animation starts. */
    public float currentAzimuth;
    public LinearLayout adContainer;
    public NativeBannerAd nativeBannerAd;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spicy_compass_activity);

        dial = (ImageView) findViewById(R.id.compass_dial);
        headingText = (TextView) findViewById(R.id.heading);
        formatter = new DirectionFormatter(this);
        compass = new CompassSensorListener(this);
        compass.listener = new CompassAdCallback(this);

        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_Small_Native));
        nativeBannerAd.setAdListener(new CompassNativeAdListener(this));
        nativeBannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new CompassInterstitialListener(this));

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new CompassBackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both sensors feed the same listener at game rate. The single-argument unregister in
        // onPause removes that listener from every sensor at once.
        compass.sensorManager.registerListener(compass, compass.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        compass.sensorManager.registerListener(compass, compass.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        compass.sensorManager.unregisterListener(compass);
    }

    /**
     * Turns the dial from its last angle to -azimuth, so north on the dial points north.
     */
    public static void applyAzimuth(CompassActivity activity, float azimuth) {
        // The dial pivots on its own centre (0.5 of its width and height). Example: going from 30
        // to 45, it animates from -30 to -45 degrees.
        Animation rotation = new RotateAnimation(-activity.currentAzimuth, -azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Stored before the animation starts, so the next call begins from this end angle even if
        // this animation is cut short.
        activity.currentAzimuth = azimuth;
        rotation.setDuration(500);
        // Without fill-after the dial would snap back to its unrotated layout once the 500 ms are
        // over.
        rotation.setFillAfter(true);
        activity.dial.startAnimation(rotation);
    }

    public static void displayAzimuth(CompassActivity activity, float azimuth) {
        // Only the text changes here; the dial is turned separately by applyAzimuth.
        activity.headingText.setText(activity.formatter.formatHeading(azimuth));
    }

    public static NativeBannerAd getNativeAd(CompassActivity activity) {
        return activity.nativeBannerAd;
    }

    public static void showNativeAd(CompassActivity activity, NativeBannerAd ad) {
        // Each call appends another ad view to adContainer.
        NativeBannerInflater.inflate(activity, activity.adContainer, ad);
    }

    @Override
    public void onBackPressed() {
        // With a loaded ad, the ad is shown and the screen is not finished here; otherwise back
        // closes it directly.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }
}
