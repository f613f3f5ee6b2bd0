/*
 * Hosts a settings menu whose category rows all route clicks to one shared listener, and which
 * wraps its context so a chosen locale and adjusted configuration apply before any resources load.
 * onCreate applies the theme and window styling, lays out the menu, loads the preferences into a
 * static field and registers the activity as a preference listener, which onDestroy removes. A
 * change to the theme preference reloads the theme values into static ThemeHelper fields and
 * recreates the activity. Back navigation pops fragments first, then offers a rating dialog or
 * needs a second press within two seconds to exit.
 */
package com.android.launcher3.settings.ui.legacy;

import compat.ContextColorHelper;

import app.dispatch.ThemeUtils;

import app.locale.LocaleUtils;

import app.settings2.SettingsClickListener;

import app.math.MathUtils;

import asynctask.GlassView;

import app.dialog2.RatingDialog;
import app.dialog2.RatingListener;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.LauncherPrefsBase;
import app.prefs.LauncherPrefs;
import app.prefs.PreferenceDelegate;

import androidx.core.app.ActivityCompat;

import app.theme3.ThemeHelper;

import app.util.AppInstanceHolder;

import kotlin.reflect.KProperty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.launcher3.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The static settings field is shared by every instance and is assigned in onCreate, so onDestroy
 * and the preference callback depend on onCreate having run first.
 */
public class SettingsiOSActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsClickListener clickHandler = new SettingsClickListener(this);
    public static LauncherPrefsBase settings;
    public boolean exitArmed = false;

    /**
     * Always throws IllegalStateException, with the given value in its message.
     */
    public static void throwUnexpectedValue(SettingsiOSActivity activity, int value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Starts from a copy of the base context's configuration, passes it through
        // MathUtils.updateConfiguration, then sets the locale from LocaleUtils, so the override
        // carries both changes on top of the current settings.
        if (overrideConfiguration != null) {
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());

            MathUtils.updateConfiguration(getBaseContext(), overrideConfiguration);
            Locale defaultLocale = LocaleUtils.DEFAULT_LOCALE;
            overrideConfiguration.setLocale(LocaleUtils.getLocale(getBaseContext()));
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
        // Runs right after the base context is attached, while resources are still untouched;
        // AppCompat throws IllegalStateException if an override configuration is applied after
        // resources have been used.
        applyOverrideConfiguration(new Configuration());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with RESULT_OK shows the message and removes one fragment, and
        // only if the back stack is not empty; any other result changes nothing.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                GlassView.showMessage(this, getResources().getString(2132017770));
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        boolean s = getSupportFragmentManager().getBackStackEntryCount() > 0;
        if (s) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (ThemeUtils.shouldShowRating(this)) {
                // Rated or "later", the menu then closes (the listener kind 19 of ProfileInstallerAdapter).
                RatingDialog ratingDialog = new RatingDialog(this, new RatingListener() {
                    public void onRateSubmitted() { finish(); }
                    public void onLater() { finish(); }
                });
                ratingDialog.show();
            } else {
                // Exit needs two presses: the first sets exitArmed and shows a toast, and a second
                // press within 2000 ms finishes. After 2000 ms the posted task clears the flag, so
                // a press at 2.5 s only arms it again.
                if (exitArmed) {
                    finish();
                } else {
                    exitArmed = true;
                    Toast.makeText(this, getString(2132017368), Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(() -> exitArmed = false, 2000);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied and title features requested before super.onCreate and
        // setContentView, because Android rejects window feature requests once content has been
        // added.
        ThemeHelper.applyTheme(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ThemeUtils.applyWindowStyle(this);
        // The read storage permission is requested only on API 27 (O_MR1) and up, and only when it
        // is not already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (!ThemeUtils.hasReadStoragePermission(this)) {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 666);
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setNavigationBarColor(ContextColorHelper.getColor(this, android.R.color.transparent));
        setContentView(2131558442);

        // All fourteen menu rows share the single clickHandler, which tells them apart by the
        // clicked view.
        findViewById(R.id.general).setOnClickListener(clickHandler);
        findViewById(R.id.display).setOnClickListener(clickHandler);
        findViewById(R.id.search).setOnClickListener(clickHandler);
        findViewById(R.id.wallpaper).setOnClickListener(clickHandler);
        findViewById(R.id.notification_badges).setOnClickListener(clickHandler);
        findViewById(R.id.desktop).setOnClickListener(clickHandler);
        findViewById(R.id.battery_style).setOnClickListener(clickHandler);
        findViewById(R.id.dock).setOnClickListener(clickHandler);
        findViewById(R.id.notifications).setOnClickListener(clickHandler);
        findViewById(R.id.permissions).setOnClickListener(clickHandler);
        findViewById(R.id.font).setOnClickListener(clickHandler);
        findViewById(R.id.accessibility).setOnClickListener(clickHandler);
        findViewById(R.id.icon).setOnClickListener(clickHandler);
        findViewById(R.id.contact).setOnClickListener(clickHandler);

        settings = ThemeUtils.getSettings(this);

        // In day mode a stored hide-navigation-bar flag is switched off; in night mode it is
        // switched on when shouldHideNavigationBar allows it. In any other case the value stays as
        // stored. The casts require settings to be a LauncherPrefs.
        if (!ThemeUtils.isNightMode(getResources()) && ((LauncherPrefs) settings).isHideNavigationBar()) {
            ((LauncherPrefs) settings).setHideNavigationBar(false);
        } else {
            if (ThemeUtils.isNightMode(getResources()) && ThemeUtils.shouldHideNavigationBar(this)) {
                ((LauncherPrefs) settings).setHideNavigationBar(true);
            }
        }
        ((LauncherPrefs) settings).sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        ((LauncherPrefs) settings).sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("pref_theme".equals(key)) {
            LauncherPrefs prefs1 = AppInstanceHolder.launcherPrefs;
            if (prefs1 == null) {
                prefs1 = new LauncherPrefs(this);
            }
            // Reload the stored theme values, then restart so they take effect
            PreferenceDelegate themeDelegate = prefs1.theme;
            KProperty[] keys = LauncherPrefs.propertyDelegates;
            // parseInt throws NumberFormatException if the stored string is not a whole number.
            // Any index other than 0 sets themeEnabled.
            ThemeHelper.themeEnabled = (ThemeHelper.themeIndex = Integer.parseInt(themeDelegate.getStringValue(keys[40]))) != 0;
            ThemeHelper.savedTheme = prefs1.themeMode.getIntValue(keys[39]);
            // recreate runs onDestroy, which unregisters this listener, and a fresh onCreate
            // registers it again with the new theme applied.
            recreate();
        }
    }
}
