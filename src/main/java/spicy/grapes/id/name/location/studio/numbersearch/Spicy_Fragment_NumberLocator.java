/*
 * Lets the user pick a country code and type a mobile number, then opens
 * Spicy_Activity_Number_Details, with a Google banner, a Google interstitial, a Facebook native
 * banner and a Facebook interstitial loaded around that flow. onCreate sets everything up in one
 * pass: ads first, then the country spinner, then the search database, and the find button last,
 * so a click can only arrive once the database is open. The chosen code and the typed number live
 * in the static fields countryCode and mobileNumber rather than in the launching Intent. The
 * static helpers take the activity as an argument and act on its ad fields, and onDestroy closes
 * the database.
 */
package spicy.grapes.id.name.location.studio.numbersearch;

import android.support.v7.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.database.TrueCallDatabase;
import app.numbersearch.LocatorAdCallbacks;
import app.numbersearch.LocatorBackClickListener;
import app.numbersearch.LocatorInterstitialListener;
import app.numbersearch.LocatorNativeAdListener;

import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import spicy.grapes.id.name.location.studio.R;

public class Spicy_Fragment_NumberLocator extends AppCompatActivity {

    /**
     * Set only by CountrySelectedListener, to the digits of the selected label without the plus
     * sign. It stays null until the first selection callback, and being static it is shared by
     * every instance.
     */
    public static String countryCode;
    /**
     * Each label must equal one of the strings tested in CountrySelectedListener, ignoring case,
     * or selecting it leaves countryCode unchanged.
     */
    public String[] CountryCodes = {"+91(India)", "+98(Iran)", "+39(Italy)", "+92(Pakisthan)", "+44(UK)", "+57(Columbia)", "+60(Malaysia)", "+64(New Zealand)"};
    public Spinner countrySpinner;
    public LinearLayout findLayout;
    public EditText mobileNumberInput;

    /**
     * Set on each onCreate from isNetworkConnected; in this class it only decides whether a debug
     * line is logged.
     */
    public static Boolean isConnected;

    /**
     * Holds the text typed when find is pressed, cut to its first four characters when ten were
     * typed. The details Intent carries no extras, so the number is left in this static field.
     */
    public static String mobileNumber;
    public TrueCallDatabase searchHelper;
    public InterstitialAd interstitialAd ;
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;
    public com.facebook.ads.NativeBannerAd nativeBannerAd;


