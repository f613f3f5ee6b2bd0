/*
 * Acts as one shared Hilt base for several fragment variants, with the constructor's componentId
 * choosing both the layout resource and, in inject, which concrete fragment class and generated
 * component interface are used. On attach, the host context is wrapped once into
 * viewComponentManager; getContext then returns that wrapper. inject reads an AdManager from the
 * fragment's generated component and stores it in the subclass's admobUtils field. The component
 * comes from a single FragmentComponentManager, created lazily under componentLock and shared by
 * every branch. Ids 0 to 11 have their own cases, and id 12 or any unmatched id takes the default
 * branches.
 */
package app.binding;

import com.android.launcher3.settings.ui.desktop.DesktopSettingsFragment;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import com.android.launcher3.settings.ui.notification.NotificationBadgeSettingsFragment;
import app.ads.AdManager;
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment;

import app.settings.ui.AppsOptionsComponent;

import app.activity.BaseLayoutFragment;

import app.ui2.SettingHomeComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.dispatch.ComponentBinder;

import app.onboarding.ThemeComponentA;
import app.onboarding.ThemeComponentB;
import app.onboarding.ThemeComponentC;
import app.onboarding.ThemeComponentD;

import com.android.launcher3.settings.ui.applock.LockAppFragment;
import app.settings.ui.LockAppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import app.desktop.settings.DesktopSettingsComponent;

import app.launcher.tasks.EditAppListComponent;

import app.notification.NotificationBadgeComponent;

import app.theme2.ThemeSettingsComponent;

import app.weatherui.WeatherSettingsComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.launcher3.settings.ui.home.SettingHomeFragment;
import com.android.launcher3.settings.ui.weather.WeatherSettingsFragment;
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment;
import app.onboarding.IntroAdFragment;
import app.onboarding.IntroPageThreeFragment;
import app.onboarding.IntroPageTwoFragment;
import app.onboarding.IntroPageOneFragment;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;

/**
 * Implementing GeneratedComponentManager exposes generatedComponent, which inject uses to reach
 * the component interface for each variant; subclasses must be the exact fragment class that
 * inject casts to for their componentId.
 */
