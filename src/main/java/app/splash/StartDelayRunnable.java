/*
 * Delayed task that StartAdCallbacks posts after a failed ad load; it reaches the start screen
 * through that callbacks object. Like the other navigation paths, it checks and clears initialized
 * first, so it does nothing if the move already happened.
 */
package app.splash;

import android.content.Intent;

import spicy.grapes.id.name.location.studio.activity.Spicy_Start_Activity;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class StartDelayRunnable
implements Runnable {
    public final StartAdCallbacks callbacks;

    public StartDelayRunnable(StartAdCallbacks startAdCallbacks) {
        this.callbacks = startAdCallbacks;
    }

    @Override
    public void run() {
        if (this.callbacks.activity.initialized) {
            Intent intent = new Intent(this.callbacks.activity, SplashActivity.class);
            this.callbacks.activity.initialized = false;
            this.callbacks.activity.startActivity(intent);
            this.callbacks.activity.finish();
        }
    }
}
