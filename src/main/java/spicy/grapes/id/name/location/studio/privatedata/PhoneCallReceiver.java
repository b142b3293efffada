/*
 * Blocks incoming calls by registering a call-state listener on each broadcast. When the phone
 * rings, the listener silences ringing and vibration, decides whether to block, ends the call if
 * so, then restores sound. A call is blocked when the "isenabled" preference is set, or when an
 * active block-list row matches the caller's number. The receiver's preferences field is shared
 * with the inner listener, which rereads it.
 */
package spicy.grapes.id.name.location.studio.privatedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;

import app.compass.BlockListDatabase;

public class PhoneCallReceiver extends BroadcastReceiver {

    public SharedPreferences preferences;
    /** The one listener in use; each broadcast replaces it, so listeners don't pile up. */
    public static CallStateListener customPhoneListener;


    @Override
    public void onReceive(Context context, Intent intent) {
	preferences = context.getSharedPreferences("call_setings", Context.MODE_PRIVATE);

	TelephonyManager telephony = (TelephonyManager) context
		.getSystemService(Context.TELEPHONY_SERVICE);
	// Unregistering the previous listener before registering the new one keeps only one active, so
	// a ringing call is handled once.
	if (customPhoneListener != null)
	    telephony.listen(customPhoneListener, PhoneStateListener.LISTEN_NONE);
	customPhoneListener = new CallStateListener(context);
	telephony.listen(customPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    public class CallStateListener extends PhoneStateListener {
	public Context context;
	/**
	 * Reset to false before each check; true means the ringing call will be ended.
	 */
	public	Boolean	blocked = false;


	public CallStateListener(Context context) {
	    this.context = context;

	}

	@Override
	public void onCallStateChanged(int	state, String	incomingNumber)    {
	    switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:

		    preferences = context.getSharedPreferences("call_setings", Context.MODE_PRIVATE);
		    AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		    // Ringing and vibration are silenced during the check and switched back on after the
		    // try block, whether or not the call was ended.
		    audio.setStreamMute(AudioManager.STREAM_RING, true);
		    audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
		    audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
		    try {
			TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Looks up getITelephony reflectively; before Android 9 it ends a blocked call
			Class c = Class.forName(telephonyService.getClass().getName());
			Method m = c.getDeclaredMethod("getITelephony");
			m.setAccessible(true);

			blocked = false;
			preferences = context.getSharedPreferences("call_setings", Context.MODE_PRIVATE);
			// With this flag set, every incoming call is blocked and the database is not read.
			if (preferences.getBoolean("isenabled",false))
			{
			    Log.d("state","blocked");
			    blocked = true;
			}
			else {
			    Log.d("state"," not blocked");
		BlockListDatabase          mDbHelper = new BlockListDatabase(context);
		mDbHelper.databaseHelper = mDbHelper.new DatabaseHelper(mDbHelper.context);
		mDbHelper.database = mDbHelper.databaseHelper.getWritableDatabase();
		Cursor mCursor =
			mDbHelper.getAllEntries();
		// Column 0 holds the number and column 2 the active flag; a row counts only when that flag
		// is the string "1".
		int indexNumber = mCursor.getColumnIndex(mDbHelper.getColumnNames()[0]);
		int activeNumber = mCursor.getColumnIndex(mDbHelper.getColumnNames()[2]);



		// On an empty table the cursor starts after the last row, so the loop is skipped and
		// blocked stays false.
		mCursor.moveToFirst();
		while (!mCursor.isAfterLast()) {
		    if (mCursor.getString(activeNumber).equals("1")
			    && PhoneNumberUtils.compare(incomingNumber, mCursor.getString(indexNumber))) {
			blocked = true;
			mDbHelper.databaseHelper.close();
			break;
		    }
		    // Each non-matching row resets blocked, so only a match followed by break leaves it
		    // true.
		    blocked = false;


		    mCursor.moveToNext();
		}
		mCursor.close();
		mDbHelper.databaseHelper.close();
	}
			if (blocked) {
			audio.setStreamMute(AudioManager.STREAM_RING, true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			    ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
			} else {
			    Object iTelephony = m.invoke(telephonyService);
			    iTelephony.getClass().getMethod("endCall").invoke(iTelephony);
			}
			}

		    } catch (Exception e) {
			// Any exception in the try block, including one from the reflective lookup, lands
			// here, and the call is not ended.
			Log.e("state", "block check failed", e);
		    }

		    audio.setStreamMute(AudioManager.STREAM_RING, false);
		    audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
		    audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);



		    break;
	    }

	    // States other than ringing do nothing except reach this call.
	    super.onCallStateChanged(state, incomingNumber);
	}

    }
}
