/*
 * Routes a click on the attached view to onBackPressed of the number details screen, so the view
 * acts like the system back key.
 */
package app.numbersearch;

import android.view.View;

import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Activity_Number_Details;

public class DetailsBackClickListener
implements View.OnClickListener {
    public final Spicy_Activity_Number_Details details;

    public DetailsBackClickListener(Spicy_Activity_Number_Details spicy_Activity_Number_Details) {
        this.details = spicy_Activity_Number_Details;
    }

    @Override
    public void onClick(View view) {
        this.details.onBackPressed();
    }
}
