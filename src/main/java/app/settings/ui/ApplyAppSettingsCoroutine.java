/*
 * Applies app settings in a two-argument Kotlin suspend lambda by calling
 * PermissionHelper.applySettings with the fragment's context, the IconCache and the app list.
 * invoke builds a fresh instance through create, carrying the same three values, and runs its body
 * with Unit. The body has no suspension point and returns whatever applySettings returns.
 */
package app.settings.ui;

import app.dispatch.IconCache;
import app.compat.PermissionHelper;

import android.content.Context;

import com.android.launcher3.settings.ui.applock.LockAppFragment;

import java.util.List;

public final class ApplyAppSettingsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final LockAppFragment fragment;
  public final IconCache settings;
  public final List apps;

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows the failure if the resumed result carries one, before any work starts.
    kotlin.ResultKt.throwOnFailure(result);
    // requireContext throws IllegalStateException when the fragment is not attached, so this must
    // run while the fragment is attached.
    Context requireContext = this.fragment.requireContext();
    return PermissionHelper.applySettings(requireContext, this.settings, this.apps);
  }

  public ApplyAppSettingsCoroutine(LockAppFragment fragment, IconCache iconCache, List list, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
    this.settings = iconCache;
    this.apps = list;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
    IconCache settings = this.settings;
    List apps = this.apps;
    // The scope argument is ignored; only the continuation is new in the copy.
    return new ApplyAppSettingsCoroutine(fragment, settings, apps, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    kotlin.coroutines.Continuation create = create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    ApplyAppSettingsCoroutine applyAppSettingsCoroutine = (ApplyAppSettingsCoroutine) create;
    return applyAppSettingsCoroutine.invokeSuspend(unit);
  }
}