    public LinearLayout adContainer;
    public LinearLayout nativeAdView;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.spicy_search_number_activity);


        // adContainer is assigned before the native banner starts loading, because inflateNativeAd
        // adds its view to this container.
        adContainer =  findViewById(R.id.native_ad_container);
        AdView adView = findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());


        nativeBannerAd = new com.facebook.ads.NativeBannerAd(this, getResources().getString(R.string.FB_Small_Native));
        com.facebook.ads.NativeAdListener nativeAdListener = new LocatorNativeAdListener(this);
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();

        // The Google interstitial starts loading here so it may be ready by the first search;
        // showGoogleAd skips it if not.
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitial.setAdUnitId(getString(R.string.google_full_id));
        googleInterstitial.loadAd(new AdRequest.Builder().build());
        googleInterstitial.setAdListener(new LocatorAdCallbacks(this));


        // This Facebook interstitial is used only by onBackPressed.
        interstitialAd= new InterstitialAd(this,getResources().getString(R.string.FB_Intrestial));   //Notice this is initialised with a String Parameter taken from the strings file
        interstitialAd.loadAd();

        com.facebook.ads.InterstitialAdListener interstitialAdListener  = new LocatorInterstitialListener(this);
        interstitialAd.setAdListener(interstitialAdListener);

        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new app.numbersearch.LocatorBackClickListener(this));

        isConnected=isNetworkConnected();
        if(isConnected){
            Log.d("State",isConnected+"  executing");
        }
        countrySpinner = (Spinner) findViewById(R.id.country_code);

        // Adapter positions equal array positions, so position 0, "+91(India)", is the first item
        // shown.
        ArrayAdapter<String> SpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, CountryCodes);
        countrySpinner.setAdapter(SpinnerAdapter);

        countrySpinner.setOnItemSelectedListener(new Spicy_Fragment_NumberLocator.CountrySelectedListener());

        findLayout = (LinearLayout) findViewById(R.id.find);
        mobileNumberInput = (EditText) findViewById(R.id.mobile_number);
        // createDatabase then openDatabase, in that order; onDestroy later closes
        // searchHelper.databaseHelper.
        searchHelper = new TrueCallDatabase(this);
        searchHelper.createDatabase();
        searchHelper.openDatabase();


        // Registered last, after the database has been opened.
        findLayout.setOnClickListener(new Spicy_Fragment_NumberLocator.FindClickListener());

    }

    /**
     * Shows the Google interstitial only when it has loaded. Otherwise
     * nothing happens, so a search never waits on the ad.
     */
    public static void showGoogleAd(Spicy_Fragment_NumberLocator mainActivity) {
        if (mainActivity.googleInterstitial.isLoaded()) {
                mainActivity.googleInterstitial.show();
        }
    }
    /**
     * Starts a new load with a fresh request; showGoogleAd does nothing until isLoaded reports
     * true again.
     */
    public static void loadGoogleAd(Spicy_Fragment_NumberLocator mainActivity) {
        mainActivity.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Delegates to inflateNativeAd on the given activity, which must already have adContainer set.
     */
    public static void showNativeAd(Spicy_Fragment_NumberLocator mainActivity, NativeBannerAd nativeBannerAd) {
        mainActivity.inflateNativeAd(nativeBannerAd);
    }

    public static NativeBannerAd getNativeBannerAd(Spicy_Fragment_NumberLocator mainActivity) {
        return mainActivity.nativeBannerAd;
    }



    /**
     * Maps the selected label to its dialling digits by testing the spinner's current item text
     * against each label in turn, so "+44(UK)" sets countryCode to "44". It reads the text rather
     * than pos, and a label with no matching branch keeps the previous code.
     */
    class CountrySelectedListener implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+91(India)")) {
                countryCode = "91";
            } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+98(Iran)")) {
                countryCode = "98";
            } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+39(Italy)")) {
                countryCode = "39";
            } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+92(Pakisthan)")) {
                countryCode = "92";
            } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+44(UK)")) {
                countryCode = "44";
            } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+57(Columbia)")) {
                countryCode = "57";
            } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+60(Malaysia)")) {
                countryCode = "60";
            } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+64(New Zealand)")) {
                countryCode = "64";
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Accepts only four or ten characters. A ten-character entry such as "9876543210" becomes
     * "9876", a four-character entry is kept as it is, and either way the details screen starts
     * and the Google interstitial is offered. Every other length, including an empty field, falls
     * into one of the later branches, which all show the same OK-only dialog and start nothing.
     */
    class FindClickListener implements View.OnClickListener {
        public void onClick(View v) {
            Intent i = new Intent(Spicy_Fragment_NumberLocator.this, Spicy_Activity_Number_Details.class);
            mobileNumber = mobileNumberInput.getText().toString();
            if (mobileNumber.length() == 4 || mobileNumber.length() == 10) {
                if (mobileNumber.length() == 10) {
                    mobileNumber = mobileNumber.substring(0, 4);
                    Log.d("mobile", mobileNumber);
                }
                // The details screen is started first; the ad follows only if it has loaded.
                startActivity(i);
                showGoogleAd(Spicy_Fragment_NumberLocator.this);
            } else if (mobileNumber.length() > 4 && mobileNumber.length() < 10) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(Spicy_Fragment_NumberLocator.this);
                builder1.setTitle("Confirm");
                builder1.setMessage("Please enter a valid mobile Number");
                builder1.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } else if (mobileNumber.length() < 4) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(Spicy_Fragment_NumberLocator.this);
                builder1.setTitle("Confirm");
                builder1.setMessage("Please enter a valid mobile Number");
                builder1.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } else if (mobileNumber.length() > 10) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(Spicy_Fragment_NumberLocator.this);
                builder1.setTitle("Confirm");
                builder1.setMessage("Please enter a valid mobile Number");
                builder1.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

            }
        }
    }


    /**
     * Builds the native banner from native_banner_ad_layout and binds the ad's text to it.
     * unregisterView comes first, so a view registered earlier for this ad is released before the
     * new one is registered at the end. The layout is inflated without attaching and then added
     * explicitly, so each call appends one more child to adContainer.
     */
    public final void inflateNativeAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_layout, adContainer, false);
        adContainer.addView(nativeAdView);

        // Add the AdChoicesView
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel =  nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView =  nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction =  nativeAdView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(nativeAdView, nativeAdIconView, clickableViews);

    }

    /**
     * Returns true as soon as any entry from getAllNetworkInfo is CONNECTED. A missing
     * ConnectivityManager, a null array or an array with no connected entry all give false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        } else {
            NetworkInfo[] netinfo=cm.getAllNetworkInfo();

            if (netinfo == null) {
                return false;
            } else {
                for (NetworkInfo ni : netinfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * When the Facebook interstitial has loaded, back shows it instead of finishing; this method
     * finishes the activity only when no ad is ready.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Closes the database opened in onCreate before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        searchHelper.databaseHelper.close();
        super.onDestroy();
    }




}
