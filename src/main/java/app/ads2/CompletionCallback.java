/*
 * Single no-argument callback invoked when some work completes.
 */
package app.ads2;

public interface CompletionCallback {
    void onComplete();
}
