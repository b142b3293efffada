/*
 * Tests the number locator flow: entering a number, showing operator and region details, opening a
 * map, and the bundled lookup database. The locator activity leaves the country code and a
 * four-digit number prefix in static fields. The details screen reads those fields, looks up the
 * row and shows the operator logo and the location. Show Map passes that location as the "region"
 * extra. The map screen turns the region into a geo: view intent and finishes. The database test
 * checks that the bundled file is copied on first use and reused on later lookups.
 */
package spicy.grapes.id.name.location.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.database.DatabaseHelper;
import app.database.TrueCallDatabase;
import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Activity_Map;
import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Activity_Number_Details;
import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Fragment_NumberLocator;

@RunWith(RobolectricTestRunner.class)
public class NumberLocationTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the number and taps Find; returns the intent the locator started, or null. */
    static Intent find(Activity locator, String number) {
        ((EditText) locator.findViewById(R.id.mobile_number)).setText(number);
        locator.findViewById(R.id.find).performClick();
        idle();
        // Returns null when the locator started nothing, which is how a rejected number shows up.
        return shadowOf(locator).getNextStartedActivity();
    }

    static Activity details(Intent intent) {
        // The intent only names the screen; the number comes from the locator's static fields.
        Activity details = Robolectric.buildActivity(Spicy_Activity_Number_Details.class, intent).setup().get();
        idle();
        return details;
    }

    /** Details screen for a key set as the locator leaves it. */
    static Activity details(String code, String number) {
        Spicy_Fragment_NumberLocator.countryCode = code;
        Spicy_Fragment_NumberLocator.mobileNumber = number;
        // Setting the static fields directly stands in for a real pass through the locator.
        return details(new Intent(RuntimeEnvironment.getApplication(), Spicy_Activity_Number_Details.class));
    }

    static int logo(Activity details) {
        ImageView image = details.findViewById(R.id.network_provider);
        // Compares drawable resource ids, so the test checks which logo was chosen, not how it
        // looks.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    static String location(Activity details) {
        return ((TextView) details.findViewById(R.id.location)).getText().toString();
    }

    /** Taps Show Map; returns the region extra of the map screen it started. */
    static String showMap(Activity details) {
        details.findViewById(R.id.show_map).performClick();
        idle();
        // The map start is read from the application's queue of started activities.
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Spicy_Activity_Map.class.getName(), map.getComponent().getClassName());
        return map.getStringExtra("region");
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void locatorStartsDetailsForTenAndFourDigitsAndRejectsOtherLengths() {
        // Cleared first, so the check below proves the spinner selection set the code.
        Spicy_Fragment_NumberLocator.countryCode = null;
        Activity locator = Robolectric.buildActivity(Spicy_Fragment_NumberLocator.class).setup().get();
        Spinner spinner = locator.findViewById(R.id.country_code);
        spinner.setSelection(0);
        idle();
        assertEquals("+91(India)", spinner.getSelectedItem());
        // Selecting "+91(India)" stores only the digits "91".
        assertEquals("91", Spicy_Fragment_NumberLocator.countryCode);

        // At a phone's 480 x 800 the banner above takes no room: Find stands inside the window.
        View window = locator.getWindow().getDecorView();
        // Measuring and laying out the decor view at exactly 480 x 800 gives real positions, so
        // the Find button's bottom edge can be checked against the window height.
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        View findButton = locator.findViewById(R.id.find);
        int[] at = new int[2];
        findButton.getLocationInWindow(at);
        assertTrue(findButton.getHeight() > 0 && at[1] + findButton.getHeight() <= 800);

        // A ten-digit number is accepted.
        Intent started = find(locator, "9810123456");
        assertEquals(Spicy_Activity_Number_Details.class.getName(), started.getComponent().getClassName());
        // Only its first four digits, "9810", are kept as the lookup key.
        assertEquals("9810", Spicy_Fragment_NumberLocator.mobileNumber);
        Activity airtel = details(started);
        assertEquals(R.drawable.airtel, logo(airtel));
        assertEquals("Delhi Telecom Region", location(airtel));

        // A four-digit number is accepted as it stands.
        Activity vodafone = details(find(locator, "9820"));
        assertEquals(R.drawable.vodafone, logo(vodafone));
        assertEquals("Mumbai  Telecom Region", location(vodafone));

        // Seven digits start nothing and raise the invalid-number dialog.
        assertNull(find(locator, "9810123"));
        AlertDialog seven = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(seven.isShowing());
        assertEquals("Please enter a valid mobile Number", dialogMessage());
        // Dismisses the first dialog so the next check can tell a fresh dialog from this one.
        seven.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // An empty field is rejected as well. assertNotSame proves that a second dialog was shown,
        // not that the old one is still open.
        assertNull(find(locator, ""));
        assertNotSame(seven, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Please enter a valid mobile Number", dialogMessage());
        assertFalse(locator.isFinishing());
    }

    @Test
    public void detailsHandleMissingRowsByCountryAndShowMapSendsTheRegion() {
        // An Indian prefix with no row raises a dialog. The screen only finishes after OK is
        // pressed.
        Activity unknownIndian = details("91", "1234");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter a Valid mobile number", dialogMessage());
        assertFalse(unknownIndian.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(unknownIndian.isFinishing());

        // A UK prefix with no row does not raise the dialog. It shows the no-logo image, the
        // country name as location and "UK" as the map region.
        Activity unknownUk = details("44", "7999");
        assertEquals(R.drawable.notavailable, logo(unknownUk));
        assertEquals("United Kingdom", location(unknownUk));
        assertEquals("UK", showMap(unknownUk));

        // The Isle of Man row has its own logo, and its location becomes the map region.
        Activity isleOfMan = details("44", "7624");
        assertEquals(R.drawable.ilse, logo(isleOfMan));
        assertEquals("Isle of Man", showMap(isleOfMan));

        // The region sent to the map is the displayed location text.
        assertEquals("Delhi Telecom Region", showMap(details("91", "9810")));

        // Iranian rows show their own operators' logos.
        assertEquals(R.drawable.irn, logo(details("98", "9351")));
        assertEquals(R.drawable.rightel, logo(details("98", "9201")));
    }

    /** Returns the geo: URI the map screen opened for the region; the screen must finish. */
    static String geo(String region) {
        // Builds the map screen straight from an intent carrying only the region, bypassing the
        // details screen.
        Activity map = Robolectric.buildActivity(Spicy_Activity_Map.class,
                new Intent(RuntimeEnvironment.getApplication(), Spicy_Activity_Map.class).putExtra("region", region))
                .setup().get();
        idle();
        Intent view = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The map screen finishes as soon as it has started the view intent.
        assertTrue(map.isFinishing());
        return view.getDataString();
    }

    @Test
    public void mapOpensTheRegionsCoordinatesOrTheDefaultAndFinishes() {
        assertTrue(geo("Delhi Telecom Region").startsWith("geo:28.6139,77.209?"));
        // The region is matched even in a different letter case from the Delhi line.
        assertTrue(geo("KARNATAKA telecom region").startsWith("geo:12.9702,77.5603?"));
        assertTrue(geo("Punjab Telecom Region").startsWith("geo:30.79,76.78?"));
        String unknown = geo("UK");
        // A region without known coordinates falls back to 21.0,78.0.
        assertTrue(unknown.startsWith("geo:21.0,78.0?"));
        // The region also appears in parentheses after the coordinates.
        assertTrue(unknown.contains("(UK)"));
    }

    @Test
    public void databaseIsCopiedOnceAndReopenedOnTheNextLookup() {
        TrueCallDatabase first = new TrueCallDatabase(RuntimeEnvironment.getApplication());
        File file = new File(DatabaseHelper.DB_PATH + DatabaseHelper.DB_NAME);
        // The copy goes to the app's standard database path under the name "truecall".
        assertEquals(RuntimeEnvironment.getApplication().getDatabasePath("truecall"), file);
        // Constructing the database object alone does not create the file; createDatabase() does.
        assertFalse(file.exists());
        first.createDatabase().openDatabase();
        // Column index 3 of the row found for prefix 9810 in country 91 holds the operator name.
        assertEquals("AIRTEL", first.queryNumber("9810", "91").getString(3));
        // Closed so the file can be opened directly below without a second open helper on it.
        first.databaseHelper.close();

        // A row written after the copy survives the next lookup, which would be lost if it copied again.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues marker = new ContentValues();
        // The column names match those the lookup reads, so the details screen can find this row.
        marker.put("number", "1111");
        marker.put("countrycode", "91");
        marker.put("operator", "IDEA");
        marker.put("location", "Marker Region");
        db.insert("truecall", null, marker);
        db.close();

        Activity details = details("91", "1111");
        // The operator name of the inserted row alone decides the logo shown.
        assertEquals(R.drawable.idea, logo(details));
        assertEquals("Marker Region", location(details));
    }
}
