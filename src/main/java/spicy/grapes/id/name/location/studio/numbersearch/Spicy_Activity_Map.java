/*
 * Turns a region name passed in the launching intent's "region" extra into a latitude and
 * longitude, hands them to an external map app as a geo URI, and then closes itself. The Andhra
 * Pradesh region picks one of six fixed points at random. Every other known region name is tested
 * through PrefManager.matchesPreference against the "region" key, and each maps to one fixed
 * point; an unmatched name falls back to the default point. The activity keeps no state past
 * onCreate, since it finishes right after the map intent is sent.
 */
package spicy.grapes.id.name.location.studio.numbersearch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import common.app.util.helper.PrefManager;

import java.util.Random;

import spicy.grapes.id.name.location.studio.R;

public class Spicy_Activity_Map extends Activity {

    /**
     * Starts at the same point as the final else branch, so a region that matches nothing ends at
     * 21.00, 78.00 either way.
     */
    public double latitude = 21.00, longitude = 78.00;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spicy_map_activity);


        // Only the Andhra Pradesh test reads this local value; the later tests ask PrefManager
        // about the "region" key instead, and the raw extra is read again for the map label.
        String region = getIntent().getStringExtra("region");
        if (region.equalsIgnoreCase("Andhra Pradesh Telecom Region")) {
            Random r = new Random();
            // nextInt(6) returns 0 to 5, one per branch below; 5 falls to the else, so each of the
            // six points is equally likely.
            int i = r.nextInt(6);
            if (i == 0) {
                latitude = 14.4426;
                longitude = 79.9865;
            } else if (i == 1) {
                latitude = 13.2172;
                longitude = 79.1003;
            } else if (i == 2) {
                latitude = 16.5062;
                longitude = 80.6480;
            } else if (i == 3) {
                latitude = 16.3067;
                longitude = 80.4365;
            } else if (i == 4) {
                latitude = 17.9689;
                longitude = 79.5941;
            }else {
                latitude = 16.5000;
                longitude = 80.6400;
            }



        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "WestBengal Telecom Region")) {
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Uttar Pradesh(W) & Uttarakhand Telecom Region")) {
            latitude = 26.85;
            longitude = 80.91;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Uttar Pradesh(E) Telecom Region")) {
            latitude = 26.85;
            longitude = 80.91;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "TamilNadu Telecom Region")) {
            latitude = 13.09;
            longitude = 80.27;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Rajasthan Telecom Region")) {
            latitude = 26.5727;
            longitude = 73.8390;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Punjab Telecom Region")) {
            latitude = 30.79;
            longitude = 76.78;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Orissa Telecom Region")) {
            latitude = 20.15;
            longitude = 85.50;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "NorthEastIndia Telecom Region")) {
            latitude = 26.00;
            longitude = 92.7;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Mumbai  Telecom Region")) {
            latitude = 18.975;
            longitude = 72.8258;
        }else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Maharashtra Telecom Region")) {
            latitude = 18.975;
            longitude = 72.8258;
        }else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Madhya Pradesh & Chhattisgarh Telecom  Region")) {
            latitude = 23.25;
            longitude = 77.417;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Kolkata Telecom Region")) {
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Kerala Telecom Region")) {
            latitude = 8.5074;
            longitude = 76.9730;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Karnataka Telecom Region")) {
            latitude = 12.9702;
            longitude = 77.5603;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Jammu&Kashmir Telecom Region")) {
            latitude = 33.45;
            longitude = 76.24;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Himachal Pradesh Telecom Region")) {
            latitude = 31.1033;
            longitude = 77.1722;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Haryana Telecom Region")) {
            latitude = 30.73;
            longitude = 76.78;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Gujarat Telecom Region")) {
            latitude = 23.2167;
            longitude = 72.6833;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Delhi Telecom Region")) {
            latitude = 28.6139;
            longitude = 77.2090;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Chennai Telecom Region")) {
            latitude = 13.0827;
            longitude = 80.2707;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Bihar & Jharkhand Telecom Region")) {
            latitude = 25.37;
            longitude = 85.130;
        } else if (PrefManager.matchesPreference(Spicy_Activity_Map.this, "region", "Assam Telecom Region")) {
            latitude = 26.14;
            longitude = 91.77;
        } else {

            // Reached when no test matched; it repeats the field defaults.
            latitude = 21.00;
            longitude = 78.0000;
        }
        // Create a Uri from an intent string. Use the result to create an Intent.
        Uri gmmIntentUri = Uri.parse("geo:" + latitude + "," + longitude +
                "?q=" + Uri.encode("" + latitude + "," + longitude + "(" + getIntent().getStringExtra("region") + ")") + "&z=16");


        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // The URI above has the form geo:lat,lng?q=lat,lng(label)&z=16, with the q part
        // URL-encoded and z as the zoom. Doubles print in Java's shortest form, so the "Delhi
        // Telecom Region" entry gives geo:28.6139,77.209?q=..., and the label is the raw extra
        // text.
        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            // No map app: the screen just closes.
        }

        // Runs whether or not a map app was found, so this screen is not left on the back stack
        // beneath the map.
        this.finish();
    }

}
