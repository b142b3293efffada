/*
 * Click handler for one item in Light_Treding_Activity's trending apps adapter; it asks the user
 * whether to open that app in the Play Store.
 */
package app.splash;

import android.app.AlertDialog;
import android.view.View;

import spicy.grapes.id.name.location.studio.R;
import spicy.grapes.id.name.location.studio.activity.Light_Treding_Activity;

public class RatingDialogClickListener implements View.OnClickListener {
    public final Light_Treding_Activity.TrendingAppsAdapter adapter;
    public final int index;

    public RatingDialogClickListener(Light_Treding_Activity.TrendingAppsAdapter trendingAppsAdapter, int i) {
        this.adapter = trendingAppsAdapter;
        this.index = i;
    }

    /**
     * The dialog uses the adapter's context and the app at index, whose name is both the title and
     * the subject of the message. Yes goes to RatingYesListener, which reads adapter and index
     * back through this listener, and No goes to DismissNoListener.
     */
    public void onClick(View view) {
        new AlertDialog.Builder(this.adapter.con, R.style.CustomDialogTheme).setTitle(this.adapter.apps.get(this.index).name).setMessage(new StringBuilder("Do you want to open ").append(this.adapter.apps.get(this.index).name).append(" in Google Play Store?").toString()).setPositiveButton("Yes", new RatingYesListener(this)).setNegativeButton("No", new DismissNoListener(this)).show();
    }
}
