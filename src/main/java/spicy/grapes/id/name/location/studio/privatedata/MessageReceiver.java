/*
 * Broadcast receiver for incoming SMS that handles each message in the "pdus" extra in turn. For
 * each one it reads the sender address, scans every entry of the BlockListDatabase, and aborts the
 * broadcast when an enabled entry matches the sender.
 */
package spicy.grapes.id.name.location.studio.privatedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import app.compass.BlockListDatabase;

public class MessageReceiver extends BroadcastReceiver {
	public Boolean blocked = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			try {
				Object[] pdus = (Object[]) bundle.get("pdus");
				for (Object pdu : pdus) {
					SmsMessage sms = SmsMessage
							.createFromPdu((byte[]) pdu);

					String address = sms.getDisplayOriginatingAddress();

					BlockListDatabase db = new BlockListDatabase(context);
					db.databaseHelper = db.new DatabaseHelper(
							db.context);
					db.database = db.databaseHelper.getWritableDatabase();

					Cursor cur = db.getAllEntries();
					// Column 0 holds the number without "+" and column 1 holds the enabled flag;
					// for example, an entry "919876543210" with flag "1" matches sender
					// "+919876543210", compared ignoring case.
					int columnIndex1 = cur.getColumnIndex(db
							.getColumnNames()[0]);
					int columnIndex2 = cur.getColumnIndex(db
							.getColumnNames()[1]);

					// Look for an enabled block entry matching the sender
					cur.moveToFirst();
					while (!cur.isAfterLast()) {
						if (cur.getString(columnIndex2).equals("1")
								&& address.equalsIgnoreCase("+"
										+ cur.getString(columnIndex1))) {

							blocked = true;
							break;
						} else {
							blocked = false;
							cur.moveToNext();
						
						}
					}cur.close();
					db.databaseHelper.close();
					// abortBroadcast keeps an ordered broadcast from reaching lower-priority
					// receivers.
					if (blocked)
						abortBroadcast();

				}

			} catch (Exception e) {
				Log.e("SmsReceiver", "Exception smsReceiver" + e);

			}
		}
	}
}
