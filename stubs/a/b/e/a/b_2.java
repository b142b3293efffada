// Stand-in for the support library's activity permission helpers: calls the platform directly.
package a.b.e.a;

import android.app.Activity;

public class b_2 {
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
