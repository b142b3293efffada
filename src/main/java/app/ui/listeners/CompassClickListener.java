/*
 * Click handler on Spicy_Select_Activity that opens CompassActivity through an explicit intent
 * built from the application context, without finishing the selecting activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;
import spicy.grapes.id.name.location.studio.activity.CompassActivity;

public class CompassClickListener implements View.OnClickListener {
    public final Spicy_Select_Activity activity;

    public CompassClickListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), CompassActivity.class));
    }
}