public abstract class HiltFragmentBase extends BaseLayoutFragment
        implements GeneratedComponentManager {

    // Layout resource used by each fragment variant
    private static int layoutId(int id) {
        // Static and reading only the argument because the constructor calls it inside super(...),
        // before the componentId field can be assigned.
        switch (id) {
            // The returned int is passed straight to BaseLayoutFragment and is not otherwise read
            // in this class.
            case 0: return 2131558528;
            case 1: return 2131558529;
            case 2: return 2131558534;
            case 3: return 2131558537;
            case 4: return 2131558531;
            case 5: return 2131558538;
            // Ids 6, 7 and 8 all return the same resource, so those three variants share one
            // layout.
            case 6: return 2131558532;
            case 7: return 2131558532;
            case 8: return 2131558532;
            case 9: return 2131558533;
            case 10: return 2131558539;
            case 11: return 2131558540;
            case 12: return 2131558542;
            // An id outside 0..12, for example 13, gets the same resource as id 0 here, while
            // getContext, onAttach, inject and generatedComponent send that same id down their
            // default branch, the one id 12 uses.
            default: return 2131558528;
        }
    }

    /**
     * Monitor for the double-checked creation of componentManager in generatedComponent and the
     * lazyComponent helpers; being final, every thread locks the same object.
     */
    public final Object componentLock = new Object();
    /**
     * Built by the first initViewManager call and kept afterwards; getContext returns it and
     * onAttach(Activity) compares its activity with a newly attached one.
     */
    public ContextWrapper viewComponentManager;
    /**
     * Fixed at construction; it selects the branch in every switch below and the resource in
     * layoutId.
     */
    public final int componentId;
    /**
     * volatile so that a thread seeing it non-null outside the lock also sees a fully constructed
     * manager; it is only written inside the synchronized block.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set together with viewComponentManager from
     * FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext returns the
     * existing wrapper even after the host context has become null, instead of returning null.
     */
    public boolean needsContextFix;

    /**
     * Subclasses pass their fixed id here, and the value decides the layout before any other state
     * exists.
     */
    public HiltFragmentBase(int componentId) {
        super(layoutId(componentId));
        // Assigned after super(...) returns, so nothing in the super constructor can see the id.
        this.componentId = componentId;
    }

    /**
     * All branches differ only in which initViewManager they call, and those helpers are
     * identical. Example: with no host context and needsContextFix false the result is null; with
     * a host context the first call creates the wrapper and every later call returns that same
     * object.
     */
    @Override
    public final Context getContext() {
        switch (componentId) {
            case 0:
                // needsContextFix stays false until some initViewManager call has run, so before
                // the first attach a null host context always yields null.
                if (super.getContext() == null && !needsContextFix) return null;
                // Creates the wrapper only while it is still null, so a getContext call never
                // replaces the wrapper built during onAttach.
                initViewManager0();
                // With needsContextFix true and a null host context, this returns the wrapper from
                // the earlier attach.
                return viewComponentManager;
            case 1:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager1();
                return viewComponentManager;
            case 2:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager2();
                return viewComponentManager;
            case 3:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager3();
                return viewComponentManager;
            case 4:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager4();
                return viewComponentManager;
            case 5:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager5();
                return viewComponentManager;
            case 6:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager6();
                return viewComponentManager;
            case 7:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager7();
                return viewComponentManager;
            case 8:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager8();
                return viewComponentManager;
            case 9:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager9();
                return viewComponentManager;
            case 10:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager10();
                return viewComponentManager;
            case 11:
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager11();
                return viewComponentManager;
            default:
                // Reached for id 12 and any id outside 0..11, matching the default branches
                // elsewhere.
                if (super.getContext() == null && !needsContextFix) return null;
                initViewManager12();
                return viewComponentManager;
        }
    }

    /**
     * super.onAttach must run first so super.getContext() is non-null when initViewManager builds
     * the wrapper, and inject runs only after the wrapper exists. Both later steps are guarded, so
     * reaching them again through either onAttach overload neither rebuilds the wrapper nor
     * repeats the injection.
     */
    @Override
    public final void onAttach(Context context) {
        switch (componentId) {
            // Same three steps in the same order for every id; only the helper name changes.
            case 0: super.onAttach(context); initViewManager0(); inject(); break;
            case 1: super.onAttach(context); initViewManager1(); inject(); break;
            case 2: super.onAttach(context); initViewManager2(); inject(); break;
            case 3: super.onAttach(context); initViewManager3(); inject(); break;
            case 4: super.onAttach(context); initViewManager4(); inject(); break;
            case 5: super.onAttach(context); initViewManager5(); inject(); break;
            case 6: super.onAttach(context); initViewManager6(); inject(); break;
            case 7: super.onAttach(context); initViewManager7(); inject(); break;
            case 8: super.onAttach(context); initViewManager8(); inject(); break;
            case 9: super.onAttach(context); initViewManager9(); inject(); break;
            case 10: super.onAttach(context); initViewManager10(); inject(); break;
            case 11: super.onAttach(context); initViewManager11(); inject(); break;
            default: super.onAttach(context); initViewManager12(); inject(); break;
        }
    }

    /**
     * Activity overload; besides the same init and inject steps, it checks that a fragment
     * attached again is attached to the same activity its wrapper was built for.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (componentId) {
            case 0: {
                super.onAttach(activity);
                // Read before initViewManager runs, so the check sees the wrapper from an earlier
                // attach rather than one made now; on the first attach it is null and the check
                // passes.
                ContextWrapper _mgr = viewComponentManager;
                // Fails with the given message when the activity found behind the existing wrapper
                // differs from the new activity; for example, the same fragment instance attached
                // to a second activity.
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Does nothing if the wrapper already exists, so after a repeat attach to the same
                // activity the original wrapper stays in use.
                initViewManager0();
                // Guarded by injected, so only the first attach performs the assignment.
                inject();
                break;
            }
            case 1: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager1();
                inject();
                break;
            }
            case 2: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager2();
                inject();
                break;
            }
            case 3: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager3();
                inject();
                break;
            }
            case 4: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager4();
                inject();
                break;
            }
            case 5: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager5();
                inject();
                break;
            }
            case 6: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager6();
                inject();
                break;
            }
            case 7: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager7();
                inject();
                break;
            }
            case 8: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager8();
                inject();
                break;
            }
            case 9: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager9();
                inject();
                break;
            }
            case 10: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager10();
                inject();
                break;
            }
            case 11: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager11();
                inject();
                break;
            }
            // Same steps for id 12 and any unmatched id.
            default: {
                super.onAttach(activity);
                ContextWrapper _mgr = viewComponentManager;
                Preconditions.checkState(
                        _mgr == null || FragmentComponentManager.findActivity(_mgr) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initViewManager12();
                inject();
                break;
            }
        }
    }

    /**
     * Identical in every branch. Each call wraps the base inflater in a fresh
     * ContextWrapper tied to this fragment, separate from viewComponentManager.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (componentId) {
            case 0: {
                // Takes the inflater the base class provides; the returned inflater is a copy of
                // it pointing at a new wrapper context, and the base inflater itself is left
                // unchanged.
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 1: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 2: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 3: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 4: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 5: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 6: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 7: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 8: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 9: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 10: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            case 11: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
            default: {
                LayoutInflater _base = getLayoutInflater(savedInstanceState);
                return _base.cloneInContext(FragmentComponentManager.createContextWrapper(_base, this));
            }
        }
    }

    /**
     * Copies the AdManager from the fragment's generated component into the subclass's admobUtils
     * field. The cast of this has to match componentId; for example componentId 2 requires a
     * LockAppFragment whose component is a LockAppComponent, otherwise a ClassCastException is
     * thrown. Cases are listed out of numeric order, and default sits in the middle, but Java
     * switch dispatch depends only on the labels, so neither changes which ids reach which branch.
     */
    public final void inject() {
        // Within this class, generatedComponent is called only from here, so the first inject is
        // where the FragmentComponentManager gets created.
        switch (componentId) {
            case 2:
                // Turns every later call into a no-op, which matters because both onAttach
                // overloads call inject.
                if (!injected) {
                    // Set before the component is fetched, so the flag is already true while the
                    // lookup runs.
                    injected = true;
                    // The component object is cast both to the variant's interface and to
                    // ComponentBinder, whose component field holds adManagerProvider.
                    LockAppComponent component = (LockAppComponent) generatedComponent();
                    ((LockAppFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                // Every case returns, so no branch falls through into the next label.
                return;
            case 0:
                if (!injected) {
                    injected = true;
                    // Id 0 pairs AppLibraryComponent with AppLibrarySettingFragment; id 1 below
                    // pairs AppsOptionsComponent with AppsOptionsFragment.
                    AppLibraryComponent component = (AppLibraryComponent) generatedComponent();
                    ((AppLibrarySettingFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    DesktopSettingsComponent component = (DesktopSettingsComponent) generatedComponent();
                    ((DesktopSettingsFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            case 11:
                if (!injected) {
                    injected = true;
                    ThemeSettingsComponent component = (ThemeSettingsComponent) generatedComponent();
                    ((ThemeSettingsFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            case 10:
                if (!injected) {
                    injected = true;
                    NotificationBadgeComponent component = (NotificationBadgeComponent) generatedComponent();
                    ((NotificationBadgeSettingsFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    SettingHomeComponent component = (SettingHomeComponent) generatedComponent();
                    ((SettingHomeFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            case 4:
                if (!injected) {
                    injected = true;
                    EditAppListComponent component = (EditAppListComponent) generatedComponent();
                    ((EditAppListFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    AppsOptionsComponent component = (AppsOptionsComponent) generatedComponent();
                    ((AppsOptionsFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            // Reached for id 12 and for any id outside 0..11. This fragment must then be a
            // WeatherSettingsFragment.
            // Reached for id 12 and for any id outside 0..11. This fragment must then be a
            // WeatherSettingsFragment.
            default:
                // Same guard as the numbered branches: the lookup and assignment happen only on
                // the first call.
                if (!injected) {
                    injected = true;
                    WeatherSettingsComponent component = (WeatherSettingsComponent) generatedComponent();
                    ((WeatherSettingsFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            // Ids 6 to 9 pair ThemeComponentA, B, C and D with IntroPageOneFragment,
            // IntroPageTwoFragment, IntroPageThreeFragment and IntroAdFragment, in that order.
            case 6:
                if (!injected) {
                    injected = true;
                    ThemeComponentA component = (ThemeComponentA) generatedComponent();
                    ((IntroPageOneFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            case 7:
                if (!injected) {
                    injected = true;
                    ThemeComponentB component = (ThemeComponentB) generatedComponent();
                    ((IntroPageTwoFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            case 8:
                if (!injected) {
                    injected = true;
                    ThemeComponentC component = (ThemeComponentC) generatedComponent();
                    ((IntroPageThreeFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
            case 9:
                if (!injected) {
                    injected = true;
                    ThemeComponentD component = (ThemeComponentD) generatedComponent();
                    ((IntroAdFragment) this).admobUtils =
                            (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
                }
                return;
        }
    }

    /**
     * Every branch gives the same result, either inline or through a lazyComponent helper: one
     * FragmentComponentManager is created and then asked for its component on each call.
     */
    @Override
    public final Object generatedComponent() {
        switch (componentId) {
            case 0:
                // The unlocked first check lets the common case, where the manager already exists,
                // skip synchronization.
                if (componentManager == null) {
                    synchronized (componentLock) {
                        // Rechecked under the lock because another thread may have created the
                        // manager between the first check and acquiring componentLock; without it
                        // two managers could be built.
                        if (componentManager == null) {
                            // Constructed with this fragment; the write to the volatile field
                            // publishes it to other threads.
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                // Non-null at this point, because the field only ever goes from null to a manager.
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 2:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            // Ids 3 to 11 each delegate to one of lazyComponent1 to lazyComponent9, which run the
            // same double-checked creation as the inline branches.
            case 3:
                return lazyComponent1();
            case 4:
                return lazyComponent2();
            case 5:
                return lazyComponent3();
            case 6:
                return lazyComponent4();
            case 7:
                return lazyComponent5();
            case 8:
                return lazyComponent6();
            case 9:
                return lazyComponent7();
            case 10:
                return lazyComponent8();
            case 11:
                return lazyComponent9();
            // Id 12 and any other id use the inline form, as ids 0 to 2 do.
            default:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    /**
     * Same double-checked creation as in generatedComponent; all nine helpers share
     * componentManager and componentLock, so whichever path runs first creates the only manager
     * for this instance.
     */
    private final Object lazyComponent1() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object lazyComponent2() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object lazyComponent3() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object lazyComponent4() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object lazyComponent5() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object lazyComponent6() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object lazyComponent7() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object lazyComponent8() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private final Object lazyComponent9() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds viewComponentManager from the host context on the first call only; all the
     * initViewManager methods have identical bodies, and the number in the name just matches the
     * branch that calls it.
     */
    public void initViewManager0() {
        // The null check keeps the wrapper stable, so later calls from getContext and both
        // onAttach overloads leave the wrapper and needsContextFix unchanged.
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, together with the wrapper and from the same host context; getContext
            // reads it to decide whether a missing host context yields null.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager1() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager2() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager3() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager4() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager5() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager6() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager7() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager8() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager9() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager10() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initViewManager11() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called from the default branches, so it serves id 12 and any unmatched id.
     */
    public void initViewManager12() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Starts false for each instance and is set true by the first inject call; nothing in this
     * class resets it, so inject here never assigns admobUtils a second time.
     */
    public boolean injected = false;
}
