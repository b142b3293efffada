package spicy.grapes.id.name.location.studio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;

import app.splash.PolicyAdListener;

import spicy.grapes.id.name.location.studio.R;

/**
 * Shows the app's privacy policy. Its interstitial's dismissal closes the screen.
 */
public class Activity_Policy extends Activity {

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new PolicyAdListener(this));

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());
    }

    @Override
    public void onBackPressed() {
        // A loaded ad is shown and its dismissal finishes the screen; otherwise it finishes here.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Treats a click on the back control like the system back button.
     */
    class BackClickListener implements View.OnClickListener {
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
