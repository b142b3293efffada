/*
 * Click handler on the splash screen that opens the policy screen. The splash activity is not
 * finished, so back returns to it.
 */
package app.splash;

import android.content.Intent;
import android.view.View;

import spicy.grapes.id.name.location.studio.activity.Activity_Policy;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class OpenPolicyClickListener
implements View.OnClickListener {
    public final SplashActivity activity;

    public OpenPolicyClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, Activity_Policy.class));
    }
}
