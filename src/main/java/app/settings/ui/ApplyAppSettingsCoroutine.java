package app.settings.ui;

import app.dispatch.IconCache;
import app.permission.PermissionHelper;

import android.content.Context;

import com.android.launcher3.settings.ui.applock.LockAppFragment;

import java.util.List;

/**
 * Coroutine body that passes the fragment's context, settings and apps to
 * PermissionHelper.applySettings and returns its result.
 */
public final class ApplyAppSettingsCoroutine extends X7.h_2 implements f8.p_2 {
  public final LockAppFragment fragment;
  public final IconCache settings;
  public final List apps;

  @Override
  public final Object invokeSuspend(Object result) {
    W7.a_2 coroutineSingletons = W7.a_2.COROUTINE_SUSPENDED;
    E3.e_2.z(result);
    // requireContext throws IllegalStateException if the fragment is no longer attached when the
    // body runs.
    Context requireContext = this.fragment.requireContext();
    return PermissionHelper.applySettings(requireContext, this.settings, this.apps);
  }

  public ApplyAppSettingsCoroutine(LockAppFragment fragment, IconCache iconCache, List list, V7.d_2 continuation) {
    super(2, continuation);
    this.fragment = fragment;
    this.settings = iconCache;
    this.apps = list;
  }

  @Override
  public final V7.d_2 create(V7.d_2 completion, Object value) {
    IconCache settings = this.settings;
    List apps = this.apps;
    return new ApplyAppSettingsCoroutine(fragment, settings, apps, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    V7.d_2 create = create((V7.d_2) completion, (r8.B_2) scope);
    R7.m_2 unit = R7.m_2.a;
    ApplyAppSettingsCoroutine applyAppSettingsCoroutine = (ApplyAppSettingsCoroutine) create;
    return applyAppSettingsCoroutine.invokeSuspend(unit);
  }
}
