/*
 * Holds the CompassActivity that azimuth updates are routed to; CompassAnimationRunnable reads its
 * activity field to reach that screen.
 */
package app.splash;

import app.compass.CompassSensorListener;

import spicy.grapes.id.name.location.studio.activity.CompassActivity;

public class CompassAdCallback implements CompassSensorListener.AzimuthListener {
    public final CompassActivity activity;

    public CompassAdCallback(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }
}
