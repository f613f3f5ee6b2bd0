/*
 * Handles three app-lock screen taps chosen by id: id 0 goes back, id 1 starts creating a
 * passcode, and any other id asks for confirmation before changing the password.
 */
package app.settings.ui;

import android.view.View;

import com.android.launcher3.settings.ui.applock.LockAppFragment;

import app.dialog.AlertDialogBuilder;

public final class LockAppClickListener implements View.OnClickListener {
    public final int id;
    public final LockAppFragment fragment;

    public LockAppClickListener(LockAppFragment lockAppFragment, int i) {
        this.id = i;
        this.fragment = lockAppFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LockAppFragment lockAppFragment = this.fragment;
        switch (this.id) {
            case 0:
                kotlin.reflect.KProperty[] properties = LockAppFragment.bindingProperties;
                lockAppFragment.handleBack();
                return;
            case 1:
                // passcodeSet is set before showPasscode, so it is already true while the CREATE
                // view runs.
                lockAppFragment.passcodeSet = true;
                lockAppFragment.showPasscode(PasscodeCompositionMode.CREATE, null, false);
                return;
            default:
                kotlin.reflect.KProperty[] properties2 = LockAppFragment.bindingProperties;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(lockAppFragment.requireContext());
                alertDialogBuilder.setTitle(com.android.launcher.R.string.app_lock_change_password);
                alertDialogBuilder.setMessage(com.android.launcher.R.string.app_lock_change_password_message);
                alertDialogBuilder.addCancelButton();
                // Confirming runs LockAppRunnable 1, which clears every "app_lock" preference and
                // navigates up, so the whole app-lock setup is reset, not only the password.
                alertDialogBuilder.addButton(com.android.launcher.R.string.app_lock_change, 2, new LockAppRunnable(lockAppFragment, 1));
                alertDialogBuilder.show();
                return;
        }
    }
}
