/*
 * Smooths accelerometer and magnetometer readings, turns them into a compass heading in degrees,
 * and posts that heading to the UI thread. Each event updates one of two filtered vectors while
 * holding the listener's lock. Once both vectors yield a rotation matrix, the azimuth is derived,
 * shifted by declination and wrapped into [0, 360). It is then handed to a
 * CompassAnimationRunnable through the registered callback's activity. The constructor only looks
 * the sensors up and does not register for updates.
 */
package app.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.splash.CompassAdCallback;
import app.splash.CompassAnimationRunnable;

public class CompassSensorListener
        implements SensorEventListener {
    /**
     * A non-null value must be a CompassAdCallback, because onSensorChanged casts it; any other
     * AzimuthListener throws ClassCastException.
     */
    public AzimuthListener listener;
    public float azimuth;
    /**
     * Degrees added to every computed azimuth; stays 0 unless assigned.
     */
    public float declination;
    /**
     * Filtered vectors start at zero, so early headings lag until enough readings accumulate.
     */
    public float gravity[] = new float[3];
    public float geomagnetic[] = new float[3];
    public float R[] = new float[9];
    public float I[] = new float[9];
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;

    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            // Low-pass filter the raw readings of each sensor
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Exponential moving average weighting the old value by 0.97 and the new one by
                // about 0.03; for example, 0 and a reading of 9.8 give 0.294 after one event.
                this.gravity[0] = 0.97F * this.gravity[0];
                this.gravity[1] = 0.97F * this.gravity[1];
                this.gravity[2] = 0.97F * this.gravity[2];
                this.gravity[0] = this.gravity[0] + 0.029999971F * event.values[0];
                this.gravity[1] = this.gravity[1] + 0.029999971F * event.values[1];
                this.gravity[2] = this.gravity[2] + 0.029999971F * event.values[2];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                this.geomagnetic[0] = 0.97F * this.geomagnetic[0];
                this.geomagnetic[1] = 0.97F * this.geomagnetic[1];
                this.geomagnetic[2] = 0.97F * this.geomagnetic[2];
                this.geomagnetic[0] = this.geomagnetic[0] + 0.029999971F * event.values[0];
                this.geomagnetic[1] = this.geomagnetic[1] + 0.029999971F * event.values[1];
                this.geomagnetic[2] = this.geomagnetic[2] + 0.029999971F * event.values[2];
            }
            // Returns false when the vectors can't form a matrix, such as before any magnetic
            // reading, and then nothing is posted.
            if (SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)) {
                float orientation[] = new float[3];
                SensorManager.getOrientation(R, orientation);
                // orientation[0] is in radians in [-π, π], so this gives -180 to 180.
                azimuth = (float)Math.toDegrees(orientation[0]);
                // Adding 360 before the modulo keeps the result non-negative; for example, -30
                // with declination 5 becomes 335.
                azimuth = (azimuth + declination + 360F) % 360F;
                if (listener != null) {
                    CompassAdCallback callback = (CompassAdCallback) listener;
                    // A new runnable is posted for every event that yields a matrix.
                    callback.activity.runOnUiThread(new CompassAnimationRunnable(callback, azimuth));
                }
            }
        }
    }

    /**
     * getDefaultSensor returns null on a device without that sensor.
     */
    public CompassSensorListener(Context context) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public interface AzimuthListener {
    }

}
