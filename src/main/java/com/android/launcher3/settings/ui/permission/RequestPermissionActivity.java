/*
 * Presents a permission screen with five toggle rows and a Continue button, then moves on to
 * WallpaperActivity once the permission request returns. The activity wires itself into Hilt: a
 * context-available listener injects it, componentManager lazily builds one
 * ActivityComponentManager, and initialize links that manager's saved-state holder before the view
 * is built. onDestroy clears the holder again. The view binding is created on the first getBinding
 * call and shared by onCreate and the row listeners.
 */
package com.android.launcher3.settings.ui.permission;

import app.ads.ActionRunner;

import app.activity.BaseActivity;

import app.settings.wiring.ActivityInjector;
import app.settings.wiring.ViewBindingFactory;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.dispatch.ThemeUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;


import ui.binding.PermissionScreenState;

import app.ui5.ViewAnimations;

import permission.ToggleClickListener;

public final class RequestPermissionActivity extends BaseActivity implements GeneratedComponentManager {

    /** The request code of the permission request that Continue makes. */
    public static final int REQUEST_CODE = 100;

    /**
     * Volatile so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SavedStateHandleHolder savedStateProvider;


    public final Object bindingLazy;

    public RequestPermissionActivity() {


        // Injection waits until a context is available, which happens before onCreate runs.
        addOnContextAvailableListener(new ActivityInjector(this, 3));


        // The lazy is unsynchronized, so getBinding must only be called from the main thread.
        bindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 3));

    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The unlocked check avoids taking the lock once the manager exists, and the second check
        // under the lock stops two threads from both creating one.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {


                    cachedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }


    public final PermissionScreenState getBinding() {
        return (PermissionScreenState) ((kotlin.Lazy) this.bindingLazy).getValue();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void openWallpaperActivity() {
        // The start_from_intro extra is set to true for WallpaperActivity to read; finishing
        // removes this screen, so Back does not return to it.
        Intent intent = new Intent(requireContext(), WallpaperActivity.class);
        intent.putExtra("start_from_intro", true);
        startActivity(intent);
        finish();
    }

    /**
     * super.onCreate runs before the saved-state holder is fetched. The holder gets the default
     * view-model creation extras only when it reports itself invalid, and only when the
     * application hosts the Hilt components.
     */
    public final void initialize(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hand the view-model creation extras to the saved-state holder when it needs them
        if (getApplication() instanceof GeneratedComponentManager) {

            SavedStateHandleHolder savedStateHolder = componentManager().getSavedStateHandleHolder();
            savedStateProvider = savedStateHolder;

            if (savedStateHolder.isInvalid()) {
                savedStateProvider.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initialize(savedInstanceState);


        setContentView(getBinding().root);


        PermissionScreenState binding = getBinding();

        // Right-to-left layouts flip all five toggles with a 180 degree Y rotation; the default
        // branch sets them back to 0.
        switch (getResources().getConfiguration().getLayoutDirection()) {
            case View.LAYOUT_DIRECTION_RTL:
                binding.fourthPermissionToggle.setRotationY(180.0F);
                binding.secondPermissionToggle.setRotationY(180.0F);
                binding.storageToggle.setRotationY(180.0F);
                binding.thirdPermissionToggle.setRotationY(180.0F);
                binding.firstPermissionToggle.setRotationY(180.0F);
                break;
            default:
                binding.fourthPermissionToggle.setRotationY(0.0F);
                binding.secondPermissionToggle.setRotationY(0.0F);
                binding.storageToggle.setRotationY(0.0F);
                binding.thirdPermissionToggle.setRotationY(0.0F);
                binding.firstPermissionToggle.setRotationY(0.0F);
        }
        // With storage restricted, the storage row is hidden and its toggle is forced off, so it
        // stays unchecked while out of view.
        if (ThemeUtils.storageRestricted) {
            binding.storageRow.setVisibility(View.GONE);
            binding.storageToggle.setChecked(false);
        }


        // Each row gets its own ToggleClickListener over the shared binding, told apart by the
        // indices 0 to 4.
        ToggleClickListener listener = new ToggleClickListener(binding, 0);

        binding.storageRow.setOnClickListener(listener);

        binding.fourthPermissionRow.setOnClickListener(new ToggleClickListener(binding, 1));

        binding.firstPermissionRow.setOnClickListener(new ToggleClickListener(binding, 2));

        binding.secondPermissionRow.setOnClickListener(new ToggleClickListener(binding, 3));

        binding.thirdPermissionRow.setOnClickListener(new ToggleClickListener(binding, 4));

        ViewAnimations.setOnClickAction(binding.continueButton, new ActionRunner(12, this));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();


        // The holder is null when initialize skipped it because the application is not a
        // GeneratedComponentManager.
        SavedStateHandleHolder savedStateHolder = savedStateProvider;


        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Empty grantResults means the request was interrupted, so it is logged with the
                // requested permission names just like a denial of the first permission.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Log the requested permissions when the first one was not granted
                    StringBuilder sb = new StringBuilder();
                    for (String perm2 : permissions) {
                        sb.append("\n").append(perm2);
                    }
                    Log.d("BANG", sb.toString());
                }
                // Both branches open the wallpaper screen, so the flow continues whether or not
                // storage reading was granted.
                if (!ThemeUtils.storageRestricted && androidx.core.app.ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openWallpaperActivity();
                } else {

                    openWallpaperActivity();
                }
                break;

        }
    }
}
