/*
 * A no-argument callback that ListenerHolder invokes after installing it while pending.
 */
package app.compat;

public interface Callback {
    void invoke();
}
