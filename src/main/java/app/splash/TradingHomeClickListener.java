/*
 * Home button handler for Light_Treding_Activity that starts SplashActivity and then finishes the
 * current activity.
 */
package app.splash;

import android.content.Intent;
import android.view.View;

import spicy.grapes.id.name.location.studio.activity.Light_Treding_Activity;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class TradingHomeClickListener implements View.OnClickListener {
    public final Light_Treding_Activity activity;

    public TradingHomeClickListener(Light_Treding_Activity light_Treding_Activity) {
        this.activity = light_Treding_Activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getApplicationContext(), SplashActivity.class);
        this.activity.startActivity(intent);
        // Finishing after the start removes this activity from the back stack, so pressing back on
        // the splash screen does not return here.
        this.activity.finish();
    }
}
