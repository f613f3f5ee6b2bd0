/*
 * Maps a failure Throwable to a fallback result. It passes the Throwable, with one of three event
 * codes chosen by kind, to the st1 held in holder.a.
 */
package app.ads2;

import dramerex.iv2;
import dramerex.lq0;
import dramerex.st1;
import dramerex.ts3;

import app.mapping.ErrorMapper;

public final class ErrorLogger implements ErrorMapper {
    public final ts3 holder;
    public final int kind;

    public ErrorLogger(ts3 loggerHolder, int kind) {
        this.kind = kind;
        this.holder = loggerHolder;
    }

    // Logs the failure under the event code for this kind and returns an empty fallback value.
    @Override
    public final Object apply(Object input) {
        // The input must be a Throwable; anything else fails here with ClassCastException.
        Throwable t = (Throwable) input;
        ts3 h = this.holder;
        // Kind 0, and any kind other than 0 or 1, returns an empty byte array; only kind 1 returns
        // iv2.x(). For example, kind 7 takes the default branch with code 20309.
        switch (kind) {
            case 0:
                lq0 eventId0 = lq0.EVENT_ID_UNSPECIFIED;
                ((st1) h.a).a(20308, -1L, t, null);
                return new byte[0];
            case 1:
                lq0 eventId1 = lq0.EVENT_ID_UNSPECIFIED;
                ((st1) h.a).a(20307, -1L, t, null);
                return iv2.x();
            default:
                lq0 eventId2 = lq0.EVENT_ID_UNSPECIFIED;
                ((st1) h.a).a(20309, -1L, t, null);
                return new byte[0];
        }
    }
}
