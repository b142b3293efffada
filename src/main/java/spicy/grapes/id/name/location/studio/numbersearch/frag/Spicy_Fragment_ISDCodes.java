/*
 * Shows the isd_codes string array as a plain list, one entry per row. On back it shows the
 * interstitial loaded at start when ready, and otherwise finishes.
 */
package spicy.grapes.id.name.location.studio.numbersearch.frag;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.ads.InterstitialAd;

import app.ui.listeners2.IsdCodesAdListener;
import app.ui.listeners2.IsdCodesBackListener;

import spicy.grapes.id.name.location.studio.R;

/**
 * Lists countries with their international calling codes.
 */
public class Spicy_Fragment_ISDCodes extends Activity {

    public ListView codeList;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spicy_isd_codes);

        codeList = (ListView) findViewById(R.id.code_list);
        // Entries appear as stored, in array order, each on the platform's single-line text
        // layout.
        codeList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.isd_codes)));

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new IsdCodesAdListener(this));

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new IsdCodesBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // With a loaded ad, the ad is shown and this screen is not finished here.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }
}
