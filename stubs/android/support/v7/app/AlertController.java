// Stand-in for the support library's alert controller: only its dialog parameters.
package android.support.v7.app;

import android.content.DialogInterface;

public class AlertController {
    public static class a_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public CharSequence l;
        public DialogInterface.OnClickListener k;
        public DialogInterface.OnClickListener n;
    }
}
