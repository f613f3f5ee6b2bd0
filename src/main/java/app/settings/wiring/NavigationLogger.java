package app.settings.wiring;

import D0.A_2;
import D0.E_2;

import android.util.Log;

import com.android.launcher3.settings.ui.HomeSettingActivity;

import g8.h_2;

// destination observer
public final class NavigationLogger {
    public static void logDestinationChange(E_2 controller, A_2 destination) {
        // static field read; the value is not used
        int zero = HomeSettingActivity.ZERO;
        h_2.e(controller, "controller");
        h_2.e(destination, "destination");
        Log.d("NewSettingActivity", "onDestinationChangedListeners " + destination.d_3);
    }
}
