/*
 * Builds the theme settings page: a choice between two appearance options, a row naming the
 * current icon pack, and a native ad. loadThemeItems asks the package manager for activities that
 * answer four theme intents, keeps one ThemeItem per package and puts a default entry first.
 * onViewCreated uses that list to find the label of the icon pack stored in LauncherPrefs. The
 * appearance choice is read from the lazily created PreferencesHolder, and applyDarkMode writes a
 * new choice to LauncherPrefs, AppCompatDelegate and the holder's shared preferences.
 */
package com.android.launcher3.settings.ui.theme;

import app.ads.ActionHandler;
import app.ads.ActionRunner;
import app.ads.AdManager;
import app.ads.DeferredAction;

import app.binding.HiltFragmentBase;

import app.dispatch.ThemeUtils;

import app.util.CloseableUtils;

import app.prefs.PreferencesHolder;

import app.theme2.ThemeClickListener;
import app.theme2.ThemeItem;
import app.theme2.ThemeBindingFunction;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import ui.binding.ThemeSettingsBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.ui5.ViewAnimations;
import app.ui5.ViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.reflect.KProperty;

import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;

public final class ThemeSettingsFragment extends HiltFragmentBase {
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(ThemeSettingsFragment.class, "binding", "getBinding()Lcom/android/launcher3/databinding/FragmentSettingsIosThemeBinding;", 0)};
    public final ViewFragment binding = CloseableUtils.viewBinding(this, ThemeBindingFunction.INSTANCE);

    /**
     * Resolves on first access to the PreferencesHolder that each use casts it to.
     */
    public final kotlin.Lazy themeStateLazy;

    public ThemeSettingsFragment() {

        super(11);
        ActionRunner themeClickListener = new ActionRunner(13, this);
        this.themeStateLazy = kotlin.LazyKt.lazy(themeClickListener);
    }

    // Collects installed icon packs, one per package, with the default entry first
    public final ArrayList loadThemeItems() {
        // The results of the four queries are appended to one list, so a package that answers more
        // than one intent appears several times.
        PackageManager packageManager = requireContext().getPackageManager();
        HashMap<String, ThemeItem> themes = new HashMap<>();
        List<ResolveInfo> novalauncher = packageManager.queryIntentActivities(new Intent("com.novalauncher.THEME"), 0);
        List<ResolveInfo> all = packageManager.queryIntentActivities(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"), 0);
        novalauncher.addAll(all);
        List<ResolveInfo> atomIp = packageManager.queryIntentActivities(new Intent("com.dlto.atom.launcher.THEME"), 0);
        novalauncher.addAll(atomIp);
        List<ResolveInfo> anddoesip = packageManager.queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("com.anddoes.launcher.THEME"), 0);
        novalauncher.addAll(anddoesip);

        for (ResolveInfo item : novalauncher) {

            String packageName = item.activityInfo.packageName;

            ThemeItem themeItem = new ThemeItem();

            themeItem.packageName = packageName;


            Drawable item_icon = item.loadIcon(packageManager);


            themeItem.icon = item_icon;


            themeItem.label = item.loadLabel(packageManager);
            // Keying by package name drops those repeats, and the last ResolveInfo for a package
            // wins. HashMap order is unspecified, so only the default entry's position is fixed.
            themes.put(packageName, themeItem);
        }

        ArrayList items = new ArrayList(themes.values());

        String defaultLabel = requireContext().getString(2132017360);
        Context context = requireContext();
        Drawable defaultIcon2 = androidx.core.content.ContextCompat.getDrawable(context, 2131231097);
        ThemeItem defaultItem = new ThemeItem();

        defaultItem.packageName = "";

        defaultItem.icon = defaultIcon2;

        defaultItem.label = defaultLabel;
        // The default entry is inserted at index 0 with its own label and drawable, ahead of the
        // installed packs.
        items.add(0, defaultItem);
        return items;
    }

    /**
     * With enabled true, this checks the light button and stores theme "0" and night mode 1, which
     * AppCompatDelegate reads as MODE_NIGHT_NO. With false, it checks the dark button and stores
     * "1" and 2, MODE_NIGHT_YES. The same mode goes to FORCE_DAY_NIGHT and THEME is reset to 0,
     * each in its own asynchronous apply.
     */
    public final void applyDarkMode(boolean enabled) {
        KProperty[] properties = delegatedProperties;
        ((ThemeSettingsBinding) binding.getValue(this, properties[0])).darkModeButton.setChecked(!enabled);
        ((ThemeSettingsBinding) binding.getValue(this, properties[0])).lightModeButton.setChecked(enabled);
        LauncherPrefsBase prefs = ThemeUtils.getPrefs(requireContext());

        ((LauncherPrefs) prefs).setTheme(enabled ? "0" : "1");
        int dayNightMode = enabled ? 1 : 2;

        // setDefaultNightMode applies process-wide to AppCompat activities, not only to this
        // fragment's host.
        AppCompatDelegate.setDefaultNightMode(dayNightMode);
        ((PreferencesHolder) themeStateLazy.getValue()).sharedPreferences.edit().putInt("com.android.launcher3.FORCE_DAY_NIGHT", dayNightMode).apply();
        ((PreferencesHolder) themeStateLazy.getValue()).sharedPreferences.edit().putInt("com.android.launcher3.THEME", 0).apply();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        KProperty delegatedProperty = delegatedProperties[0];
        ViewFragment viewBinding = binding;

        ThemeSettingsBinding binding = (ThemeSettingsBinding) viewBinding.getValue(this, delegatedProperty);

        binding.header.title.setText(getString(2132017806));

        ThemeClickListener viewClickHandler = new ThemeClickListener(this, 0);

        binding.header.backButton.setOnClickListener(viewClickHandler);
        // Show the label of the selected icon pack, or the default label if none matches
        Iterator iterator = loadThemeItems().iterator();
        String defaultIconPackName = null;
        while (true) {
            if (!iterator.hasNext()) {
                defaultIconPackName = requireContext().getString(2132017360);
                break;
            }
            Object next = iterator.next();
            ThemeItem item = (ThemeItem) next;

            String str = item.packageName;
            LauncherPrefsBase prefs = ThemeUtils.getPrefs(requireContext());

            String str3 = ((LauncherPrefs) prefs).getIconPackPackage2();
            boolean equalsIgnoreCase = kotlin.text.StringsKt.equals(str, str3, true);
            if (equalsIgnoreCase) {

                defaultIconPackName = item.label.toString();
                break;
            }

        }

        binding.iconPackName.setText(defaultIconPackName);
        boolean compatMode = false;
        // Mode 1 is the light choice here: it checks the light button and stores theme "0". Any
        // other mode checks the dark button and stores "1".
        if (((PreferencesHolder) themeStateLazy.getValue()).mode == 1) {
            compatMode = true;
        }
        LauncherPrefsBase prefs2 = ThemeUtils.getPrefs(requireContext());
        String str4 = compatMode ? "0" : "1";
        ((LauncherPrefs) prefs2).setTheme(str4);
        if (compatMode) {
            binding.lightModeButton.setChecked(true);
        } else {
            binding.darkModeButton.setChecked(true);
        }
        // ThemeClickListener modes 1 and 2 handle the two option rows, and mode 0 handles the back
        // button.
        binding.firstOptionRow.setOnClickListener(new ThemeClickListener(this, 1));
        binding.secondOptionRow.setOnClickListener(new ThemeClickListener(this, 2));
        ViewAnimations.setOnClickAction(binding.iconPackRow, new DeferredAction(this, 5, binding));
        AdManager adManager = getAdmobUtils();
        FragmentActivity activity = requireActivity();
        CardView adView = binding.adContainer;
        String string = getString(2132017801);
        ActionHandler actionHandler = new ActionHandler(17, this);
        // The native ad is loaded into the page's card with the host activity and the ad unit
        // string.
        adManager.loadNativeAd(activity, adView, string, actionHandler);
    }


}
