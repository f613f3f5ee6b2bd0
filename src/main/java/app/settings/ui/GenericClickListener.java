/*
 * Serves as one click listener for many unrelated screens, with id choosing the behavior and
 * target and value carrying that case's objects, which each case casts to the types it expects.
 * Cases cover the biometric app-lock switch, app category reassignment, icon editing, language
 * choice, per-widget clock time zones, photo widget image deletion, icon pack choice, dialog
 * buttons and popup menu items. Several cases save settings to private SharedPreferences files
 * with apply(), which writes asynchronously, before updating the UI or finishing. A value passed
 * with the wrong id fails with ClassCastException on click, not at construction.
 */
package app.settings.ui;

import android.appwidget.AppWidgetManager;
import android.app.Dialog;
import android.util.Log;
import androidx.lifecycle.LifecycleOwnerKt;
import app.binding.FragmentHolder;
import app.binding.LoadLibraryItemCoroutine;
import app.language.LanguageInfo;
import app.language.list.LanguageAdapter;
import app.library.db.AppCategory;
import app.library.db.CategoryWithApps;
import app.library.dialog.CategoryPickerAdapter;
import app.library.dialog.SettingCategoryDialog;
import com.android.launcher3.AppInfo;
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;
import app.data.loaders.DataSourceHolder;
import android.widget.ToggleButton;

import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.widget.ImageWidget2x2Provider;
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
import app.ads2.StringUtils;

import java.io.File;
import app.math.LauncherUtils;
import app.dialog.DialogButton;
import androidx.fragment.app.FragmentActivity;
import app.ads.AdManager;
import app.callbacks.PairCallback;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import app.theme2.ThemeAdapter;
import app.theme2.ThemeItem;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import ui.binding.ThemeSettingsBinding;

