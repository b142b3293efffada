/*
 * Tests the broadcast receivers the manifest registers, using broadcasts and shadowed system
 * services. Incoming and outgoing calls show a custom toast with the operator and location found
 * for the number's prefix. Incoming SMS from a sender block-listed with the sms flag is aborted. A
 * ringing call is ended for a number block-listed with the call flag, or for every number once the
 * "isenabled" preference is set. list() writes block-list rows directly, pdu() builds raw SMS
 * bytes, and EndCallShadow counts ended calls.
 */
package spicy.grapes.id.name.location.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

import app.compass.BlockListDatabase;
import spicy.grapes.id.name.location.studio.privatedata.PhoneCallReceiver;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    final Application app = RuntimeEnvironment.getApplication();

    /** Sends a broadcast to the receivers the manifest registers and lets them run. */
    void send(Intent intent) {
        app.sendBroadcast(intent);
        // Broadcast delivery is queued on the main looper, so idling runs the receivers before any
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent incoming(String number) {
        // Carries only the number, with no "state" extra.
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", number);
    }

    /** Provider name and location shown by the latest toast. */
    static String shown() {
        // Reads the text views of the toast's custom view. The result has the form "operator /
        // location".
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.privider)).getText() + " / "
                + ((TextView) view.findViewById(R.id.location)).getText();
    }

    void list(String number, String sms, String call) {
        BlockListDatabase db = new BlockListDatabase(app);
        // DatabaseHelper is an inner class, so it needs an enclosing BlockListDatabase instance.
        BlockListDatabase.DatabaseHelper helper = db.new DatabaseHelper(app);
        ContentValues row = new ContentValues();
        row.put("number", number);
        row.put("sms", sms);
        row.put("call", call);
        // The flags are stored as the strings "1" and "0" in the sms and call columns.
        helper.getWritableDatabase().insert(BlockListDatabase.TABLE, null, row);
        helper.close();
    }

    @Test
    public void incomingCallShowsOperatorAndLocationToast() {
        // A state change with no number and a number whose prefix 0000 has no row both show no
        // toast.
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", "IDLE"));
        send(incoming("+910000012345"));
        assertEquals(0, ShadowToast.shownToastCount());

        // The leading +91 is removed before the lookup, so prefix 9810 finds its row.
        send(incoming("+919810012345"));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("AIRTEL / Delhi Telecom Region", shown());

        // An Iranian number, country 98 with prefix 9351, shows that country's operator logo.
        send(incoming("+989351012345"));
        ImageView logo = ShadowToast.getLatestToast().getView().findViewById(R.id.privider_image);
        assertEquals(R.drawable.irn, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void outgoingCallFindsItsRowInEachNumberForm() {
        // The same lookup must work with a leading +91, as a bare ten-digit number and with 91 but
        // no plus.
        String[][] cases = {
                {"+919810012345", "AIRTEL / Delhi Telecom Region"},
                {"9811012345", "VODAFONE / Delhi Telecom Region"},
                {"919868012345", "CELLONE GSM / Delhi Telecom Region"},
        };
        int count = 0;
        for (String[] c : cases) {
            send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, c[0]));
            // The number is the assertion message, so a failure names the form that broke.
            assertEquals(c[0], ++count, ShadowToast.shownToastCount());
            assertEquals(c[0], c[1], shown());
        }
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "9000012345"));
        // An unknown prefix adds no toast, so the count stays where it was.
        assertEquals(count, ShadowToast.shownToastCount());
    }

    /** An SMS-DELIVER PDU from an international number with a GSM 7-bit text. */
    static byte[] pdu(String digits, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00); // no SMSC
        out.write(0x04); // SMS-DELIVER
        // The address length counts digits, not bytes.
        out.write(digits.length());
        out.write(0x91);
        // An odd digit count is padded with F, and each pair is written low digit first. For
        // example, "919810012345" becomes 0x19, 0x89, 0x01, 0x10, 0x32, 0x54.
        String d = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < d.length(); i += 2) {
            out.write(Integer.parseInt("" + d.charAt(i + 1) + d.charAt(i), 16));
        }
        out.write(0x00); // PID
        out.write(0x00); // DCS: GSM 7-bit
        out.writeBytes(new byte[] {0x52, 0x10, 0x10, 0x21, 0x43, 0x00, 0x00});
        // For 7-bit text the length counts characters, not bytes.
        out.write(text.length());
        // Packs 7-bit characters into a bit stream, low bits first. "Hello" becomes C8 32 9B FD
        // 06: 35 bits, with the last three left in a final byte.
        int bits = 0, acc = 0;
        for (char ch : text.toCharArray()) {
            acc |= (ch & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xff);
                acc >>= 8;
                bits -= 8;
            }
        }
        // Writes any leftover bits that do not fill a whole byte.
        if (bits > 0) out.write(acc & 0xff);
        return out.toByteArray();
    }

    /** Sends an ordered SMS_RECEIVED; true when a lower-priority receiver got it. */
    boolean smsGetsThrough(String digits) {
        AtomicInteger reached = new AtomicInteger();
        BroadcastReceiver after = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reached.incrementAndGet();
            }
        };
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Priority -1 ranks this receiver below any at the default priority 0, so it only counts
        // if no earlier receiver aborts the broadcast.
        filter.setPriority(-1);
        app.registerReceiver(after, filter, Context.RECEIVER_EXPORTED);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu(digits, "Hello")}).putExtra("format", "3gpp");
        app.sendOrderedBroadcast(sms, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistered at once, so later calls in the same test do not count twice.
        app.unregisterReceiver(after);
        return reached.get() == 1;
    }

    @Test
    public void smsFromListedSenderIsAbortedOnlyWithItsSmsFlagOn() {
        list("919810012345", "1", "0");
        list("919811012345", "0", "1");
        // Blocked only when the sender is listed with the sms flag on. A call flag alone or an
        // unlisted sender lets the SMS through.
        assertFalse(smsGetsThrough("919810012345"));
        assertTrue(smsGetsThrough("919811012345"));
        assertTrue(smsGetsThrough("919822012345"));
    }

    /** Sends PHONE_STATE, then rings with the number; returns the listener's blocked. */
    boolean ringBlocks(String number) {
        // The state broadcast runs first, then the counter is reset, so only endCall during the
        // ring itself is counted.
        send(incoming(number));
        EndCallShadow.ended = 0;
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the ringing state notifies the listener registered with the shadowed
        // TelephonyManager.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        shadowOf(Looper.getMainLooper()).idle();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The ring stream must stay unmuted whether or not the call is blocked.
        assertFalse(number, audio.isStreamMute(AudioManager.STREAM_RING));
        boolean blocked = ((PhoneCallReceiver.CallStateListener) shadowOf(telephony).getListener()).blocked;
        // Exactly one endCall when the listener reports the call blocked, and none otherwise.
        assertEquals(number, blocked ? 1 : 0, EndCallShadow.ended);
        return blocked;
    }

    /** Counts the calls the app ends since the last ring. */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        /**
         * Static because Robolectric creates the shadow instances; ringBlocks() resets it before
         * each ring.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    @Test
    @Config(shadows = EndCallShadow.class)
    public void ringingChecksCallFlagAndBlockEverySetting() {
        // Here the call flag decides. The number listed with only the sms flag rings through, as
        // does an unlisted one.
        list("919810012345", "1", "0");
        list("919811012345", "0", "1");
        assertTrue(ringBlocks("+919811012345"));
        assertFalse(ringBlocks("+919810012345"));
        assertFalse(ringBlocks("+919822012345"));

        // commit() writes synchronously, so the next ring already sees the setting that blocks
        // every number.
        app.getSharedPreferences("call_setings", Context.MODE_PRIVATE).edit()
                .putBoolean("isenabled", true).commit();
        assertTrue(ringBlocks("+919822012345"));
    }
}
