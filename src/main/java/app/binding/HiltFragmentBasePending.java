package app.binding;

import app.ads.AdManager;
import app.dispatch.ComponentBinder;
import app.desktop.settings.DesktopSettingsComponent;
import app.notification.NotificationBadgeComponent;
import app.onboarding.ThemeComponentA;
import app.onboarding.ThemeComponentB;
import app.onboarding.ThemeComponentC;
import app.onboarding.ThemeComponentD;
import app.settings.ui.AppsOptionsComponent;
import app.settings.ui.LockAppComponent;
import app.theme2.ThemeSettingsComponent;
import app.weatherui.WeatherSettingsComponent;

import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment;
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment;
import com.android.launcher3.settings.ui.applock.LockAppFragment;
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment;
import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment;

/**
 * Own cases of HiltFragmentBase.inject(), moved out unchanged with the same component ids, whose
 * fragments are not written or not in the build yet. When a fragment compiles, its case moves back
 * into HiltFragmentBase.inject().
 */
public abstract class HiltFragmentBasePending extends HiltFragmentBase {

    public HiltFragmentBasePending(int componentId) {
        super(componentId);
    }

    public final void injectPending() {
        switch (componentId) {
            case 0:
                // The flag is set before the lookup. If the lookup or a cast throws, later calls
                // still skip, and admobUtils stays unset.
                if (!injected) {
                    injected = true;
                    // generatedComponent() creates componentManager on first use, so this is the
                    // first point where the manager may be built.
                    AppLibraryComponent component = (AppLibraryComponent) generatedComponent();
                    ((AppLibrarySettingFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
                if (!injected) {
                    injected = true;
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
                if (!injected) {
                    injected = true;
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
                if (!injected) {
                    injected = true;
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
                if (!injected) {
                    injected = true;
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
                if (!injected) {
                    injected = true;
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
        }
    }
}
