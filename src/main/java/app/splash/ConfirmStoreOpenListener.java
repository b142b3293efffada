/*
 * Click handler for one row of the adapter's app list that asks in a dialog whether to open that
 * app in Google Play. The Yes and No buttons get listeners that hold this object, so they can
 * reach the adapter and the row position.
 */
package app.splash;

import android.app.AlertDialog;
import android.view.View;

import spicy.grapes.id.name.location.studio.R;
import spicy.grapes.id.name.location.studio.activity.Light_Treding_Activity;

public class ConfirmStoreOpenListener
implements View.OnClickListener {
    public final Light_Treding_Activity.YouLikeAppsAdapter adapter;
    public final int position;

    public ConfirmStoreOpenListener(Light_Treding_Activity.YouLikeAppsAdapter youLikeAppsAdapter, int n) {
        this.adapter = youLikeAppsAdapter;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        // position indexes adapter.apps and must still be in range when the row is clicked. The
        // app name fills both the title and the message.
        new AlertDialog.Builder(this.adapter.con, R.style.CustomDialogTheme).setTitle(this.adapter.apps.get(this.position).name).setMessage(new StringBuilder("Do you want to open ").append(this.adapter.apps.get(this.position).name).append(" in Google Play Store?").toString()).setPositiveButton("Yes", new StoreFallbackListener(this)).setNegativeButton("No", new ConfirmDismissListener(this)).show();
    }
}
