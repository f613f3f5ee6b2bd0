/*
 * Logs every navigation destination change to logcat with the destination's label appended; the
 * listener callback only forwards to the static helper.
 */
package app.settings.wiring;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import android.util.Log;

import com.android.launcher3.settings.ui.HomeSettingActivity;

import kotlin.jvm.internal.Intrinsics;

// destination observer
public final class NavigationLogger implements NavController.OnDestinationChangedListener {
    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, android.os.Bundle arguments) {
        logDestinationChange(controller, destination);
    }

    public static void logDestinationChange(NavController controller, NavDestination destination) {
        // static field read; the value is not used
        int zero = HomeSettingActivity.ZERO;
        // Either null argument throws NullPointerException here, before anything is logged; a null
        // label is printed as the text null.
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Log.d("NewSettingActivity", "onDestinationChangedListeners " + destination.getLabel());
    }
}
