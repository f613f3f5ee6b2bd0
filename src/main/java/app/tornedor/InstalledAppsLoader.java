/*
 * Lists the launcher activities of the current user profile and orders them for the shortcut
 * blacklist screen. Packages already in the blacklist come first, and each group is sorted by
 * label without regard to case. The body never suspends and returns the sorted list directly as
 * the coroutine result.
 */
package app.tornedor;

import android.content.Context;
import android.os.Process;

import app.util.AppInstanceHolder;
import kotlin.ResultKt;
import app.prefs.LauncherPrefs;

import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.settings.ui.hideapp.ShortcutBlacklistFragment;

import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class InstalledAppsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortcutBlacklistFragment fragment;

    public InstalledAppsLoader(ShortcutBlacklistFragment shortcutBlacklistFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = shortcutBlacklistFragment;
    }

    /**
     * invoke goes through here, so each call runs a fresh instance bound to the same fragment.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstalledAppsLoader(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InstalledAppsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with an exception instead of a value.
        ResultKt.throwOnFailure(obj);
        // requireContext throws IllegalStateException when the fragment is detached, so this body
        // must run while the fragment is attached.
        List activityList = LauncherAppsCompat.getInstance(this.fragment.requireContext()).getActivityList(null, Process.myUserHandle());
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        LauncherPrefs launcherPrefs = AppInstanceHolder.launcherPrefs;
        // Uses the shared LauncherPrefs when one is held and otherwise builds one from the
        // fragment context.
        HashSet hashSetL = (launcherPrefs == null ? new LauncherPrefs(contextRequireContext) : launcherPrefs).getShortcutBlacklist();
        Intrinsics.checkNotNull(activityList);
        // Sorts in place. Example: with blacklist {com.b} and apps com.a "Zed", com.b "Alpha" and
        // com.c "beta", the result is Alpha, beta, Zed: Alpha is blacklisted, and beta precedes
        // Zed when case is ignored.
        CollectionsKt.sortWith(activityList, new FunctionComparator(new SwitchingFunction2(0, hashSetL), 0));
        return activityList;
    }
}
