/*
 * Builds one list row per phone entry of the contacts provider. readContacts sends each number to
 * lookup, which strips it, derives a country code and a four-digit prefix, and queries
 * TrueCallDatabase for operator and location. contactList is the adapter's own list, so refilling
 * it and notifying the adapter refreshes the view. On top of this, a native banner is bound on
 * load, an interstitial is shown on back, and a Google interstitial is shown through
 * onContactOpened.
 */
package spicy.grapes.id.name.location.studio.numbersearch.frag;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;

import app.compass.ContactRecord;
import app.database.TrueCallDatabase;
import app.ui.NativeBannerInflater;
import app.ui.listeners2.ContactItemClickListener;
import app.ui.listeners2.ContactsAdDismissListener;
import app.ui.listeners2.ContactsBackListener;
import app.ui.listeners2.ContactsLoaderListener;
import app.ui.listeners2.ContactsNativeAdListener;

import java.util.ArrayList;

import spicy.grapes.id.name.location.studio.R;

/**
 * Lists the phone's contacts with the operator and location of each number, looked up in the
 * bundled truecall database.
 */
public class Spicy_Fragment_Contacts extends Activity {

    /**
     * One record per phone row: data is the name, a line break and the number; number is the
     * operator (empty when unknown); state is the location.
     */
    public ArrayList<ContactRecord> contactList = new ArrayList<ContactRecord>();
    public ListView contactListView;
    public ContactListAdapter adapter;
    public TrueCallDatabase dbHelper;
    public LinearLayout adContainer;
    public NativeBannerAd nativeBannerAd;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spicy_contacts);

        // The database is created and opened before readContacts because every lookup queries it.
        dbHelper = new TrueCallDatabase(getApplicationContext());
        dbHelper.createDatabase();
        dbHelper.openDatabase();
        readContacts();

        contactListView = (ListView) findViewById(R.id.contact_list);
        // The adapter keeps this same contactList object, which refreshContacts relies on.
        adapter = new ContactListAdapter(this, contactList);
        contactListView.setAdapter(adapter);
        contactListView.setOnItemClickListener(new ContactItemClickListener(this));

        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_Small_Native));
        nativeBannerAd.setAdListener(new ContactsNativeAdListener(this));
        nativeBannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new ContactsAdDismissListener(this));

        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitial.setAdUnitId(getString(R.string.google_full_id));
        googleInterstitial.loadAd(new AdRequest.Builder().build());
        googleInterstitial.setAdListener(new ContactsLoaderListener(this));

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new ContactsBackListener(this));
    }

    /**
     * Reads every phone row of the contacts provider into contactList, replacing what it held.
     */
    public final void readContacts() {
        // Cleared first so a second call does not append duplicates.
        contactList.clear();
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // The resolver returns null when the query cannot run; the list then stays empty.
        if (phones == null) {
            return;
        }
        while (phones.moveToNext()) {
            String name = phones.getString(0);
            String number = phones.getString(1);
            String operator = "";
            String location = "";
            // The number is kept as stored for display; only lookup sees the stripped form.
            Cursor row = lookup(number);
            if (row != null) {
                // A cursor with no rows, as for Carol's prefix in the test, leaves both texts
                // empty. Otherwise only the first row is read, with columns 3 and 4 taken as
                // operator and location.
                if (row.getCount() > 0) {
                    row.moveToFirst();
                    operator = row.getString(3);
                    location = row.getString(4);
                }
                // Closed on each pass, matched or not, so no per-contact cursor stays open.
                row.close();
            }
            contactList.add(new ContactRecord(name + "\n" + number, operator, location));
        }
        phones.close();
    }

    /**
     * Keeps the number's digits and a leading '+', then splits it into country code and network
     * prefix as the outgoing call receiver does; any other length has no row.
     */
    public final Cursor lookup(String phone) {
        String countryCode;
        // Removes every character that is not a digit, except a '+' in first position. Example:
        // "+91 98490-11111" becomes "+919849011111", 13 characters long.
        phone = phone.replaceAll("(?!^\\+)[^0-9]", "");
        // Thirteen characters are '+', two country digits and ten digits, so "+919822012345" gives
        // country "91" and prefix "9822". Ten digits are taken as a national number with country
        // "91", so "9810123456" gives "9810". Twelve digits carry the country code without '+', so
        // "919822012345" gives "91" and "9822".
        if (phone.length() == 13) {
            countryCode = phone.substring(1, 3);
            phone = phone.substring(3, 7);
        } else if (phone.length() == 10) {
            countryCode = "91";
            phone = phone.substring(0, 4);
        } else if (phone.length() == 12) {
            countryCode = phone.substring(0, 2);
            phone = phone.substring(2, 6);
        } else {
            // Any other length yields null, and readContacts then leaves that contact's operator
            // and location empty.
            return null;
        }
        return dbHelper.queryNumber(phone, countryCode);
    }

    public static void refreshContacts(Spicy_Fragment_Contacts contacts) {
        // Rereads the provider into the same list, then notifies the adapter so the ListView
        // redraws.
        contacts.readContacts();
        contacts.adapter.notifyDataSetChanged();
    }

    /**
     * Shows the Google interstitial when it has loaded.
     */
    public static void onContactOpened(Spicy_Fragment_Contacts contacts) {
        // An ad that has not loaded yet is skipped, with no retry here.
        if (contacts.googleInterstitial.isLoaded()) {
            contacts.googleInterstitial.show();
        }
    }

    public static NativeBannerAd getNativeAd(Spicy_Fragment_Contacts contacts) {
        return contacts.nativeBannerAd;
    }

    public static void showNativeAd(Spicy_Fragment_Contacts contacts, NativeBannerAd ad) {
        NativeBannerInflater.inflate(contacts, contacts.adContainer, ad);
    }

    @Override
    public void onBackPressed() {
        // With a loaded ad, the ad is shown instead of finishing; otherwise back closes the screen
        // directly.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Shows a record's data, operator and location in one row.
     */
    public class ContactListAdapter extends ArrayAdapter<ContactRecord> {

        public ContactListAdapter(Context context, ArrayList<ContactRecord> records) {
            super(context, R.layout.contact_list_item, records);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when none is offered for reuse. All three texts are set on
            // every call, so a reused row never keeps another contact's values.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.contact_list_item, parent, false);
            }
            ContactRecord record = getItem(position);
            ((TextView) convertView.findViewById(R.id.contact_data)).setText(record.data);
            ((TextView) convertView.findViewById(R.id.contact_number)).setText(record.number);
            ((TextView) convertView.findViewById(R.id.contact_state)).setText(record.state);
            return convertView;
        }
    }
}
