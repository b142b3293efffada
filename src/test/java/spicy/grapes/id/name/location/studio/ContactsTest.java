/*
 * Drives Spicy_Fragment_Contacts under Robolectric with a fake contacts provider and checks the
 * whole path. That covers the provider rows, number stripping and prefix lookup in the bundled
 * database, and the list rows. It also covers the intent a tap starts and the information screen
 * it opens, with its call, message and icon. PHONES feeds the provider, and each test starts from
 * openContacts, which builds the activity and drains the main looper. The expected operator and
 * location texts come from the bundled database, so they change if its rows do.
 */
package spicy.grapes.id.name.location.studio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Contact_Information;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_Contacts;

/**
 * Runs on the JVM with shadowed Android classes, so providers, activities and started intents can
 * be inspected without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The host's contacts: phone rows of name and number, already in name order. */
    static final String[][] PHONES = {
            {"Alice", "9810123456"},      // 10 digits: country 91, prefix 9810 -> AIRTEL, Delhi
            {"Bob", "+919822012345"},     // +91 form: prefix 9822 -> IDEA, Maharashtra
            {"Carol", "5550001234"},      // prefix 5550 has no row
            {"Dave", "+91 98490-11111"},  // formatted as stored: prefix 9849 -> IDEA, Andhra Pradesh
    };

    /** Answers the phone query with the rows above, in the columns asked for. */
    public static class PhoneProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the requested projection in its order, so the activity's getString(0)
            // and getString(1) get name and number. Selection and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] phone : PHONES) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Any other projected column stays null.
                    if (projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) row[i] = phone[0];
                    if (projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER)) row[i] = phone[1];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Spicy_Fragment_Contacts contacts;
    ListView list;

    @Before
    public void openContacts() {
        // Registered under the contacts authority, so the activity's Phone.CONTENT_URI query
        // reaches PhoneProvider.
        Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY);
        // setup runs create, start and resume, so readContacts has already filled the list when
        // this returns.
        contacts = Robolectric.buildActivity(Spicy_Fragment_Contacts.class).setup().get();
        // Runs anything posted to the main thread during setup before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        list = contacts.findViewById(R.id.contact_list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the row and returns the intent it starts. */
    Intent tap(int position) {
        // The row view is built fresh from the adapter and passed as the clicked view, with the
        // position doubling as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the next intent the activity asked to start, or null when none was started.
        return shadowOf(contacts).getNextStartedActivity();
    }

    static Spicy_Contact_Information info(Intent intent) {
        Spicy_Contact_Information info = Robolectric.buildActivity(Spicy_Contact_Information.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    static int iconRes(Spicy_Contact_Information info) {
        // Reads which drawable resource the icon's image was created from.
        return shadowOf(((ImageView) info.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsEachContactWithOperatorAndLocationFromTheDatabase() {
        // Carol counts too: an unmatched prefix still yields a row, with empty operator and
        // location.
        assertEquals(4, list.getAdapter().getCount());
        String[][] expected = {
                {"Alice\n9810123456", "AIRTEL", "Delhi Telecom Region"},
                {"Bob\n+919822012345", "IDEA", "Maharashtra Telecom Region"},
                {"Carol\n5550001234", "", ""},
                {"Dave\n+91 98490-11111", "IDEA", "Andhra Pradesh Telecom Region"},
        };
        for (int i = 0; i < expected.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i][0], text(row, R.id.contact_data));
            assertEquals(expected[i][1], text(row, R.id.contact_number));
            assertEquals(expected[i][2], text(row, R.id.contact_state));
        }
    }

    @Test
    public void tappedRowOpensInformationWhoseCallAndMessageUseTheNumber() {
        // The extras use the record's field names, so "number" holds the operator, not the phone
        // number.
        Intent open = tap(0);
        assertEquals(Spicy_Contact_Information.class.getName(), open.getComponent().getClassName());
        assertEquals("AIRTEL", open.getStringExtra("number"));
        assertEquals("Alice\n9810123456", open.getStringExtra("data"));
        assertEquals("Delhi Telecom Region", open.getStringExtra("state"));

        Spicy_Contact_Information info = info(open);
        assertEquals("AIRTEL", text(info.getWindow().getDecorView(), R.id.tv1));
        assertEquals("Alice\n9810123456", text(info.getWindow().getDecorView(), R.id.tv2));
        assertEquals("Delhi Telecom Region", text(info.getWindow().getDecorView(), R.id.tv3));

        info.findViewById(R.id.call).performClick();
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        // The call URI carries only the phone number from data, without the name and line break.
        assertEquals("9810123456", call.getData().getSchemeSpecificPart());

        info.findViewById(R.id.msg).performClick();
        Intent sms = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms", sms.getData().getScheme());
        // The message URI gets the same number as the call.
        assertEquals("9810123456", sms.getData().getSchemeSpecificPart());
    }

    /**
     * Bob is tapped before Alice, and each tap builds its own information screen from the intent
     * it started.
     */
    @Test
    public void informationIconFollowsTheOperatorText() {
        // IDEA has its own icon; Bob's row is odd, so the tap skips the interstitial hook.
        assertEquals(R.drawable.idea, iconRes(info(tap(1))));
        // AIRTEL matches no check: the layout's image stays.
        assertEquals(R.drawable.notavailable, iconRes(info(tap(0))));
    }
}
