/*
 * Click handler for the theme settings screen whose action is fixed by mode: 0 navigates up from
 * the fragment, 1 calls applyDarkMode(false), and any other value calls applyDarkMode(true).
 */
package app.theme2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;

public final class ThemeClickListener implements View.OnClickListener {

    public final int mode;
    public final ThemeSettingsFragment fragment;

    public ThemeClickListener(ThemeSettingsFragment themeSettingsFragment, int mode) {
        this.mode = mode;
        this.fragment = themeSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1:
                fragment.applyDarkMode(false);
                return;
            default:
                fragment.applyDarkMode(true);
                return;
        }
    }

}
