/*
 * Shows the std_codes string array as a plain list, one text row per entry in array order. A
 * native banner loaded at start is bound into adContainer through NativeBannerInflater. Back shows
 * the interstitial when loaded and otherwise finishes.
 */
package spicy.grapes.id.name.location.studio.numbersearch.frag;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;

import app.ui.NativeBannerInflater;
import app.ui.listeners2.StdCodesAdListener;
import app.ui.listeners2.StdCodesBackListener;
import app.ui.listeners2.StdCodesNativeAdListener;

import spicy.grapes.id.name.location.studio.R;

/**
 * Lists Indian cities with their STD dialling codes.
 */
public class Spicy_Fragment_STDCodes extends Activity {

    public ListView codeList;
    public LinearLayout adContainer;
    public NativeBannerAd nativeBannerAd;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spicy_std_codes);

        codeList = (ListView) findViewById(R.id.code_list);
        // Each array entry is shown as one line of text, unparsed, on the platform's single-line
        // layout.
        codeList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.std_codes)));

        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_Small_Native));
        nativeBannerAd.setAdListener(new StdCodesNativeAdListener(this));
        nativeBannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new StdCodesAdListener(this));

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new StdCodesBackListener(this));
    }

    /**
     * getNativeAd and showNativeAd give callers outside this class the ad and a way to bind it
     * into this screen.
     */
    public static NativeBannerAd getNativeAd(Spicy_Fragment_STDCodes codes) {
        return codes.nativeBannerAd;
    }

    public static void showNativeAd(Spicy_Fragment_STDCodes codes, NativeBannerAd ad) {
        // Each call appends a new ad view; nothing already in adContainer is removed.
        NativeBannerInflater.inflate(codes, codes.adContainer, ad);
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
}
