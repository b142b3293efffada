/*
 * Shows the carrier logo and location found for the number and country code held in
 * Spicy_Fragment_NumberLocator's static fields, and lets the user open that location on a map.
 * onCreate loads the ads, opens TrueCallDatabase, runs one query and keeps its cursor in a field.
 * Column 3 of the first row selects a logo and column 4 supplies the location text, with separate
 * branches per country code. MapClickListener reads the same cursor on each tap to build the
 * region extra for Spicy_Activity_Map, so the cursor and database stay open until onDestroy closes
 * them. Back presses show a Facebook interstitial when one has loaded.
 */
package spicy.grapes.id.name.location.studio.numbersearch;

import android.support.v7.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;

import spicy.grapes.id.name.location.studio.R;
import app.database.TrueCallDatabase;
import app.numbersearch.DetailsBackClickListener;
import app.numbersearch.DetailsInterstitialListener;

/**
 * The Class Spicy_Activity_Number_Details.
 */
public class Spicy_Activity_Number_Details extends AppCompatActivity {

    /** The location text. */
    public TextView locationText;

    /** The provider image. */
    public ImageView providerImage;

    /** The show map button. */
    public LinearLayout showMapButton;

    /** The cursor. */
    public Cursor cursor;

    /** The db helper. */
    public TrueCallDatabase dbHelper;
    /**
     * Created in loadAds during onCreate; onBackPressed reads it, so it must exist before any back
     * press.
     */
    public InterstitialAd interstitialAd;

    /**
     * Requires the layout to be set, because it looks up the banner view by id. The banner gets a
     * default AdMob request, and the interstitial uses the placement id from the FB_Intrestial
     * string resource, with DetailsInterstitialListener attached to this activity.
     */
    public final void loadAds()
    {
        // The cast assumes the layout's google_ad_banner view is an AdMob AdView.
        AdView view = (AdView) findViewById(R.id.google_ad_banner);

        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        view.loadAd(request);
        interstitialAd=new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new DetailsInterstitialListener(Spicy_Activity_Number_Details.this));
    }
