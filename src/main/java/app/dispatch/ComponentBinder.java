/*
 * Fragment-level Hilt component that keeps the root component and its parent activity component.
 * One object stands behind every fragment component interface listed on the class. It answers
 * view-model factory requests by asking that parent. WeatherDetailInjector's fragment builder
 * creates it.
 */
package app.dispatch;

import app.desktop.settings.DesktopSettingsComponent;
import app.pages.PageFragmentComponent;
import app.panels.PanelEditComponent;
import app.panels.PanelListComponent;
import app.settings.ui.AppsOptionsComponent;
import app.settings.ui.LockAppComponent;
import app.launcher.tasks.EditAppListComponent;
import app.ui2.SettingDetailComponent;
import app.ui2.SettingHomeComponent;
import app.ui2.SettingListComponent;
import app.notification.NotificationBadgeComponent;
import app.theme2.ThemeSettingsComponent;
import app.weatherui.WeatherSettingsComponent;

/**
 * Because one object implements all of these interfaces, the same instance serves as any of the
 * listed fragment components.
 */
public final class ComponentBinder implements  
    PageFragmentComponent,AppsOptionsComponent,LockAppComponent,DesktopSettingsComponent,
    EditAppListComponent,PanelListComponent, PanelEditComponent,
    SettingListComponent, SettingDetailComponent,
    SettingHomeComponent,
    app.onboarding.ThemeComponentA,
    app.onboarding.ThemeComponentB,
    app.onboarding.ThemeComponentC,
    app.onboarding.ThemeComponentD,
    NotificationBadgeComponent,
    ThemeSettingsComponent,
    WeatherSettingsComponent,
    app.binding.AppLibraryComponent,
    app.tornedor.HiddenAppsComponent,
    app.tornedor.ShortcutBlacklistComponent,
    app.ui2.ConfirmDialogComponent,
    app.ui2.RateDialogComponent,

    dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final RootComponent component;

    /**
     * The activity component that built this one; fragment view-model factories come from it.
     */
    public final WeatherDetailInjector parent;

    public  ComponentBinder(RootComponent component, WeatherDetailInjector parent) {
        this.component = component;
        this.parent = parent;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call asks the parent again, and the parent builds a new factory every time.
        return parent.getHiltInternalFactoryFactory();
    }


}
