/*
 * Click handler for one item in SplashActivity's app list adapter; it asks, in a themed support
 * AlertDialog, whether to open that app in the Play Store.
 */
package app.splash;

import android.support.v7.app.AlertDialog;
import android.view.View;

import spicy.grapes.id.name.location.studio.R;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class StoreLinkClickListener implements View.OnClickListener {
    public final SplashActivity.AppListAdapter adapter;
    public final int position;

    public StoreLinkClickListener(SplashActivity.AppListAdapter appListAdapter, int i) {
        this.adapter = appListAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context, R.style.CustomDialogTheme);
        // The name is read once and reused for the title and the message; for example, an item
        // named Maps gives "Do you want to open Maps in Google Play Store?".
        String name = this.adapter.items.get(this.position).name;
        builder.setTitle(name);
        builder.setMessage(new StringBuilder("Do you want to open ").append(name).append(" in Google Play Store?").toString());
        // Both buttons receive this listener, and MarketOpenListener reads adapter and position
        // through it to find the package name.
        builder.setPositiveButton("Yes", new MarketOpenListener(this));
        builder.setNegativeButton("No", new DismissListener(this));
        builder.create().show();
    }
}
