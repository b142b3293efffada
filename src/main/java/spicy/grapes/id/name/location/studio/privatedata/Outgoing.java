/*
 * Broadcast receiver for an outgoing call that splits the dialled number into a country code and a
 * four-digit network prefix, looks them up in the TrueCallDatabase, and shows a long, centred
 * toast with the provider's logo, name and location. Parsing depends only on the number's length.
 * After that the flow matches the incoming-call receiver: inflate the toast layout, create and
 * open the database, query, fill the views from the first row, then close the cursor and helper.
 */
package spicy.grapes.id.name.location.studio.privatedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.database.TrueCallDatabase;
import helpers.app.common.cursor.PhoneUriBuilder;

import spicy.grapes.id.name.location.studio.R;

public class Outgoing extends BroadcastReceiver {
	/**
	 * This is per-broadcast state, and onReceive sets each field before reading it.
	 */
	public TrueCallDatabase dbHelper;
	public String countryCode;
	public Cursor cursor;
	public ImageView providerImage;
	public TextView locationView;
	public TextView providerView;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The variable phone is reused: after the branches below it holds only the four-digit
		// network prefix, not the full number.
		String phone = intent
				.getStringExtra("android.intent.extra.PHONE_NUMBER");
		// Split the dialled number into country code and network prefix
		if (phone.length() == 13) {
			// For 13 characters, such as "+919876543210", the code is "91" and the prefix is
			// "9876".
			countryCode = phone.substring(1, 3);
			phone = phone.substring(3, 7);
		} else if (phone.length() == 10) {
			// For 10 characters, such as "9876543210", the number carries no code, so "91" is
			// assumed and the prefix is "9876".
			countryCode = "91";
			phone = phone.substring(0, 4);
		} else if (phone.length() == 12) {
			// For 12 characters, such as "919876543210", the code is "91" and the prefix is
			// "9876".
			countryCode = phone.substring(0, 2);
			phone = phone.substring(2, 6);
		} else {
			// Any other length can't be split into a code and a prefix: no lookup, no toast.
			return;
		}

		LayoutInflater li = LayoutInflater.from(context);
		// The toast's view is inflated without a parent, and its three views are filled from the
		// query row below.
		View toastv = li.inflate(R.layout.toast_custom_layout1, null);

		providerImage = (ImageView) toastv.findViewById(R.id.privider_image);
		providerView = (TextView) toastv.findViewById(R.id.privider);
		locationView = (TextView) toastv.findViewById(R.id.location);
		dbHelper = new TrueCallDatabase(context);
		dbHelper.createDatabase();
		// The helper is created and opened before queryNumber, which receives the prefix first and
		// the country code second.
		dbHelper.openDatabase();
		cursor = dbHelper.queryNumber(phone, countryCode);
		// With no matching row no toast is shown, but the cursor and helper are still closed at
		// the end.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// The branches are tried top to bottom against column 3, and the first whose check
			// passes picks the logo.
			if (PhoneUriBuilder.columnEquals(cursor, 3, "idea")) {
				providerImage.setImageResource(R.drawable.idea);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "airtel")) {
				providerImage.setImageResource(R.drawable.airtel);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "vodafone")) {
				providerImage.setImageResource(R.drawable.vodafone);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "aircel")) {
				providerImage.setImageResource(R.drawable.aircel);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "RELIANCE CDMA")) {
				providerImage.setImageResource(R.drawable.relliance);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "CELLONE GSM")) {
				providerImage.setImageResource(R.drawable.cellone);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "LOOP MOBILE")) {
				providerImage.setImageResource(R.drawable.loop);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "TATA INDICOM")) {
				providerImage.setImageResource(R.drawable.tataindicom);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "DATACOM")) {
				providerImage.setImageResource(R.drawable.datacom);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "ETISALAT")) {
				providerImage.setImageResource(R.drawable.etisalat);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "DOLPHIN")) {
				providerImage.setImageResource(R.drawable.dolphin);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "RELIANCE GSM")) {
				providerImage.setImageResource(R.drawable.relliance);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "UNINOR")) {
				providerImage.setImageResource(R.drawable.uninor);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "S TEL")) {
				providerImage.setImageResource(R.drawable.stel);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "MTS CDMA")) {
				providerImage.setImageResource(R.drawable.mts);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "TATA DOCOMO")) {
				providerImage.setImageResource(R.drawable.docomo);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "CELLONE GSM")) {
				providerImage.setImageResource(R.drawable.cellone);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "PING CDMA")) {
				providerImage.setImageResource(R.drawable.ping);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "SPICE")) {
				providerImage.setImageResource(R.drawable.spice);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "T24 (BIG BAZAAR)")) {
				providerImage.setImageResource(R.drawable.t24);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "VIRGIN MOBILE GSM")) {
				providerImage.setImageResource(R.drawable.virgin);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "WIND")) {
				providerImage.setImageResource(R.drawable.wind);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "Vodafone")) {
				providerImage.setImageResource(R.drawable.vodafone);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "H3G")) {
				providerImage.setImageResource(R.drawable.h3g);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "Mobilink")) {
				providerImage.setImageResource(R.drawable.mobilink);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "Zong")) {
				providerImage.setImageResource(R.drawable.zong);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "SCOM")) {
				providerImage.setImageResource(R.drawable.scom);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "Isle of Man")) {
				providerImage.setImageResource(R.drawable.ilse);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "Comcel")) {
				providerImage.setImageResource(R.drawable.comcel);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "DiGi")) {
				providerImage.setImageResource(R.drawable.digi);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "RighTel")) {
				providerImage.setImageResource(R.drawable.rightel);
			} else if (PhoneUriBuilder.columnEquals(cursor, 3, "MTN Irancell")) {
				// "MTN Irancell" gets the irn image and unlisted providers get notavailable.
				providerImage.setImageResource(R.drawable.irn);
			} else {
				providerImage.setImageResource(R.drawable.notavailable);
			}

			// Column 4 fills the location text, and column 3, the column the logo was chosen from,
			// fills the provider text.
			locationView.setText(cursor.getString(4).toString());
			providerView.setText(cursor.getString(3).toString());

			// The custom view replaces plain text, so setView must come before show.
			Toast toast = new Toast(context);
			toast.setView(toastv);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		// This is reached whether or not a row matched, so each broadcast whose number had a
		// handled length releases its cursor and database helper.
		cursor.close();
		dbHelper.databaseHelper.close();
	}
}
