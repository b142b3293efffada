/*
 * Task that opens SplashActivity and finishes the start screen, holding the activity directly. It
 * shares the initialized flag with StartAdCallbacks and StartDelayRunnable.
 */
package app.splash;

import android.content.Intent;

import spicy.grapes.id.name.location.studio.activity.Spicy_Start_Activity;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class StartRedirectRunnable
implements Runnable {
    public final Spicy_Start_Activity activity;

    public StartRedirectRunnable(Spicy_Start_Activity spicy_Start_Activity) {
        this.activity = spicy_Start_Activity;
    }

    @Override
    public void run() {
        if (this.activity.initialized) {
            Intent intent = new Intent(this.activity, SplashActivity.class);
            // Clearing the flag before startActivity stops any later path from opening the splash
            // screen a second time.
            this.activity.initialized = false;
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
