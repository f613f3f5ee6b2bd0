/*
 * Adapts SensorEventListener to two abstract hooks. Both callbacks are final and only forward
 * their input, and the accuracy value is dropped, so subclasses receive just the Sensor on
 * accuracy changes.
 */
package app.ads2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorCallbackBase implements SensorEventListener {
        @Override
        public final void onAccuracyChanged(final Sensor sensor, final int n) {
                this.handleAccuracyChange(sensor);
        }

        public abstract void handleAccuracyChange(final Sensor sensor);

        @Override
        public final void onSensorChanged(final SensorEvent sensorEvent) {
                this.handleSensorEvent(sensorEvent);
        }

        public abstract void handleSensorEvent(final SensorEvent event);
}
