/*
 * Robolectric tests for the selection screen and the screens it opens. Each screen test builds an
 * activity through setup, clicks a view by id and drains the main looper. It then pops the next
 * started intent from the activity's shadow, so every started() call consumes one entry and the
 * checks must follow the order of the taps. Permission flows are driven by calling
 * onRequestPermissionsResult directly with granted or denied arrays, then reading the dialogs,
 * toasts and repeated requests that follow. The remaining tests compare the code lists with their
 * string arrays, feed fake sensor events to the compass and check DirectionFormatter against a
 * table.
 */
package spicy.grapes.id.name.location.studio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.compass.DirectionFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import spicy.grapes.id.name.location.studio.activity.CompassActivity;
import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Fragment_NumberLocator;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_Contacts;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_ISDCodes;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_STDCodes;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so the layout exists and clicks
     * reach their listeners.
     */
    static Spicy_Select_Activity select() {
        return Robolectric.buildActivity(Spicy_Select_Activity.class).setup().get();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Clicks may post their work, such as showing a dialog or starting a screen; idling the
        // main looper runs it before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This overload is needed beside the one above because appcompat's AlertDialog extends Dialog,
     * not android.app.AlertDialog.
     */
    static void press(android.support.v7.app.AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The contact notice is appcompat's AlertDialog, which ShadowAlertDialog does not track. */
    static android.support.v7.app.AlertDialog latestNotice() {
        // Throws ClassCastException if the latest dialog is a platform AlertDialog, and gives null
        // if no dialog has been shown.
        return (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The class (or, for the system's permission request, the action) started next, or null. */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each call pops one intent from the shadow's queue, so two calls in a row report two
        // different starts; an explicit intent gives its class name and one without a component
        // gives its action.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /**
     * Callers pass the length of the permission array they report: all(PERMISSION_GRANTED, 4)
     * gives {0, 0, 0, 0}, and all(PERMISSION_DENIED, 1) gives {-1}.
     */
    static int[] all(int result, int count) {
        int[] results = new int[count];
        java.util.Arrays.fill(results, result);
        return results;
    }

    @Test
    public void eachControlOpensItsScreen() {
        Spicy_Select_Activity select = select();
        tap(select, R.id.btn_std);
        // Each assertion pops the start from the tap just before it, so a tap that started two
        // screens would make the next assertion fail.
        assertEquals(Spicy_Fragment_STDCodes.class.getName(), started(select));
        tap(select, R.id.btn_isd);
        assertEquals(Spicy_Fragment_ISDCodes.class.getName(), started(select));
        tap(select, R.id.btn_compass);
        assertEquals(CompassActivity.class.getName(), started(select));
        // An empty queue shows the compass tap started nothing beyond its screen.
        assertNull(started(select));
        tap(select, R.id.back);
        // Back finishes the activity instead of starting one.
        assertTrue(select.isFinishing());
    }

    @Test
    public void numberLocationOpensOnlyOncePhonePermissionsAreGranted() {
        Spicy_Select_Activity select = select();
        tap(select, R.id.btn_location);
        // With no phone permission held, the tap only asks: Robolectric records the request as an
        // ACTION_REQUEST_PERMISSIONS intent, and nothing else is queued.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(select));
        assertNull(started(select));
        assertEquals(Spicy_Select_Activity.PERMISSIONS_CODE, shadowOf(select).getLastRequestedPermission().requestCode);
        assertArrayEquals(Spicy_Select_Activity.PHONE_PERMISSIONS,
                shadowOf(select).getLastRequestedPermission().requestedPermissions);

        // Delivering the answer by hand, with all four granted, is what opens the number screen.
        select.onRequestPermissionsResult(Spicy_Select_Activity.PERMISSIONS_CODE, Spicy_Select_Activity.PHONE_PERMISSIONS,
                all(PackageManager.PERMISSION_GRANTED, 4));
        assertEquals(Spicy_Fragment_NumberLocator.class.getName(), started(select));

        // With all four held the tap goes straight on and asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Spicy_Select_Activity.PHONE_PERMISSIONS);
        // A second activity starts with no recorded request, so a null last request below means
        // its tap never asked.
        Spicy_Select_Activity granted = select();
        tap(granted, R.id.btn_location);
        assertEquals(Spicy_Fragment_NumberLocator.class.getName(), started(granted));
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void contactsNoticeShowsOnFirstTapOnlyAndOkGoesOn() {
        // READ_CONTACTS is granted before the activity is built, so OK can go straight on to the
        // contacts screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Spicy_Select_Activity select = select();
        tap(select, R.id.btn_contacts);
        android.support.v7.app.AlertDialog notice = latestNotice();
        assertEquals("Notes", ((TextView) notice.findViewById(R.id.alertTitle)).getText().toString());
        // Nothing opens while the notice is up; only its buttons decide what happens next.
        assertNull(started(select));

        // OK both opens the contacts screen and saves inContactDialog as true in the activity's
        // preferences.
        press(notice, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Spicy_Fragment_Contacts.class.getName(), started(select));
        assertTrue(select.preferences.getBoolean("inContactDialog", false));

        tap(select, R.id.btn_contacts);
        // The same dialog object still being the latest proves the second tap built no new notice
        // and went straight to the screen.
        assertSame(notice, latestNotice());
        assertEquals(Spicy_Fragment_Contacts.class.getName(), started(select));
    }

    @Test
    public void contactsNoticeCancelShowsSorryAndIsNotRemembered() {
        Spicy_Select_Activity select = select();
        tap(select, R.id.btn_contacts);
        android.support.v7.app.AlertDialog notice = latestNotice();
        press(notice, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Sorry ,You are not use this function!", ShadowToast.getTextOfLatestToast());
        assertNull(started(select));

        // The second tap builds a new notice and shows it, because cancel saved nothing.
        tap(select, R.id.btn_contacts);
        android.support.v7.app.AlertDialog again = latestNotice();
        assertTrue(again != notice && again.isShowing());
    }

    @Test
    public void deniedAnswerExplainsAndAsksAgainOrPointsToSettings() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String[] contacts = {Manifest.permission.READ_CONTACTS};
        for (String permission : Spicy_Select_Activity.PHONE_PERMISSIONS) {
            // Every permission is flagged to show a rationale, so a denial leads to the
            // explanatory dialog rather than the settings toast.
            shadowOf(pm).setShouldShowRequestPermissionRationale(permission, true);
        }
        shadowOf(pm).setShouldShowRequestPermissionRationale(contacts[0], true);
        Spicy_Select_Activity select = select();

        // Phone code: the dialog's OK asks for the phone permissions again.
        select.onRequestPermissionsResult(Spicy_Select_Activity.PERMISSIONS_CODE, Spicy_Select_Activity.PHONE_PERMISSIONS,
                all(PackageManager.PERMISSION_DENIED, 4));
        // The rationale dialog is a platform AlertDialog, so ShadowAlertDialog can read its
        // message.
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Phone permissions are required for this feature", shadowOf(phone).getMessage().toString());
        press(phone, DialogInterface.BUTTON_POSITIVE);
        // OK asks again with the same request code, which shows up as a new
        // ACTION_REQUEST_PERMISSIONS start.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(select));
        assertEquals(Spicy_Select_Activity.PERMISSIONS_CODE, shadowOf(select).getLastRequestedPermission().requestCode);

        // Contacts code: the dialog's OK asks for the contacts permission again.
        select.onRequestPermissionsResult(Spicy_Select_Activity.CONTACTS_CODE, contacts,
                all(PackageManager.PERMISSION_DENIED, 1));
        AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Contacts permission is required for this feature", shadowOf(contact).getMessage().toString());
        press(contact, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Spicy_Select_Activity.CONTACTS_CODE, shadowOf(select).getLastRequestedPermission().requestCode);
        assertArrayEquals(contacts, shadowOf(select).getLastRequestedPermission().requestedPermissions);
        assertNull(started(select));

        // Without a rationale: the settings toast and no new dialog.
        shadowOf(pm).setShouldShowRequestPermissionRationale(contacts[0], false);
        // Once the rationale flag is off, the same denial gives the settings toast, and the latest
        // dialog still being the contacts one proves no new dialog was built.
        select.onRequestPermissionsResult(Spicy_Select_Activity.CONTACTS_CODE, contacts,
                all(PackageManager.PERMISSION_DENIED, 1));
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertSame(contact, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void stdAndIsdListsHoldTheirEntries() {
        assertList(Spicy_Fragment_STDCodes.class, R.array.std_codes);
        assertList(Spicy_Fragment_ISDCodes.class, R.array.isd_codes);
    }

    /**
     * Builds the screen, then checks that its ListView adapter holds the array's strings in the
     * same order and number.
     */
    static void assertList(Class<? extends Activity> screen, int arrayId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        String[] entries = activity.getResources().getStringArray(arrayId);
        ListView list = (ListView) activity.findViewById(R.id.code_list);
        // Requiring more than ten entries keeps an empty or near-empty array from passing the loop
        // vacuously.
        assertTrue(entries.length > 10);
        assertEquals(entries.length, list.getAdapter().getCount());
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], list.getAdapter().getItem(i));
        }
    }

    @Test
    public void compassShowsTheHeadingOfItsSensors() {
        // Both sensors are added before the activity is built, so it has an accelerometer and a
        // magnetometer to register for on resume.
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor");
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity compass = controller.get();
        ShadowSensorManager sensors = shadowOf(compass.compass.sensorManager);
        assertTrue(sensors.hasListener(compass.compass, compass.compass.accelerometer));
        assertTrue(sensors.hasListener(compass.compass, compass.compass.magnetometer));

        // Lying flat, magnetic north to the phone's left (-x): its top points east.
        for (int i = 0; i < 60; i++) {
            // East is the cross product of field and gravity: (-20, 0, -40) × (0, 0, 9.81) = (0,
            // 196.2, 0), which lies along the phone's +y axis, its top, so the heading is 90°;
            // sixty identical pairs are sent and the asserted heading is where they leave it.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(compass.compass.accelerometer).setValues(new float[] {0f, 0f, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(compass.compass.magnetometer).setValues(new float[] {-20f, 0f, -40f}).build());
        }
        // Idling runs any display update the events posted before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView heading = (TextView) compass.findViewById(R.id.heading);
        assertEquals("90° East", heading.getText().toString());
        assertEquals(90f, compass.currentAzimuth, 0.01f);

        // Pausing must remove every listener the compass registered, not only one of them.
        controller.pause();
        assertTrue(!sensors.hasListener(compass.compass));
    }

    @Test
    public void directionFormatterRoundsToTheNearestDirection() {
        DirectionFormatter formatter = new DirectionFormatter(RuntimeEnvironment.getApplication());
        // The cases pin the rules: 22.9 shows 22 and stays North while 23 turns North East, so the
        // degree is cut, not rounded, and the sector changes at 23, 68, 113, 248 and 338; 360, 400
        // and -10 print as given and read North.
        Object[][] cases = {
                {0f, "0° North"}, {22.9f, "22° North"}, {23f, "23° North East"},
                {45f, "45° North East"}, {67f, "67° North East"}, {68f, "68° East"},
                {112f, "112° East"}, {113f, "113° South East"}, {180f, "180° South"},
                {247f, "247° South West"}, {248f, "248° West"}, {270f, "270° West"},
                {337f, "337° North West"}, {338f, "338° North"}, {359.9f, "359° North"},
                {360f, "360° North"}, {400f, "400° North"}, {-10f, "-10° North"},
        };
        for (Object[] c : cases) {
            assertEquals(c[1], formatter.formatHeading((Float) c[0]));
        }
    }
}
