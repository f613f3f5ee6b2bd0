/*
 * Performs one of five app-lock steps chosen by id, used as dialog button actions and delayed
 * posts. Id 0 opens the system security settings, id 1 wipes the app-lock preferences and leaves
 * the screen, id 2 prompts for authentication again, id 3 asks for the device credential, and any
 * other id refreshes the app list; AppLockToggleListener posts id 4. Ids 2 and above check
 * isAdded() first, because requireContext() and requireActivity() throw once the fragment is
 * detached.
 */
package app.settings.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.android.launcher3.settings.ui.applock.LockAppFragment;

import app.math.LauncherUtils;
import app.math.WidgetHostUtils;

public final class LockAppRunnable implements Runnable {
    public final int id;
    public final LockAppFragment fragment;

    public LockAppRunnable(LockAppFragment lockAppFragment, int i) {
        this.id = i;
        this.fragment = lockAppFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LockAppFragment lockAppFragment = this.fragment;
        switch (this.id) {
            case 0:
                kotlin.reflect.KProperty[] properties = LockAppFragment.bindingProperties;
                lockAppFragment.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                return;
            case 1:
                kotlin.reflect.KProperty[] properties2 = LockAppFragment.bindingProperties;
                Context requireContext = lockAppFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                SharedPreferences sharedPreferences = requireContext.getApplicationContext().getSharedPreferences("app_lock", 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // clear() drops every key in "app_lock", including "locked_packages" and
                // "use_biometric", before navigating up.
                sharedPreferences.edit().clear().apply();
                androidx.navigation.fragment.NavHostFragment.findNavController(lockAppFragment).navigateUp();
                return;
            case 2:
                kotlin.reflect.KProperty[] properties3 = LockAppFragment.bindingProperties;
                // The new prompt is skipped unless the fragment is added, in VERIFY mode and the
                // app list is not yet visible (0 is View.VISIBLE), so a list that is already
                // unlocked is not asked for again.
                if (!lockAppFragment.isAdded() || lockAppFragment.mode != PasscodeCompositionMode.VERIFY || lockAppFragment.getBinding().appListContainer.getVisibility() == 0) {
                    return;
                }
                FragmentActivity requireActivity = lockAppFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                WidgetHostUtils.authenticate(requireActivity, null, new LockAppAction(lockAppFragment, 3));
                return;
            case 3:
                kotlin.reflect.KProperty[] properties4 = LockAppFragment.bindingProperties;
                Context requireContext2 = lockAppFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                KeyguardManager keyguardManager = requireContext2.getSystemService(KeyguardManager.class);
                if (keyguardManager != null) {
                    Intent createConfirmDeviceCredentialIntent = keyguardManager.createConfirmDeviceCredentialIntent(lockAppFragment.getString(com.android.launcher.R.string.app_lock_require_passcode), lockAppFragment.getString(com.android.launcher.R.string.app_lock_require_passcode_msg_create));
                    // createConfirmDeviceCredentialIntent returns null when no secure lock
                    // credential is set, and then nothing is launched; otherwise the fragment's
                    // activityLauncher receives the result.
                    if (createConfirmDeviceCredentialIntent != null) {
                        lockAppFragment.activityLauncher.launch(createConfirmDeviceCredentialIntent);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!lockAppFragment.isAdded()) {
                    return;
                }
                lockAppFragment.updateAppList();
                return;
        }
    }
}
