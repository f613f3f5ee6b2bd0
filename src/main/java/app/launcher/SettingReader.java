/*
 * Reads one system setting through the activity's content resolver each time invoke runs, choosing
 * the setting by kind.
 */
package app.launcher;

import android.provider.Settings;

import com.android.launcher3.gestures.dt2s.SleepTimeoutActivity;

import kotlin.jvm.functions.Function0;

public final class SettingReader implements Function0 {
    public final int kind;
    public final SleepTimeoutActivity activity;

    public SettingReader(SleepTimeoutActivity sleepTimeoutActivity, int kind) {
        this.kind = kind;
        this.activity = sleepTimeoutActivity;
    }

    // Kind 0 reads the screen-off timeout, any other kind the stay-on-while-plugged-in flag.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int timeoutState = SleepTimeoutActivity.STATE;
                // Settings.System.getInt returns the default of 60000 when the setting is absent
                // or not an integer; the int is boxed to Integer to fit the Object return.
                return Settings.System.getInt(this.activity.getContentResolver(), "screen_off_timeout", 60000);
            default:
                int stayOnState = SleepTimeoutActivity.STATE;
                // Falls back to 0 when the setting is absent or not an integer.
                return Settings.System.getInt(this.activity.getContentResolver(), "stay_on_while_plugged_in", 0);
        }
    }
}
