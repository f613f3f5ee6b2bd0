/*
 * Hilt base for two dialog fragments selected by variant: 0 injects a ConfirmDialogFragment, and
 * any other value injects a RateDialogFragment. On attach, it wraps the host context in a Hilt
 * context wrapper and then injects the subclass's AdManager from the generated component.
 * getContext returns this wrapper, and onGetLayoutInflater wraps inflaters the same way. In every
 * method the two switch branches do the same work, except that inject casts to a different
 * component and fragment type. super.onAttach must run before the wrapper is built, because
 * building it reads super.getContext().
 */
package app.ui2;

import app.activity.BaseDialogFragment;
import app.ads.AdManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.dispatch.ComponentBinder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; lock guards that creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    public boolean injected;
    public ContextWrapper componentContext;
    public boolean hasComponentContext;
    public final int variant;

    public HiltBaseFragment(int variant) {
        // Variant 1 selects layout 2131558535, and every other value 2131558530.
        super(variant == 1 ? 2131558535 : 2131558530);
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                // The unsynchronized check skips the lock once the manager exists, and the second
                // check inside stops two threads from both creating one.
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                return this.componentManager.generatedComponent();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }

                return this.componentManager.generatedComponent();
        }

    }

    @Override
    public final Context getContext() {
        switch (this.variant) {
            case 0:
                // Before attach, with no host context and no wrapper flag, this returns null like
                // a plain fragment. If attach set hasComponentContext, the existing wrapper is
                // still returned after the host context goes away.
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                initContext();
                return this.componentContext;
            default:
                if (super.getContext() == null && !this.hasComponentContext) {
                    return null;
                }
                initContextLegacy();
                return this.componentContext;
        }

    }

    public final void inject() {
        ConfirmDialogComponent composition;
        switch (this.variant) {
            case 0:
                // The injected flag makes injection run once per instance, so repeated onAttach
                // calls do not re-inject.
                if (!this.injected) {
                    this.injected = true;
                    // For variant 0 the component must be a ConfirmDialogComponent with a ComponentBinder.
                    composition = (ConfirmDialogComponent) this.generatedComponent();
                    ((ConfirmDialogFragment) this).admobUtils = (AdManager) ((ComponentBinder) composition).component.adManagerProvider.get();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Any non-zero variant assumes a RateDialogFragment with a
                    // RateDialogComponent; any other class throws ClassCastException.
                    RateDialogComponent eventViewHolder = (RateDialogComponent) this.generatedComponent();
                    ((RateDialogFragment) this).admobUtils = (AdManager) ((ComponentBinder) eventViewHolder).component.adManagerProvider.get();
                }
                return;
        }

    }

    /**
     * The wrapper is built once; later attaches keep the first one. hasComponentContext comes from
     * FragmentGetContextFix.isFragmentGetContextFixDisabled.
     */
    public void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * Same steps as initContext; the non-zero variants call this one.
     */
    public void initContextLegacy() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        switch (this.variant) {
            case 0:
                // super.onAttach runs first so super.getContext() is set before the wrapper is
                // built. Injection comes last because it reads the generated component.
                super.onAttach(context);
                this.initContext();
                this.inject();
                break;
            default:
                super.onAttach(context);
                this.initContextLegacy();
                this.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutinflater;
        switch (this.variant) {
            case 0:
                layoutinflater = super.onGetLayoutInflater(savedInstanceState);
                // Views inflated through the returned inflater get a context that
                // FragmentComponentManager wraps for this fragment.
                return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
            default:
                layoutinflater = super.onGetLayoutInflater(savedInstanceState);
                return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.variant) {
            case 0:
                super.onAttach(activity);
                ContextWrapper componentContext = this.componentContext;
                // If a wrapper exists from an earlier attach, the new activity must be the one it
                // wraps, because the wrapper is never rebuilt. A different activity fails
                // checkState.
                Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.initContext();
                this.inject();
                break;
            default:
                super.onAttach(activity);
                componentContext = this.componentContext;
                Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.initContextLegacy();
                this.inject();
        }

    }
}
