package com.android.launcher3.gestures.dt2s;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import app.launcher.SettingReader;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Double-tap to sleep: a black screen that sets the screen-off timeout (and stay-on-while-plugged-in)
 * to zero so the display turns off at once, and puts the user's values back when it goes away.
 * Without the permission to write system settings it opens that permission's screen instead.
 */
public class SleepTimeoutActivity extends Activity {
    public static int STATE;

    /** The user's values, read once before they are overwritten. */
    private final Lazy<Object> timeout = LazyKt.lazy(new SettingReader(this, 0));
    private final Lazy<Object> stayOnWhilePluggedIn = LazyKt.lazy(new SettingReader(this, 1));
    private boolean changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = 0f;
        getWindow().setAttributes(attributes);
        View black = new View(this);
        black.setBackgroundColor(0xFF000000);
        setContentView(black);
        if (!Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
            return;
        }
        timeout.getValue();
        stayOnWhilePluggedIn.getValue();
        Settings.System.putInt(getContentResolver(), "screen_off_timeout", 0);
        Settings.System.putInt(getContentResolver(), "stay_on_while_plugged_in", 0);
        changed = true;
    }

    @Override
    protected void onDestroy() {
        if (changed) {
            Settings.System.putInt(getContentResolver(), "screen_off_timeout", (Integer) timeout.getValue());
            Settings.System.putInt(getContentResolver(), "stay_on_while_plugged_in", (Integer) stayOnWhilePluggedIn.getValue());
            changed = false;
        }
        super.onDestroy();
    }
}
