/*
 * Suspend lambda that refreshes icons for a list of apps using an edit-app-list fragment's context
 * and an icon cache, and returns whatever PermissionHelper.updateIcons returns. invoke first
 * builds a fresh copy bound to the given continuation through create, then runs that copy at once.
 * invokeSuspend makes no suspending call of its own, so the copy runs straight through.
 */
package app.launcher.tasks;

import android.content.Context;

import kotlin.coroutines.Continuation;
import app.dispatch.IconCache;
import kotlin.ResultKt;

import com.android.launcher3.settings.ui.editapp.EditAppListFragment;

import app.compat.PermissionHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class AppListLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditAppListFragment fragment;
    public final IconCache controller;
    public final List apps;

    public AppListLoadLambda(EditAppListFragment editAppListFragment, IconCache iconCache, List list, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.fragment = editAppListFragment;
        this.controller = iconCache;
        this.apps = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        IconCache controller = this.controller;
        List apps = this.apps;
        return new AppListLoadLambda(fragment, controller, apps, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((AppListLoadLambda) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so a failed start does not go on to
        // update icons.
        ResultKt.throwOnFailure(obj);
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // coroutine body runs.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        return PermissionHelper.updateIcons(context, this.controller, this.apps);
    }
}
