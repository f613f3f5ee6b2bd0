package app.badge;

import android.content.Intent;
import android.provider.Settings;

import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clicks of the notification badge settings screen. Kind 0 (the access toggle): the app can't grant
 * itself notification access, so the system's notification-access screen opens; the toggle shows
 * the setting again when the screen resumes. Kind 1 (the settings row): the app's notification settings.
 */
public final class BadgeClickListener implements Function0<Unit> {
    public final NotificationBadgeSettingsFragment fragment;
    public final int kind;

    public BadgeClickListener(NotificationBadgeSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Intent intent;
        if (kind == 0) {
            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().getPackageName());
        }
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
