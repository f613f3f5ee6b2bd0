package tracing;

import android.os.Trace;

import app.ads2.StringUtils;

public abstract class TraceSection implements AutoCloseable {
    /**
     * Trace rejects names over 127 chars; a 200-char label becomes 124 + 3 = 127.
     */
    public static void beginSection(final String label) {
        // Labels longer than 127 characters are cut to 124 characters followed by "..."
        Trace.beginSection(label.length() > 127 ? StringUtils.concat(label.substring(0, 124), "...") : label);
    }
}
