/*
 * Runs a two-step setup flow in one full-screen activity: a permission step and then a wallpaper
 * step, each shown as a fragment by showFragment. onCreate styles the window and, on a fresh
 * start, shows step 1. The permission result handler then either moves on to step 2 or, when
 * storage reading is not allowed, marks the setup as complete and opens SettingsiOSActivity. The
 * two configuration overrides run while the base context is attached, so the activity's resources
 * follow the locale from LocaleUtils. Each step fragment needs a SetupWizardHelper bound to this
 * activity, and it gets one both when the step is created and when it is restored.
 */
package com.android.launcher3.settings.ui.legacy;

import app.dispatch.ThemeUtils;

import app.locale.LocaleUtils;

import app.settings2.PermissionSetupFragment;
import app.settings2.SetupWizardHelper;
import app.settings2.WallpaperSetupFragment;

import app.math.MathUtils;

import app.locale.PlatformApi;

import app.prefs.LauncherPrefs;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.launcher3.R;
import androidx.fragment.app.Fragment;

import java.util.Locale;

public class SetupWizardActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A step restored with the activity gets its helper back, as showFragment gives a new one.
        getSupportFragmentManager().addFragmentOnAttachListener((fm, fragment) -> {
            if (fragment instanceof PermissionSetupFragment) {
                ((PermissionSetupFragment) fragment).setupWizardHelper = new SetupWizardHelper(this);
            } else if (fragment instanceof WallpaperSetupFragment) {
                ((WallpaperSetupFragment) fragment).setupWizardHelper = new SetupWizardHelper(this);
            }
        });
        super.onCreate(savedInstanceState);

        // Fullscreen with a translucent status bar and a transparent navigation bar lets the
        // layout draw behind both system bars.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent));

        // Short-edge cutout mode exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PlatformApi.setShortEdgesCutoutMode(getWindow().getAttributes());
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        setContentView(2131558444);
        // A fresh flow starts at the permission step; a recreated activity keeps its restored step.
        if (savedInstanceState == null) {
            showFragment(1);
        }
    }

    /**
     * Builds step 1 (permissions) or step 2 (wallpaper) and swaps it into the container; any other
     * number throws IllegalStateException. Each call pushes a back-stack entry under the step's
     * tag, so Back from step 2 returns to step 1.
     */
    public final void showFragment(int current) {

        Fragment setupFragment;
        String tag;
        switch (current) {
            case 1:
                PermissionSetupFragment permissionFragment = new PermissionSetupFragment();
                setupFragment = permissionFragment;
                setupFragment.setArguments(new Bundle());
                permissionFragment.setupWizardHelper = new SetupWizardHelper(this);
                tag = "permission";
                break;
            case 2:
                WallpaperSetupFragment wallpaperFragment = new WallpaperSetupFragment();
                setupFragment = wallpaperFragment;
                setupFragment.setArguments(new Bundle());
                wallpaperFragment.setupWizardHelper = new SetupWizardHelper(this);
                tag = "setWallpaper";
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + current);
        }
        FragmentManager fm = this.getSupportFragmentManager();
        fm.getClass();
        FragmentTransaction transaction = fm.beginTransaction();
        // Enter, exit, pop-enter and pop-exit animations
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        // Replace rather than add, so only one step is attached to the container at a time.
        transaction.replace(2131362087, setupFragment, null);
        transaction.addToBackStack(tag);
        // Allowing state loss lets this run after the activity state has been saved, which can
        // happen when it is called from a permission result. If that state is later restored, this
        // transaction is not part of it.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Rebuilds the override from the base context's current configuration, lets MathUtils adjust
     * it and then sets the locale. A null override is passed through unchanged.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {


        if (overrideConfiguration != null) {
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            MathUtils.updateConfiguration(this.getBaseContext(), overrideConfiguration);

            final Locale config = LocaleUtils.DEFAULT_LOCALE;

            // The locale is set last, so the resolved locale replaces whatever updateConfiguration
            // left in the configuration.
            overrideConfiguration.setLocale(LocaleUtils.getLocale(getBaseContext()));
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }


    @Override
    public final void attachBaseContext(Context base) {
        // The base context must be attached before applyOverrideConfiguration reads
        // getBaseContext(). The override must also be applied before any resources are fetched,
        // because AppCompat rejects it after that point.
        super.attachBaseContext(LocaleUtils.wrapContext(base));

        Configuration overrideConfiguration = new Configuration();
        applyOverrideConfiguration(overrideConfiguration);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled. An empty grantResults means the request was
        // interrupted, so it is logged, with every requested permission name, just like a denial
        // of the first permission.
        switch (requestCode) {
            case 100:
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s : permissions) {
                        stringBuilder.append("\n").append(s);
                    }
                    Log.d("SetupWizardActivity", stringBuilder.toString());
                }
                // Step 2 follows only when storage is not restricted and READ_EXTERNAL_STORAGE is
                // held. Otherwise the wizard is marked complete and replaced by the settings
                // screen, and finish keeps Back from returning here.
                if (!ThemeUtils.storageRestricted && androidx.core.app.ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    showFragment(2);
                } else {

                    ((LauncherPrefs) ThemeUtils.getPrefs(this)).putBoolean2("setup_wizard_complete", true);
                    startActivity(new Intent(this, SettingsiOSActivity.class));
                    finish();
                }
                break;
        }
    }

}
