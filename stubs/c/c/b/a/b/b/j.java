// Stand-in for the StartApp SDK's error reporter: writes to the log.
package c.c.b.a.b.b;

import android.content.Context;
import android.util.Log;

import c.d.a.a.f.i.d;

public class j {
    public static void a(Context context, d kind, String message, String detail, String extra) {
        Log.e("j", kind + ": " + message + " " + detail + " " + extra);
    }
}
