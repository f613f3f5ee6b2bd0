package app.math;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.util.Locale;

/** Helpers for the app's own home-screen widgets: refresh broadcasts and colours as stored hex. */
public final class WidgetHostUtils {
    private WidgetHostUtils() {
    }

    /** The colour as stored in the widget prefs: #AARRGGBB with alpha, else #RRGGBB. */
    public static String colorToHex(int color, boolean withAlpha) {
        return withAlpha ? String.format(Locale.US, "#%08X", color)
                : String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }

    public static String toHexColor(int color, boolean withAlpha) {
        return colorToHex(color, withAlpha);
    }

    /** Asks every widget of this app on the home screen to redraw (after a theme or colour change). */
    public static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForPackage(context.getPackageName(), Process.myUserHandle())) {
            update(context, manager, info.provider);
        }
    }

    /** Asks the calendar widgets to redraw (date, time or time zone changed). */
    public static void updateCalendarWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager != null) {
            update(context, manager, new ComponentName(context, "com.android.launcher3.widget.HomeCalendarWidgetProvider"));
        }
    }

    private static void update(Context context, AppWidgetManager manager, ComponentName provider) {
        int[] ids = manager.getAppWidgetIds(provider);
        if (ids == null || ids.length == 0) {
            return;
        }
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    /**
     * The app lock's biometric prompt (API 28+): onSuccess runs after a recognised biometric. Its
     * CancellationSignal is kept in ViewAnimations.cancellationSignal, which the lock screen cancels.
     */
    public static void authenticate(android.app.Activity activity, CharSequence description, kotlin.jvm.functions.Function0 onSuccess) {
        if (android.os.Build.VERSION.SDK_INT < 28) {
            return;
        }
        android.os.CancellationSignal signal = new android.os.CancellationSignal();
        app.ui5.ViewAnimations.cancellationSignal = signal;
        android.hardware.biometrics.BiometricPrompt.Builder builder = new android.hardware.biometrics.BiometricPrompt.Builder(activity)
                .setTitle(activity.getString(com.android.launcher3.R.string.app_lock_verify_title))
                .setNegativeButton(activity.getString(android.R.string.cancel), activity.getMainExecutor(), (dialog, which) -> { });
        if (description != null) {
            builder.setDescription(description);
        }
        builder.build().authenticate(signal, activity.getMainExecutor(), new android.hardware.biometrics.BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(android.hardware.biometrics.BiometricPrompt.AuthenticationResult result) {
                onSuccess.invoke();
            }
        });
    }
}
