/*
 * Contract for four state callbacks: a lock flag, a reset, a progress float and an active flag.
 */
package app.dispatch;

public interface LauncherCallbacks {
    void setLocked(boolean locked);

    void reset();

    void setProgress(float progress);

    void setActive(boolean active);


}
