package app.settings.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ToggleButton;

import com.android.launcher3.widget.HomeClockWidgetProvider;
import com.android.launcher3.widget.clock.TalteRelActivity;

import app.dispatch.LauncherApp;
import android.content.Intent;
import android.os.UserHandle;
import com.android.launcher3.AppInfo;
import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.iconpack.EditIconActivity;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;
import app.launcher.tasks.AppItem;
import app.talterel.ZoneEntry;
import app.math.LauncherUtils;
import app.dialog.DialogButton;

/** @noinspection unused*/
public final class GenericClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;
    public final Object value;

    /**
     * id selects which of the cast pairs below applies. target and value must have the types that
     * case expects, otherwise onClick throws ClassCastException.
     */
    public GenericClickListener(Object obj, int i, Object obj2) {
        this.id = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.value;
        Object obj2 = this.target;
        switch (this.id) {
            case 0:
                ToggleButton toggleButton = (ToggleButton) obj2;
                // The button is flipped by hand before it is read, so the stored use_biometric
                // value is the new state.
                toggleButton.setChecked(!toggleButton.isChecked());
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                boolean isChecked = toggleButton.isChecked();
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("app_lock", 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                sharedPreferences.edit().putBoolean("use_biometric", isChecked).apply();
                return;
            case 1:
                // value must be an AppItem. Any other ListItem throws here.
                AppItem appItem = (AppItem) ((ListItem) obj);
                kotlin.reflect.KProperty[] properties = EditAppListFragment.bindingProperties;
                EditAppListFragment editAppListFragment = (EditAppListFragment) obj2;
                Context requireContext = editAppListFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                LauncherApp launcherAppState = LauncherApp.getInstance();
                LauncherActivityInfoCompat launcherActivityInfoCompat = appItem.app;
                UserHandle user = launcherActivityInfoCompat.getUser();
                // Quiet-mode state is read for the app's own user, so apps of a paused work
                // profile get the matching AppInfo.
                AppInfo appInfo = new AppInfo(requireContext, launcherActivityInfoCompat, user, launcherAppState.iconCache, UserManagerCompat.getInstance(requireContext).isQuietModeEnabled(user));
                editAppListFragment.selectedApp = appInfo;
                Intent putExtra = new Intent(requireContext, EditIconActivity.class).putExtra("itemInfo", appInfo).putExtra("currentIcon", appInfo.iconBitmap);
                editAppListFragment.activityResultLauncher.launch(putExtra);
                return;
            case 6:
                TalteRelActivity talteRelActivity = (TalteRelActivity) obj2;
                int i2 = talteRelActivity.widgetId;
                ZoneEntry zoneEntry = (ZoneEntry) obj;
                SharedPreferences.Editor edit = talteRelActivity.getSharedPreferences("clock_widget", 0).edit();
                String str3 = zoneEntry.zoneId;
                // A null zoneId removes the per-widget entry instead of storing null. For widget
                // 42 the key is "tz_42".
                if (str3 == null) {
                    edit.remove("tz_" + i2);
                } else {
                    edit.putString("tz_" + i2, str3);
                }
                edit.apply();
                int i4 = HomeClockWidgetProvider.DEFAULT_VALUE;
                // Widgets are refreshed after apply(), which updates the in-memory preferences
                // straight away, so the refresh sees the new zone.
                LauncherUtils.refreshClockWidgets(talteRelActivity);
                talteRelActivity.finish();
                return;
            case 8:
                DialogButton dialogButton = (DialogButton) obj2;
                Dialog dialog = (Dialog) obj;
                boolean isCancel = dialogButton.isCancel;
                Runnable runnable = dialogButton.action;
                // A cancel button only cancels the dialog and never runs its action.
                if (isCancel) {
                    dialog.cancel();
                    return;
                }
                // Other buttons dismiss the dialog first, then run the action if one was set.
                dialog.dismiss();
                if (runnable != null) {
                    runnable.run();
                }
                return;
        }
    }
}