@Override
public void onBackPressed()
{
    // When an ad is ready it is shown and this method does not finish the screen; with none loaded
    // yet, back simply closes the screen.
    if(interstitialAd.isAdLoaded()) {
        interstitialAd.show();
    }else{
        this.finish();
    }
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede loadAds and every findViewById below, which all look up views in this
        // layout.
        setContentView(R.layout.spicy_details_actitity);
        loadAds();
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new DetailsBackClickListener(this));
        showMapButton = (LinearLayout) findViewById(R.id.show_map);
        // The listener is attached before the query runs, but it only reads the cursor when
        // tapped, after onCreate has finished.
        showMapButton.setOnClickListener(new MapClickListener());
        providerImage = (ImageView) findViewById(R.id.network_provider);
        locationText = (TextView) findViewById(R.id.location);
        // The helper is built on the application context, then createDatabase and openDatabase are
        // called in that order before the query.
        dbHelper = new TrueCallDatabase(getApplicationContext());
        dbHelper.createDatabase();
        dbHelper.openDatabase();
        // The cursor is kept in a field rather than closed here, since MapClickListener and
        // onDestroy use it later.
        cursor = dbHelper.queryNumber(Spicy_Fragment_NumberLocator.mobileNumber,Spicy_Fragment_NumberLocator.countryCode);
        // Any exception from the lookup below, such as a null country code or a missing column, is
        // caught and ends the screen.
        try {
            // Country codes are compared as strings without a leading plus, e.g. "91". A code
            // matching none of the eight branches leaves the logo and location as the layout set
            // them.
            if(Spicy_Fragment_NumberLocator.countryCode.equalsIgnoreCase("91")){
                if (cursor.getCount() > 0) {
                    // With rows but no number, the default logo is shown and onCreate returns
                    // early. The location text is not filled, and moveToFirst is never called on
                    // this path.
                    if(Spicy_Fragment_NumberLocator.mobileNumber==null){
                        providerImage.setImageResource(R.drawable.idea);
                        return;
                    }else{
                        // Only the first row is read. Column 3 holds the carrier name, matched
                        // ignoring case, and the first equal name in the chain picks the drawable.
                        cursor.moveToFirst();
                        if (cursor.getString(3).toString().equalsIgnoreCase("idea")
                                ) {
                            providerImage.setImageResource(R.drawable.idea);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("airtel")
                                ) {
                            providerImage.setImageResource(R.drawable.airtel);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("vodafone")
                                ) {
                            providerImage.setImageResource(R.drawable.vodafone);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("aircel")
                                ) {
                            providerImage.setImageResource(R.drawable.aircel);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("RELIANCE CDMA")
                                ) {
                            providerImage.setImageResource(R.drawable.relliance);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("CELLONE GSM")
                                ) {
                            providerImage.setImageResource(R.drawable.cellone);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("LOOP MOBILE")
                                ) {
                            providerImage.setImageResource(R.drawable.loop);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("TATA INDICOM")
                                ) {
                            providerImage.setImageResource(R.drawable.tataindicom);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("DATACOM")
                                ) {
                            providerImage.setImageResource(R.drawable.datacom);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("ETISALAT")
                                ) {
                            providerImage.setImageResource(R.drawable.etisalat);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("DOLPHIN")
                                ) {
                            providerImage.setImageResource(R.drawable.dolphin);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("RELIANCE GSM")
                                ) {
                            // Both Reliance names map to the same drawable.
                            providerImage.setImageResource(R.drawable.relliance);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("UNINOR")
                                ) {
                            providerImage.setImageResource(R.drawable.uninor);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("S TEL")
                                ) {
                            providerImage.setImageResource(R.drawable.stel);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("MTS CDMA")
                                ) {
                            providerImage.setImageResource(R.drawable.mts);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("TATA DOCOMO")
                                ) {
                            providerImage.setImageResource(R.drawable.docomo);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("CELLONE GSM")
                                ) {
                            providerImage.setImageResource(R.drawable.cellone);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("PING CDMA")
                                ) {
                            providerImage.setImageResource(R.drawable.ping);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("SPICE")
                                ) {
                            providerImage.setImageResource(R.drawable.spice);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("T24 (BIG BAZAAR)")
                                ) {
                            providerImage.setImageResource(R.drawable.t24);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("VIRGIN MOBILE GSM")
                                ) {
                            providerImage.setImageResource(R.drawable.virgin);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("WIND")
                                ) {
                            providerImage.setImageResource(R.drawable.wind);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("H3G")
                                ) {
                            providerImage.setImageResource(R.drawable.h3g);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("Mobilink")
                                ) {
                            providerImage.setImageResource(R.drawable.mobilink);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("Zong")
                                ) {
                            providerImage.setImageResource(R.drawable.zong);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("SCOM")
                                ) {
                            providerImage.setImageResource(R.drawable.scom);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("Isle of Man")
                                ) {
                            providerImage.setImageResource(R.drawable.ilse);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("Comcel")
                                ) {
                            providerImage.setImageResource(R.drawable.comcel);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("DiGi")
                                ) {
                            providerImage.setImageResource(R.drawable.digi);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("RighTel")
                                ) {
                            providerImage.setImageResource(R.drawable.rightel);
                        } else if (cursor.getString(3).toString().equalsIgnoreCase("MTN Irancell")
                                ) {
                            providerImage.setImageResource(R.drawable.irn);
                        }else {
                            // Any carrier name not listed, e.g. "TIM", gets the generic
                            // not-available image.
                            providerImage.setImageResource(R.drawable.notavailable);
                        }
                    }

                    // Column 4 of the same row becomes the location text, the same value the map
                    // button later passes on as the region.
                    locationText.setText(cursor.getString(4).toString());
                } else {
                    // An Indian code with no matching row is treated as an invalid number; the OK
                    // button closes both the dialog and this screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Location");
                    builder.setMessage("Please enter a Valid mobile number");
                    builder.setPositiveButton("OK",new DialogDismissListener());
                    // Built with the activity as context so the dialog appears over this screen.
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }

            }else if(Spicy_Fragment_NumberLocator.countryCode.equalsIgnoreCase("92")){
                // The country name is set first and, for this code, never replaced, because column
                // 4 is not read here.
                locationText.setText("Pakisthan");
                if (cursor.getCount() > 0) {
                    // Puts the cursor on the first row before reading; that same row is what
                    // MapClickListener later reads.
                    cursor.moveToFirst();
                    if (cursor.getString(3).toString().equalsIgnoreCase("Mobilink")
                            ) {
                        providerImage.setImageResource(R.drawable.mobilink);
                    } else if (cursor.getString(3).toString().equalsIgnoreCase("Zong")
                            ) {
                        providerImage.setImageResource(R.drawable.zong);
                    } else if (cursor.getString(3).toString().equalsIgnoreCase("SCOM")
                            ) {
                        providerImage.setImageResource(R.drawable.scom);
                    }else {
                        providerImage.setImageResource(R.drawable.notavailable);
                    }
                }else {
                    // No row for the number: the logo falls back to not-available while the
                    // country name stays.
                    providerImage.setImageResource(R.drawable.notavailable);
                }

            }else if(Spicy_Fragment_NumberLocator.countryCode.equalsIgnoreCase("98")){
                locationText.setText("Iran");
                // Iran follows the same pattern with two known carriers and an explicit
                // not-available for anything else.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    if (cursor.getString(3).toString().equalsIgnoreCase("RighTel")
                            ) {
                        providerImage.setImageResource(R.drawable.rightel);
                    } else if (cursor.getString(3).toString().equalsIgnoreCase("MTN Irancell")
                            ) {
                        providerImage.setImageResource(R.drawable.irn);
                    }else {
                        providerImage.setImageResource(R.drawable.notavailable);
                    }
                }else {
                    providerImage.setImageResource(R.drawable.notavailable);
                }

                // Overwrites the country name with column 4 when a row exists; the cursor was
                // already moved to the first row above.
                if(cursor.getCount()>0){
                    locationText.setText(cursor.getString(4).toString());
                }
            }else if(Spicy_Fragment_NumberLocator.countryCode.equalsIgnoreCase("64")) {
                // This branch and the four after it set a fixed country name that column 4 never
                // replaces.
                locationText.setText("New  Zealand");
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Only one carrier is known for this code and there is no else, so any other
                    // name leaves the logo as the layout set it. Only an empty result sets
                    // not-available.
                    if (cursor.getString(3).toString().equalsIgnoreCase("Vodafone")
                            ) {
                        providerImage.setImageResource(R.drawable.vodafone);
                    }
                }else{
                    providerImage.setImageResource(R.drawable.notavailable);
                }
            }else if(Spicy_Fragment_NumberLocator.countryCode.equalsIgnoreCase("60")) {
                locationText.setText("Malaysia");
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    if (cursor.getString(3).toString().equalsIgnoreCase("DiGi")
                            ) {
                        providerImage.setImageResource(R.drawable.digi);
                    }
                }else{
                    providerImage.setImageResource(R.drawable.notavailable);
                }
            }else if(Spicy_Fragment_NumberLocator.countryCode.equalsIgnoreCase("57")) {
                locationText.setText("Columbia");
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    if (cursor.getString(3).toString().equalsIgnoreCase("Comcel")
                            ) {
                        providerImage.setImageResource(R.drawable.comcel);
                    }
                }else{
                    providerImage.setImageResource(R.drawable.notavailable);
                }
            }else if(Spicy_Fragment_NumberLocator.countryCode.equalsIgnoreCase("44")) {
                locationText.setText("United Kingdom");
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    if (cursor.getString(3).toString().equalsIgnoreCase("Isle of Man")
                            ) {
                        providerImage.setImageResource(R.drawable.ilse);
                    }
                }else{
                    providerImage.setImageResource(R.drawable.notavailable);
                }
            }else if(Spicy_Fragment_NumberLocator.countryCode.equalsIgnoreCase("39")) {
                locationText.setText("Italy");
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Four names are checked here. "TIM" is listed but maps to the not-available
                    // image, and an unlisted name leaves the logo unchanged.
                    if (cursor.getString(3).toString().equalsIgnoreCase("WIND")) {
                        providerImage.setImageResource(R.drawable.wind);
                    }else if(cursor.getString(3).toString().equalsIgnoreCase("TIM")) {
                        providerImage.setImageResource(R.drawable.notavailable);
                    }else if(cursor.getString(3).toString().equalsIgnoreCase("Vodafone")) {
                        providerImage.setImageResource(R.drawable.vodafone);
                    }else if(cursor.getString(3).toString().equalsIgnoreCase("H3G")) {
                        providerImage.setImageResource(R.drawable.h3g);
                    }
                }else{
                    providerImage.setImageResource(R.drawable.notavailable);
                }
            }
        } catch (Exception e) {
            // Closing the screen is the only handling, so the user sees no message when the lookup
            // fails.
            finish();
        }
    }

    /**
     * MapClickListener reads the cursor on each tap, so it stays open until the screen goes.
     */
    @Override
    public void onDestroy() {
        // The cursor is closed before the database connection it came from, and super.onDestroy
        // runs last.
        cursor.close();
        dbHelper.databaseHelper.close();
        super.onDestroy();
    }

    /**
     * Closes the dialog and this screen.
     */
    class DialogDismissListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Cancelling only removes the dialog; finish is needed as well so the user is not left
            // on a screen with no result.
            dialog.cancel();
            Spicy_Activity_Number_Details.this.finish();
        }
    }

    /**
     * Opens the map for the region of the looked-up number.
     */
    class MapClickListener implements View.OnClickListener {

        /*
         * (non-Javadoc)
         *
         * @see
         * android.view.View.OnClickListener#onClick(android.view.View)
         */
        @Override
        public void onClick(View v) {
            // Checked on every tap. With a row, column 4 of the cursor's current row is sent as
            // the region extra, which the map screen reads for its Andhra Pradesh check and shows
            // as the map label.
            if (cursor.getCount() > 0) {
                startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                        cursor.getString(4).toString()));
            } else {

                // Without a row, a fixed name per country code is sent instead, and any other code
                // sends "Noregion". The literal-first equals gives false rather than throwing when
                // countryCode is null.
                if("91".equals(Spicy_Fragment_NumberLocator.countryCode)){
                    startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                            "INDIA"));
                }else if("98".equals(Spicy_Fragment_NumberLocator.countryCode)){
                    startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                            "Iran"));
                }else if("39".equals(Spicy_Fragment_NumberLocator.countryCode)){
                    startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                            "Italy"));
                }else if("92".equals(Spicy_Fragment_NumberLocator.countryCode)){
                    // These labels are passed as written, so they appear unchanged in the map's
                    // marker text.
                    startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                            "Palistan"));
                }else if("44".equals(Spicy_Fragment_NumberLocator.countryCode)){
                    startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                            "UK"));
                }else if("57".equals(Spicy_Fragment_NumberLocator.countryCode)){
                    startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                            "Columbia"));
                }else if("60".equals(Spicy_Fragment_NumberLocator.countryCode)){
                    startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                            "Malaysia"));
                }else if("64".equals(Spicy_Fragment_NumberLocator.countryCode)){
                    startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                            "New Zealand"));
                }else{
                    startActivity(new Intent(getApplicationContext(), Spicy_Activity_Map.class).putExtra("region",
                            "Noregion"));
                }
            }
        }
    }
}
