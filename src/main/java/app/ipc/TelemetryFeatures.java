/*
 * Holds one Feature named CLIENT_TELEMETRY at version 1, plus a one-element array containing that
 * same instance. Both are built once, when the class loads.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {

    public static final com.google.android.gms.common.Feature telemetryFeature;

    public static final com.google.android.gms.common.Feature[] telemetryFeatures;

    static {
        Feature feature = new Feature(1L, "CLIENT_TELEMETRY");
        telemetryFeature = feature;
        Feature[] features = new Feature[1];
        features[0] = feature;
        telemetryFeatures = features;
    }
}
