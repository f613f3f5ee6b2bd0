/*
 * Runs one of two settings actions as a no-argument Kotlin callback, chosen by the action code
 * fixed at construction. Code 0 flips the animated-clock toggle in the fragment's binding and
 * saves its new state under pref_animatedClockIcon. Any other code opens the system exact-alarm
 * request screen on API 31 and above. Every path returns Unit.
 */
package app.desktop.settings;

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;

import android.content.Intent;
import android.os.Build;

import asynctask.GlassView;

import com.android.launcher3.settings.ui.desktop.DesktopSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClockAnimationAction
  implements Function0
{
  public final int action;
  public final DesktopSettingsFragment fragment;

  public ClockAnimationAction(DesktopSettingsFragment paramDesktopSettingsFragment, int paramInt)
  {
    action = paramInt;
    fragment = paramDesktopSettingsFragment;
  }

  @Override
  public final Object invoke()
  {
    Object localObject = Unit.INSTANCE;
    switch (action)
    {
      default:
        // Below API 31 this branch does nothing, and the callback still returns Unit.
        if (Build.VERSION.SDK_INT >= 31)
        {
          Intent localIntent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
          localIntent.addFlags(268435456);
          fragment.requireContext().startActivity(localIntent);
        }
        break;
    	case 0:
	        // The toggle is flipped before its state is read back, so the saved preference and the
	        // message check below both see the new value.
	        fragment.getBinding().animatedClockToggle.setChecked(!fragment.getBinding().animatedClockToggle.isChecked());
	        LauncherPrefsBase prefs = ThemeUtils.getPrefs(fragment.requireContext());
	        boolean isChecked = fragment.getBinding().animatedClockToggle.isChecked();
	        ((LauncherPrefs)prefs).sharedPreferences.edit().putBoolean("pref_animatedClockIcon", isChecked).apply();
	        // The confirmation message is shown only when the feature has just been turned on.
	        if (fragment.getBinding().animatedClockToggle.isChecked())
	            GlassView.showMessage(fragment.requireContext(), fragment.getResources().getString(2132017691));
    }
    return localObject;
  }
}
