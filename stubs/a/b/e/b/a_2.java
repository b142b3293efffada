// Stand-in for the support library's permission check: calls the platform directly.
package a.b.e.b;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
