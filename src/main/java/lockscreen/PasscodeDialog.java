package lockscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;

import app.ads.ActionHandler;
import app.codeinput.CodeInputView;
import app.dialogs.DialogHelper;
import app.helpers.Preconditions;
import app.math.WidgetHostUtils;
import kotlin.Unit;

/**
 * The lock screen shown over the launcher when a locked app is opened: a full-screen passcode pad.
 * The right code (ActionHandler 19), or a recognised biometric when the user turned it on, hides it
 * and runs onUnlocked, which starts the app; Cancel only hides it.
 */
public final class PasscodeDialog {
    public final Context hostContext;
    public final Runnable onUnlocked;
    public final CodeInputView passcodeView;
    public final Dialog dialog;

    public PasscodeDialog(Context hostContext, Runnable onUnlocked) {
        this.hostContext = hostContext;
        this.onUnlocked = onUnlocked;
        passcodeView = new CodeInputView(hostContext, true, null);
        passcodeView.setTitle(hostContext.getString(2132017223));
        passcodeView.setOnComplete(new ActionHandler(19, this));
        passcodeView.setOnCancel(() -> {
            setShowing(false);
            return Unit.INSTANCE;
        });
        if (hostContext instanceof Activity && Preconditions.isBiometricAvailable(hostContext)
                && DialogHelper.getPrefs(hostContext).getBoolean("use_biometric", false)) {
            passcodeView.setOnBiometric(() -> {
                WidgetHostUtils.authenticate((Activity) hostContext, null, () -> {
                    setShowing(false);
                    onUnlocked.run();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
        }
        dialog = new Dialog(hostContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(passcodeView);
    }

    public void setShowing(boolean showing) {
        if (showing) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * When the app that intent opens is locked (a passcode is set and its package is in
     * locked_packages), shows the lock screen and returns true; onUnlocked runs after the right code.
     */
    public static boolean showIfLocked(Context context, Intent intent, Runnable onUnlocked) {
        SharedPreferences prefs = DialogHelper.getPrefs(context);
        String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        if (pkg == null || !prefs.contains("passcode_hash")
                || !prefs.getStringSet("locked_packages", Collections.emptySet()).contains(pkg)) {
            return false;
        }
        new PasscodeDialog(context, onUnlocked).setShowing(true);
        return true;
    }
}
