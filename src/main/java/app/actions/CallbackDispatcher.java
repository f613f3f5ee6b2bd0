package app.actions;

import app.activity.BaseActivity;
import app.activity.BaseLayoutFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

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
