/*
 * Runs the first-launch setup flow: a start button opens an intro dialog, which leads to a
 * permission step and then a wallpaper step, each swapped into R.id.content with showStep. The
 * permission step asks only for permissions not yet granted and, through
 * onRequestPermissionsResult with request code 100, moves on to the wallpaper step if storage read
 * access is granted or ends setup otherwise. Finishing, with or without a wallpaper, marks setup
 * complete, opens SettingsiOSActivity and closes this activity.
 */
package com.android.launcher3.winzard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.launcher3.settings.ui.legacy.SettingsiOSActivity;
import com.ioslauncher.launcherios.R;

import prefs.AppSettingsHelper;

import java.util.ArrayList;
import java.util.List;

import display.EdgeToEdgeHelper;
import window.WindowLayoutHelper;
import toast.ToastUtils;

public class SetupWizardActivity extends AppCompatActivity {

    private void showIntroDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // showPermissionStep is handed to the dialog as the callback that advances the flow to
        // step 1; no tag is given to the dialog.
        new IntroDialogFragment(
                this,
                this::showPermissionStep
        ).show(fragmentManager, null);
    }

    /**
     * Filters the list down to ungranted entries; e.g. with [A, B] where A is already granted,
     * only B is requested. If nothing is missing, no system prompt appears and the wallpaper step
     * opens at once.
     */
    private void requestMissingPermissions(@NonNull List<String> permissions) {
        List<String> missingPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        if (!missingPermissions.isEmpty()) {
            // Request code 100 must match the check in onRequestPermissionsResult, or the result
            // is ignored.
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[0]),
                    100);
        } else {
            showStep(2);
        }
    }

    /**
     * The flag is saved before the settings screen starts; finish removes the wizard from the back
     * stack.
     */
    private void completeSetup() {
        AppSettingsHelper.getInstance(this).setSetupCompleted(true);
        startActivity(new Intent(this, SettingsiOSActivity.class));
        finish();
    }

    private void onStartClick(View v) {
        showIntroDialog();
    }

    private void showWallpaperResult(boolean result) {
        // Uses the application context, so the toast does not depend on this activity still being
        // alive when the result arrives.
        ToastUtils.show(getApplicationContext(), result ? getApplicationContext().getResources().getString(R.string.str_set_wallpaper_success) : getApplicationContext().getResources().getString(R.string.str_set_wallpaper_fail));
    }

    /**
     * completeSetup runs whether or not a wallpaper was chosen, and right after setWallpaper is
     * called rather than from its callback.
     */
    private void applyWallpaper(boolean isSet,int id) {
        if (isSet) {
            AppSettingsHelper.setWallpaper(getApplicationContext(), id, this::showWallpaperResult);
        }
        completeSetup();
    }

    private void showPermissionStep() {
        showStep(1);
    }

    private void showStep(int step) {
        Fragment fragment;
        String tag;

        switch (step) {
            case 1:
                PermissionFragment permissionFragment = PermissionFragment.newInstance();
                permissionFragment.setListener(this::requestMissingPermissions);
                fragment = permissionFragment;
                tag = "permission";
                break;
            case 2:
                WallpaperFragment wallpaperFragment = WallpaperFragment.newInstance();
                wallpaperFragment.setListener(this::applyWallpaper);
                fragment = wallpaperFragment;
                tag = "setWallpaper";
                break;
            default:
                // Only steps 1 and 2 exist; any other number is a programming error.
                throw new IllegalStateException("Unexpected value: " + step);
        }

        // Each step replaces the current fragment and is added to the back stack under its tag, so
        // Back pops to the previous screen with the reverse animations.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                .replace(R.id.content, fragment)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ẩn status bar và action bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        // The short-edges cutout constant exists from API 28, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowLayoutHelper.applyCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        // May be null since FEATURE_NO_TITLE was requested before setContentView.
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_setup_wizard);
        EdgeToEdgeHelper.apply(this);
        TextView btnStart = findViewById(R.id.btn_start);
        btnStart.setOnClickListener(v -> onStartClick(v));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // Only the first result is checked, and an empty array (a cancelled request) is
            // treated as denied; the log then lists every requested permission, one per line.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                StringBuilder builder = new StringBuilder();
                for (String labels : permissions) {
                    builder.append("\n").append(labels);
                }
                Log.d("SetupWizardActivity", builder.toString());
            }
            // The next step depends only on READ_EXTERNAL_STORAGE, not on which permissions were
            // requested or granted; if it is denied, setup ends without the wallpaper step.
            if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showStep(2);
            }else{
                completeSetup();
            }
        }
    }

}
