/*
 * Click handler that starts the Spicy_Fragment_ISDCodes screen from Spicy_Select_Activity and then
 * calls afterIsdCodesOpened on that activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_ISDCodes;

public class IsdCodesClickListener implements View.OnClickListener {
    public final Spicy_Select_Activity activity;

    public IsdCodesClickListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Spicy_Fragment_ISDCodes.class));
        // Runs after startActivity returns, so the new screen has already been requested when this
        // step executes.
        Spicy_Select_Activity.afterIsdCodesOpened(this.activity);
    }
}
