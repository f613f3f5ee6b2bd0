/*
 * Holds a single AppLibrarySettingFragment reference in a final field that is set once by the
 * constructor.
 */
package app.binding;

import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment;

public final class FragmentHolder {
    public final AppLibrarySettingFragment fragment;

    public FragmentHolder(AppLibrarySettingFragment appLibrarySettingFragment) {
        this.fragment = appLibrarySettingFragment;
    }
}
