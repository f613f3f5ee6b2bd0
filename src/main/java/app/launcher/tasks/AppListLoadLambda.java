package app.launcher.tasks;

import android.content.Context;

import app.coroutine.Continuation;
import app.dispatch.IconCache;
import app.math.ContextUtils;

import com.android.launcher3.settings.ui.editapp.EditAppListFragment;

import permissions.PermissionHelper;

import functions.ActionCallback;

import runtime.Intrinsics;

import base.Unit;

import suspension.CoroutineSingletons;

import lambdas.SuspendLambda;

import java.util.List;

import coroutines.CoroutineScope;

/**
 * Loads icons for the fragment's app list inside a coroutine.
 */
public final class AppListLoadLambda extends SuspendLambda implements ActionCallback {
    public final EditAppListFragment fragment;
    public final IconCache controller;
    public final List apps;

    public AppListLoadLambda(EditAppListFragment editAppListFragment, IconCache iconCache, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = editAppListFragment;
        this.controller = iconCache;
        this.apps = list;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        IconCache controller = this.controller;
        List apps = this.apps;
        return new AppListLoadLambda(fragment, controller, apps, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((AppListLoadLambda) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any work starts.
        ContextUtils.throwOnFailure(obj);
        // This throws if the fragment is no longer attached to a context.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        return PermissionHelper.updateIcons(context, this.controller, this.apps);
    }
}
