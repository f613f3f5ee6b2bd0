/*
 * Handles clicks on the desktop settings screen by an action code set at construction. Code 0
 * navigates back. Codes 1 to 3 flip a toggle in the fragment's binding and save its new state as a
 * boolean preference. Code 4 flips the navigation-bar toggle and hands its state to
 * LauncherPrefs.setHideNavigationBar. Code 5 calls setNumRows(true), and every other code calls
 * setNumRows(false).
 */
package app.desktop.settings;

import android.view.View;

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;

import com.android.launcher3.settings.ui.desktop.DesktopSettingsFragment;

public final class SettingsClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 5 fall to the default branch rather than
     * raising an error.
     */
    public final int action;

    public final DesktopSettingsFragment fragment;

    public SettingsClickListener(DesktopSettingsFragment desktopSettingsFragment, int action) {
        this.action = action;
        this.fragment = desktopSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Leaves the settings screen by popping the fragment's navigation back stack.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
                return;
            case 1:
                // Each toggle case flips the view first and reads it back, so the saved value
                // matches the toggle's new state.
                fragment.getBinding().liquidGlassToggle.setChecked(!fragment.getBinding().liquidGlassToggle.isChecked());
                LauncherPrefsBase z = ThemeUtils.getPrefs(fragment.requireContext());
                boolean isChecked = fragment.getBinding().liquidGlassToggle.isChecked();
                ((LauncherPrefs) z).sharedPreferences.edit().putBoolean("pref_liquidGlass", isChecked).apply();
                return;
            case 2:
                fragment.getBinding().iphone8StyleToggle.setChecked(!fragment.getBinding().iphone8StyleToggle.isChecked());
                LauncherPrefsBase z2 = ThemeUtils.getPrefs(fragment.requireContext());
                boolean isChecked2 = fragment.getBinding().iphone8StyleToggle.isChecked();
                ((LauncherPrefs) z2).sharedPreferences.edit().putBoolean("pref_iphone8Style", isChecked2).apply();
                return;
            case 3:
                fragment.getBinding().autoRearrangeToggle.setChecked(!fragment.getBinding().autoRearrangeToggle.isChecked());
                LauncherPrefsBase z3 = ThemeUtils.getPrefs(fragment.requireContext());
                boolean isChecked3 = fragment.getBinding().autoRearrangeToggle.isChecked();
                ((LauncherPrefs) z3).sharedPreferences.edit().putBoolean("pref_autoRearrange", isChecked3).apply();
                return;
            case 4:
                fragment.getBinding().hideNavigationBarToggle.setChecked(!fragment.getBinding().hideNavigationBarToggle.isChecked());
                LauncherPrefsBase z4 = ThemeUtils.getPrefs(fragment.requireContext());
                boolean isChecked4 = fragment.getBinding().hideNavigationBarToggle.isChecked();
                ((LauncherPrefs) z4).setHideNavigationBar(isChecked4);
                return;
            case 5:
                fragment.setNumRows(true);
                return;
            default:
                // Any code other than 0 to 5, including negative ones, reaches this call with
                // false.
                fragment.setNumRows(false);
                return;
        }
    }
}
