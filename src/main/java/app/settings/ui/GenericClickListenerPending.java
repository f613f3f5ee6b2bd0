package app.settings.ui;

import app.dispatch.ThemeUtils;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ToggleButton;
import androidx.fragment.app.FragmentActivity;
import com.android.launcher3.AppInfo;
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import com.android.launcher3.widget.HomeClockWidgetProvider;
import com.android.launcher3.widget.ImageWidget2x2Provider;
import com.android.launcher3.widget.clock.TalteRelActivity;
import java.io.File;
import java.util.List;
import app.ads.AdManager;
import app.ads2.StringUtils;
import app.binding.FragmentHolder;
import app.binding.LoadLibraryItemCoroutine;
import app.callbacks.PairCallback;
import app.choices.ChoiceAdapter;
import app.choices.data.Choice;
import app.talterel.ZoneEntry;
import app.data.loaders.DataSourceHolder;
import app.dialog.DialogButton;
import app.language.LanguageInfo;
import app.language.list.LanguageAdapter;
import app.library.db.AppCategory;
import app.library.db.CategoryWithApps;
import app.library.dialog.SettingCategoryDialog;
import app.math.LauncherUtils;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import app.theme2.ThemeAdapter;
import app.theme2.ThemeItem;
import applibrary.CategoryAdapter;
import ui.binding.ThemeSettingsBinding;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Own cases of GenericClickListener whose classes are not in the build yet (
 * LanguageAdapter, CategoryAdapter, ThemeAdapter, ChoiceAdapter, SelectImageActivity, DialogButton,
 * DataSourceHolder), moved out unchanged with their case numbers.
 */
public final class GenericClickListenerPending implements View.OnClickListener {
    public final int id;
    public final Object target;
    public final Object value;

    public GenericClickListenerPending(Object obj, int i, Object obj2) {
        this.id = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.value;
        Object obj2 = this.target;
        switch (this.id) {
            case 2:
                ((LanguageAdapter) obj2).onItemClick.invoke((LanguageInfo) obj);
                return;
            case 3:
                CategoryAdapter categoryAdapter = (CategoryAdapter) obj2;
                SettingCategoryDialog categoryDialog = (SettingCategoryDialog) categoryAdapter.dialog;
                AppCategory appCategory = categoryDialog.current.category;
                AppCategory appCategory2 = ((CategoryWithApps) obj).category;
                // Picking the current category only dismisses the dialog, and no reassignment
                // runs.
                if (appCategory.equals(appCategory2)) {
                    Log.d("SettingCategoryDialog", "not change --> dismiss()");
                    categoryDialog.i(false, false);
                    return;
                }
                AppInfo appInfo2 = categoryDialog.appInfo;
                // The key has the form "package/class", for example
                // "com.example.app/com.example.app.MainActivity", together with the target
                // categoryId.
                String str = appInfo2.componentName.getPackageName() + "/" + appInfo2.componentName.getClassName();
                int i = appCategory2.categoryId;
                FragmentHolder fragmentHolder = (FragmentHolder) categoryAdapter.listener;
                fragmentHolder.getClass();
                kotlin.reflect.KProperty[] properties2 = AppLibrarySettingFragment.bindingProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "fullPkg");
                final AppLibrarySettingFragment appLibrarySettingFragment = fragmentHolder.fragment;
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(appLibrarySettingFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLibraryItemCoroutine(appLibrarySettingFragment, str, i, null));
                categoryDialog.i(false, false);
                return;
            case 4:
                ThemeAdapter themeAdapter = (ThemeAdapter) obj2;
                LauncherPrefsBase prefs = ThemeUtils.getPrefs(themeAdapter.context);
                ThemeItem themeItem = (ThemeItem) obj;
                String str2 = themeItem.key;
                LauncherPrefs launcherPrefs = (LauncherPrefs) prefs;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "pkg");
                // The icon pack choice is saved before the label and the interstitial, so the
                // preference is written even if either of those fails.
                launcherPrefs.sharedPreferences.edit().putString("pref_iconPackPackage", str2).apply();
                String charSequence = themeItem.title.toString();
                PairCallback pairCallback = themeAdapter.listener;
                pairCallback.getClass();
                kotlin.reflect.KProperty[] properties3 = ThemeSettingsFragment.bindingProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "pkg");
                ((ThemeSettingsBinding) pairCallback.first).iconPackName.setText(charSequence);
                ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) pairCallback.second;
                AdManager admobUtils = themeSettingsFragment.getAdmobUtils();
                FragmentActivity requireActivity = themeSettingsFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                List entries = AdManager.entries;
                // No follow-up action is passed, so nothing runs after the interstitial step.
                admobUtils.showInterstitialOrRun(requireActivity, null);
                themeAdapter.owner.i(false, false);
                return;
            case 5:
                ((ChoiceAdapter) obj2).onItemClick.invoke((Choice) obj);
                return;
            case 7:
                SelectImageActivity selectImageActivity = (SelectImageActivity) ((ItemViewHolder) obj2).owner;
                int i3 = selectImageActivity.appWidgetId;
                File file = (File) obj;
                file.delete();
                // The sibling file carries a "t_" prefix in the same folder, so "a.jpg" also
                // removes "t_a.jpg". Both deletes run whether or not the files exist.
                new File(file.getParentFile(), StringUtils.concat("t_", file.getName())).delete();
                // Uses the key "original_<widgetId>_<name>", for example "original_7_a.jpg".
                selectImageActivity.getApplicationContext().getSharedPreferences("photo_widget", 0).edit().remove("original_" + i3 + "_" + file.getName()).apply();
                selectImageActivity.refreshImages();
                ImageWidget2x2Provider.updateWidget(selectImageActivity, AppWidgetManager.getInstance(selectImageActivity), selectImageActivity.appWidgetId);
                return;
            default:
                ((PopupWindow) obj2).dismiss();
                ((DataSourceHolder) obj).source.invoke();
                return;
        }
    }
}
