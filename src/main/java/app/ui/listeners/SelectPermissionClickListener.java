/*
 * Click handler that calls onPermissionsGranted on Spicy_Select_Activity when checkPermissions
 * returns true. Below Android M the check is skipped, because permissions are granted at install.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

public class SelectPermissionClickListener implements View.OnClickListener {
    public final Spicy_Select_Activity activity;

    public SelectPermissionClickListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Spicy_Select_Activity.checkPermissions(this.activity)) {
            this.activity.onPermissionsGranted();
        }
    }
}
