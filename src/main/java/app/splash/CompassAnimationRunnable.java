/*
 * Carries one azimuth reading and the callback whose activity it targets. When run, it passes both
 * to CompassActivity.applyAzimuth and then to displayAzimuth, in that order.
 */
package app.splash;

import spicy.grapes.id.name.location.studio.activity.CompassActivity;

public class CompassAnimationRunnable implements Runnable {
    public final CompassAdCallback callback;
    /**
     * Fixed at construction, so each runnable applies only the single reading it was created with.
     */
    public final float azimuth;

    public CompassAnimationRunnable(CompassAdCallback compassAdCallback, float f) {
        this.callback = compassAdCallback;
        this.azimuth = f;
    }

    public void run() {
        CompassActivity.applyAzimuth(this.callback.activity, this.azimuth);
        CompassActivity.displayAzimuth(this.callback.activity, this.azimuth);
    }
}
