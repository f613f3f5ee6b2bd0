/*
 * Holds the suspension state of ShortcutBlacklistFragment.getAllInstalledApps. When the coroutine
 * resumes, invokeSuspend stores the delivered value and calls that method again, passing this
 * object.
 */
package app.tornedor;

import com.android.launcher3.settings.ui.hideapp.ShortcutBlacklistFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstalledAppsContinuation extends ContinuationImpl {
    public final ShortcutBlacklistFragment fragment;
    public int label;
    public Object result;

    public InstalledAppsContinuation(ShortcutBlacklistFragment shortcutBlacklistFragment, Continuation continuation) {
        super(continuation);
        this.fragment = shortcutBlacklistFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption and leaves the lower bits that record
        // the suspension point unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.getAllInstalledApps(this);
    }
}
