package app.actions;

import app.activity.BaseActivity;
import app.activity.BaseLayoutFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.content.Context;
import android.content.SharedPreferences;
import app.settings.ui.PasscodeCompositionMode;
import com.android.launcher3.R;
import com.android.launcher3.settings.ui.applock.LockAppFragment;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many callback interfaces. kind picks the behaviour within each method and
 * target is the object that behaviour acts on, so target's type must match kind. The library
 * cases are in CallbackDispatcherLibrary, own kinds whose classes are missing in
 * CallbackDispatcherPending.
 */
public final class CallbackDispatcher implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                KProperty[] bindingProperties = LockAppFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. Any other result leaves the stored passcode in place.
                if (result.getResultCode() == -1) {
                    LockAppFragment lockAppFragment = (LockAppFragment) this.target;
                    lockAppFragment.pendingRefresh = true;
                    Context context = lockAppFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("app_lock", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    // The hash, salt and failed-attempt counter are removed together, so the new
                    // passcode starts with no lockout count. The fragment then switches to create
                    // mode.
                    sharedPreferences.edit().remove("passcode_hash").remove("passcode_salt").remove("failed_attempts").apply();
                    lockAppFragment.passcodeSet = false;
                    lockAppFragment.showPasscode(PasscodeCompositionMode.CREATE, lockAppFragment.getString(R.string.lock_create_hint), false);
                }
                break;
            }
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                ((BaseActivity) this.target).onActivityForResult(result);
                break;
            }
            case 3: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                ((BaseLayoutFragment) this.target).onActivityForResult(result);
                break;
            }
        }
    }
}
