/*
 * Contract for a store that is filled from a JSONObject with a source label, read back as one
 * string, and cleared.
 */
package app.ads2;

import org.json.JSONObject;

public interface SignalStore {
        void clear();
        String getSignal();
        void loadFromJson(final JSONObject json, final String source);
}
