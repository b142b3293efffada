/*
 * Makes a view act as the back button by calling onBackPressed on the CompassActivity it was built
 * with.
 */
package app.splash;

import android.view.View;

import spicy.grapes.id.name.location.studio.activity.CompassActivity;

public class CompassBackClickListener implements View.OnClickListener {
    public final CompassActivity activity;

    public CompassBackClickListener(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
