/*
 * EntryValue that also receives activity-style lifecycle callbacks and back presses.
 */
package app.ads2;

public interface LifecycleHandler extends EntryValue {
    void onBackPressed();

    void onCreate();

    void onDestroy();

    void onPause();

    void onRestart();

    void onResume();

    void onStart();

    void onStop();
}
