package app.ui.listeners;

import android.view.View;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

/**
 * Treats a click on the back control exactly like the system back button.
 */
public class SelectBackClickListener implements View.OnClickListener {
    public final Spicy_Select_Activity activity;

    public SelectBackClickListener(Spicy_Select_Activity spicy_select_activity) {
        this.activity = spicy_select_activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
