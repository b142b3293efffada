// Stand-in for the StartApp SDK's ad: shows nothing.
package c.d.a.a.c;

import android.content.Context;

import c.d.a.a.c.c.a_2;

public class g {
    public g(Context context) {
    }

    public void b(String placement, a_2 listener) {
        // No ad is shown.
    }
}