/** @noinspection unused*/
public final class GenericClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;
    public final Object value;

    public GenericClickListener(Object target, int id, Object value) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ToggleButton toggleButton = (ToggleButton) target;
                // The toggle is flipped first so that isChecked below reads the new state, which
                // becomes the "use_biometric" flag in the same "app_lock" file that holds the
                // locked package set.
                toggleButton.setChecked(!toggleButton.isChecked());
                Context context = (Context) value;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                boolean isChecked = toggleButton.isChecked();
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("app_lock", 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                sharedPreferences.edit().putBoolean("use_biometric", isChecked).apply();
                return;
            case 3:
                CategoryPickerAdapter categoryAdapter = (CategoryPickerAdapter) target;
                SettingCategoryDialog categoryDialog = categoryAdapter.dialog;
                AppCategory appCategory = categoryDialog.current.category;
                AppCategory pickedCategory = ((CategoryWithApps) value).category;
                // Picking the category the app already has only closes the dialog, and nothing is
                // written.
                if (appCategory.equals(pickedCategory)) {
                    Log.d("SettingCategoryDialog", "not change --> dismiss()");
                    categoryDialog.dismiss();
                    return;
                }
                AppInfo appInfo2 = categoryDialog.appInfo;
                // The app is identified by its package and activity class joined with a slash, for
                // example "a.b/a.b.Main".
                String fullPkg = appInfo2.componentName.getPackageName() + "/" + appInfo2.componentName.getClassName();
                int categoryId = pickedCategory.categoryId;
                FragmentHolder fragmentHolder = categoryAdapter.listener;
                fragmentHolder.getClass();
                kotlin.reflect.KProperty[] properties2 = AppLibrarySettingFragment.bindingProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullPkg, "fullPkg");
                final AppLibrarySettingFragment appLibrarySettingFragment = fragmentHolder.fragment;
                // The update runs in the settings fragment's lifecycle scope, so it is cancelled
                // if that lifecycle is destroyed; the dialog is dismissed without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(appLibrarySettingFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLibraryItemCoroutine(appLibrarySettingFragment, fullPkg, categoryId, null));
                categoryDialog.dismiss();
                return;
            case 1:
                AppItem appItem = (AppItem) ((ListItem) value);
                kotlin.reflect.KProperty[] properties = EditAppListFragment.bindingProperties;
                EditAppListFragment editAppListFragment = (EditAppListFragment) target;
                Context requireContext = editAppListFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                LauncherApp launcherAppState = LauncherApp.getInstance();
                LauncherActivityInfoCompat launcherActivityInfoCompat = appItem.app;
                UserHandle user = launcherActivityInfoCompat.getUser();
                // The AppInfo is built from the row's activity, its user profile, the shared icon
                // cache and that profile's quiet-mode state.
                AppInfo appInfo = new AppInfo(requireContext, launcherActivityInfoCompat, user, launcherAppState.iconCache, UserManagerCompat.getInstance(requireContext).isQuietModeEnabled(user));
                // Stored on the fragment before launch, so it is already set whenever the
                // launcher's result callback runs.
                editAppListFragment.selectedApp = appInfo;
                Intent putExtra = new Intent(requireContext, EditIconActivity.class).putExtra("itemInfo", appInfo).putExtra("currentIcon", appInfo.iconBitmap);
                editAppListFragment.activityResultLauncher.launch(putExtra);
                return;
            case 2:
                ((LanguageAdapter) target).onItemClick.invoke((LanguageInfo) value);
                return;
            case 6:
                TalteRelActivity talteRelActivity = (TalteRelActivity) target;
                int widgetId = talteRelActivity.widgetId;
                ZoneEntry zoneEntry = (ZoneEntry) value;
                SharedPreferences.Editor edit = talteRelActivity.getSharedPreferences("clock_widget", 0).edit();
                String zoneId = zoneEntry.zoneId;
                // A null zone removes the widget's key rather than storing a value; for example,
                // widget 12 uses key "tz_12" in "clock_widget".
                if (zoneId == null) {
                    edit.remove("tz_" + widgetId);
                } else {
                    edit.putString("tz_" + widgetId, zoneId);
                }
                edit.apply();
                // Clock widgets are refreshed after apply(), which updates the in-memory
                // preferences at once, so they can read the new zone.
                LauncherUtils.refreshClockWidgets(talteRelActivity);
                // The widget's host (the launcher's add-widget path) places the widget on this success result.
                talteRelActivity.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
                talteRelActivity.finish();
                return;
            case 7:
                SelectImageActivity selectImageActivity = (SelectImageActivity) ((AppListAdapter) target).target;
                int appWidgetId = selectImageActivity.appWidgetId;
                File file = (File) value;
                // Deleting an image also deletes its "t_" sibling in the same folder and the
                // widget's "original_" preference entry; for example, widget 5 and "a.jpg" remove
                // "t_a.jpg" and key "original_5_a.jpg".
                file.delete();
                new File(file.getParentFile(), StringUtils.concat("t_", file.getName())).delete();
                selectImageActivity.getApplicationContext().getSharedPreferences("photo_widget", 0).edit().remove("original_" + appWidgetId + "_" + file.getName()).apply();
                // The picker list and then the widget itself are refreshed so both reflect the
                // deletion.
                selectImageActivity.refreshImages();
                ImageWidget2x2Provider.updateWidget(selectImageActivity, AppWidgetManager.getInstance(selectImageActivity), selectImageActivity.appWidgetId);
                return;
            case 4:
                ThemeAdapter themeAdapter = (ThemeAdapter) target;
                LauncherPrefsBase prefs = ThemeUtils.getPrefs(themeAdapter.context);
                ThemeItem themeItem = (ThemeItem) value;
                String iconPackPackage = themeItem.packageName;
                LauncherPrefs launcherPrefs = (LauncherPrefs) prefs;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconPackPackage, "pkg");
                // The chosen icon pack's package is saved as "pref_iconPackPackage" before its
                // label is shown on the settings screen.
                launcherPrefs.sharedPreferences.edit().putString("pref_iconPackPackage", iconPackPackage).apply();
                String charSequence = themeItem.label.toString();
                // The adapter's listener pairs the settings binding (first) with the settings
                // fragment (second), and this case uses both directly.
                PairCallback pairCallback = themeAdapter.listener;
                pairCallback.getClass();
                kotlin.reflect.KProperty[] properties3 = ThemeSettingsFragment.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "pkg");
                ((ThemeSettingsBinding) pairCallback.first).iconPackName.setText(charSequence);
                ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) pairCallback.second;
                AdManager admobUtils = themeSettingsFragment.getAdmobUtils();
                FragmentActivity requireActivity = themeSettingsFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The ad call gets no continuation, so nothing waits on it; the picker owner is
                // dismissed right after.
                admobUtils.showInterstitialOrRun(requireActivity, null);
                themeAdapter.owner.dismiss();
                return;
            case 8:
                DialogButton dialogButton = (DialogButton) target;
                Dialog dialog = (Dialog) value;
                boolean isCancel = dialogButton.isCancel;
                Runnable runnable = dialogButton.action;
                // A cancel button calls cancel(), which also fires any cancel listener, and never
                // runs its action; other buttons dismiss first and then run the action if one is
                // set.
                if (isCancel) {
                    dialog.cancel();
                    return;
                }
                dialog.dismiss();
                if (runnable != null) {
                    runnable.run();
                }
                return;
            // The default case (id 5 or any id not listed) closes the popup before invoking the
            // chosen item's source function.
            default:
                ((PopupWindow) target).dismiss();
                ((DataSourceHolder) value).source.invoke();
                return;
        }
    }
}
