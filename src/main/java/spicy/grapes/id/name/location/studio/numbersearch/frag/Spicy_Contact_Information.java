/*
 * Shows the details passed by the launching Intent: the "number", "data" and "state" extras fill
 * three text views and are also kept in static fields. The "number" text is searched for operator
 * names to choose the icon. onCreate also loads a Google banner and a Facebook interstitial that
 * onBackPressed shows when ready, and gives the back, call and message buttons to listener objects
 * built with this activity. sendSms turns the data text into an sms view Intent.
 */
package spicy.grapes.id.name.location.studio.numbersearch.frag;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.listeners2.CallClickListener;
import app.ui.listeners2.ContactInfoAdListener;
import app.ui.listeners2.ContactInfoBackListener;
import app.ui.listeners2.ContactInfoRefreshListener;

import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;

import spicy.grapes.id.name.location.studio.R;

public class Spicy_Contact_Information extends Activity {
    public TextView numberView;
    public TextView dataView;
    public TextView stateView;

    public ImageView operatorIcon;
    public LinearLayout callButton;
    public LinearLayout messageButton;
    /**
     * Static copies of the three extras, overwritten on every onCreate and shared by all
     * instances.
     */
    public static String extraData;
    public static String extraNumber;
    public static String extraState;


    public Intent intent;
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_click);

        AdView adView = findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());

        // Loaded at creation so it can be ready by the time back is pressed.
        interstitialAd= new InterstitialAd(this,getResources().getString(R.string.FB_Intrestial));   //Notice this is initialised with a String Parameter taken from the strings file
        interstitialAd.loadAd();

        com.facebook.ads.InterstitialAdListener interstitialAdListener  = new ContactInfoAdListener(this);
        interstitialAd.setAdListener(interstitialAdListener);


        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new ContactInfoBackListener(this));

        numberView = (TextView) findViewById(R.id.tv1);
        dataView = (TextView) findViewById(R.id.tv2);
        stateView = (TextView) findViewById(R.id.tv3);

        operatorIcon = (ImageView) findViewById(R.id.icon);
        callButton = (LinearLayout) findViewById(R.id.call);
        messageButton = (LinearLayout) findViewById(R.id.msg);
        // getStringExtra gives null for a missing key. "number" must be present, because the icon
        // checks call contains on it and would throw NullPointerException.
        intent = getIntent();

        extraNumber = intent.getStringExtra("number");
        extraData = intent.getStringExtra("data");
        extraState = intent.getStringExtra("state");

        numberView.setText(extraNumber);
        dataView.setText(extraData);
        stateView.setText(extraState);

        // The checks are not exclusive and run in order, so the last match sets the icon. The
        // broader checks near the end also match text that earlier, longer ones matched, and they
        // decide the icon, except that BSNL GSM keeps its own. If nothing matches, the layout's
        // own image stays.
        if (extraNumber.contains("AIRCEL"))
            operatorIcon.setImageResource(R.drawable.aircel);

        if (extraNumber.contains("Bharti Airtel"))
            operatorIcon.setImageResource(R.drawable.airtel);

        if (extraNumber.contains("BSNL - CellOne CDMA"))
            operatorIcon.setImageResource(R.drawable.bsnlcdma);

        if (extraNumber.contains("BSNL - CellOne GSM"))
            operatorIcon.setImageResource(R.drawable.bsnlgsm);

        if (extraNumber.contains("Videocon"))
            operatorIcon.setImageResource(R.drawable.videoconmobile);

        if (extraNumber.contains("Etisalat India"))
            operatorIcon.setImageResource(R.drawable.etisalatindia);

        if (extraNumber.contains("IDEA"))
            operatorIcon.setImageResource(R.drawable.idea);

        if (extraNumber.contains("Loop Mobile"))
            operatorIcon.setImageResource(R.drawable.loopmobile);

        if (extraNumber.contains("PING CDMA (HFCL Infotel Ltd.)"))
            operatorIcon.setImageResource(R.drawable.pingcdma);

        if (extraNumber.contains("Reliance Mobile CDMA"))
            operatorIcon.setImageResource(R.drawable.reliancemobilecdma);

        if (extraNumber.contains("Reliance Mobile GSM"))
            operatorIcon.setImageResource(R.drawable.reliancemobilegsm);

        if (extraNumber.contains("Spice Communications Limited."))
            operatorIcon.setImageResource(R.drawable.spicecommunications);

        if (extraNumber.contains("S Tel"))
            operatorIcon.setImageResource(R.drawable.telenor);

        // For example, "BSNL - CellOne CDMA" matches the earlier CDMA check, this one and the
        // next, and each sets bsnlcdma. Plain "BSNL" is caught only by the next check.
        if (extraNumber.contains("BSNL - CellOne") && !extraNumber.contains("BSNL - CellOne GSM"))
            operatorIcon.setImageResource(R.drawable.bsnlcdma);

        if (extraNumber.contains("BSNL") && !extraNumber.contains("BSNL - CellOne GSM"))
            operatorIcon.setImageResource(R.drawable.bsnlcdma);

        // If text that matched a BSNL check also names T24, Tata, Uninor, Virgin or Vodafone, the
        // matching check below replaces the BSNL icon.
        if (extraNumber.contains("T24 (BIG BAZAAR)"))
            operatorIcon.setImageResource(R.drawable.ttewntyfour);

        if (extraNumber.contains("TATA DOCOMO"))
            operatorIcon.setImageResource(R.drawable.tatadocomo);

        if (extraNumber.contains("Tata Indicom"))
            operatorIcon.setImageResource(R.drawable.tataindicom);

        if (extraNumber.contains("Uninor"))
            operatorIcon.setImageResource(R.drawable.uninor);

        if (extraNumber.contains("Virgin Mobile India CDMA"))
            operatorIcon.setImageResource(R.drawable.virginmobilecdma);

        if (extraNumber.contains("Virgin Mobile India GSM"))
            operatorIcon.setImageResource(R.drawable.virginmobilegsm);

        if (extraNumber.contains("Vodafone India"))
            operatorIcon.setImageResource(R.drawable.vodafone);

        // Both listeners receive this activity, so they can reach its public fields and sendSms.
        callButton.setOnClickListener(new CallClickListener(this));

        messageButton.setOnClickListener(new ContactInfoRefreshListener(this));



    }
    /**
     * For example, data "Airtel\n9876" gives the URI sms:9876. Viewing it opens an app that
     * handles sms URIs with that address filled in, and startActivity throws
     * ActivityNotFoundException if no such app exists.
     */
    public void sendSms() {

        // extraData must be non-null. Everything after its first newline, or all of it without
        // one, becomes the sms scheme-specific part.
        Uri uri = Uri.fromParts("sms", extraData.substring(extraData.indexOf("\n") + 1, extraData.length()), null);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);

    }

    /**
     * Shows the Facebook interstitial instead of finishing when it has loaded; otherwise it
     * finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

}
