/*
 * Runs one of four app-lock screen steps chosen by id and returns Unit in every case. Id 0 goes
 * back, id 1 explains that a device passcode is needed, id 2 starts authentication, and any other
 * id opens the locked app list. Ids 1 and 2 chain to LockAppRunnable or to a new instance of this
 * class, so the steps form a flow from prompt to credential check to list.
 */
package app.settings.ui;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.android.launcher3.settings.ui.applock.LockAppFragment;

import app.dialog.AlertDialogBuilder;
import app.math.WidgetHostUtils;

/** @noinspection unused*/
public final class LockAppAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final LockAppFragment fragment;

    public LockAppAction(LockAppFragment lockAppFragment, int i) {
        this.id = i;
        this.fragment = lockAppFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        LockAppFragment lockAppFragment = this.fragment;
        switch (this.id) {
            case 0:
                kotlin.reflect.KProperty[] properties = LockAppFragment.bindingProperties;
                lockAppFragment.handleBack();
                return unit;
            case 1:
                kotlin.reflect.KProperty[] properties2 = LockAppFragment.bindingProperties;
                Context requireContext = lockAppFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                KeyguardManager keyguardManager = requireContext.getSystemService(KeyguardManager.class);
                // A device with a secure lock screen gets an info view and a button that runs
                // LockAppRunnable 3, which asks for the device credential. Otherwise the button
                // runs LockAppRunnable 0, which opens the system security settings so a credential
                // can be set.
                if (keyguardManager != null && keyguardManager.isDeviceSecure()) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireContext);
                    alertDialogBuilder.content = lockAppFragment.inflateInfoView(com.android.launcher.R.string.app_lock_require_passcode, com.android.launcher.R.string.app_lock_passcode_not_set_friendly_description, com.android.launcher.R.string.app_lock_passcode_ios_username_base, com.android.launcher.R.string.app_lock_passcode_ios_password_base);
                    alertDialogBuilder.addCancelButton();
                    alertDialogBuilder.addButton(com.android.launcher.R.string.open_settings, 0, new LockAppRunnable(lockAppFragment, 3));
                    alertDialogBuilder.show();
                } else {
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(requireContext);
                    alertDialogBuilder2.setTitle(com.android.launcher.R.string.app_lock_require_passcode);
                    alertDialogBuilder2.setMessage(com.android.launcher.R.string.app_lock_require_passcode_msg);
                    alertDialogBuilder2.addCancelButton();
                    alertDialogBuilder2.addButton(com.android.launcher.R.string.dialog_action_open_security, 0, new LockAppRunnable(lockAppFragment, 0));
                    alertDialogBuilder2.show();
                }
                return unit;
            case 2:
                kotlin.reflect.KProperty[] properties3 = LockAppFragment.bindingProperties;
                FragmentActivity requireActivity = lockAppFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The authentication call gets a new instance with id 3 as its callback, which is
                // the step that reveals the app list.
                WidgetHostUtils.authenticate(requireActivity, null, new LockAppAction(lockAppFragment, 3));
                return unit;
            default:
                kotlin.reflect.KProperty[] properties4 = LockAppFragment.bindingProperties;
                // The callback may arrive after the fragment was detached or its mode changed, so
                // the list is shown only while the fragment is added and still in VERIFY mode.
                if (!lockAppFragment.isAdded() || lockAppFragment.mode != PasscodeCompositionMode.VERIFY) {
                    return unit;
                }
                lockAppFragment.showAppList();
                return unit;
        }
    }
}
