/*
 * Provides Hilt injection for the shortcut blacklist fragment. It lazily creates one
 * FragmentComponentManager, wraps the host context so that lookups through the fragment reach the
 * generated component, and on attach copies an AdManager from that component into the
 * ShortcutBlacklistFragment subclass. getContext returns null until a base context exists, and the
 * wrapper made on first need is reused afterwards.
 */
package app.tornedor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseLayoutFragment;
import app.ads.AdManager;
import app.dispatch.ComponentBinder;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.android.launcher3.settings.ui.hideapp.ShortcutBlacklistFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

public abstract class ShortcutBlacklistFragmentBase extends BaseLayoutFragment implements GeneratedComponentManager {
    /**
     * Built once from the base context and then kept; getContext returns this wrapper rather than
     * the plain base context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in getOrCreateComponentManager sees a fully
     * published manager; the field is only written under componentManagerLock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set together with componentContext. While it is false, getContext returns null after the
     * base context is gone instead of returning the old wrapper.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject to a single AdManager lookup even though both onAttach overloads call it.
     */
    private boolean injected = false;

    public ShortcutBlacklistFragmentBase() {
        super(2131558536); // layout resource of the fragment
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build this fragment's view models and falls back to the factory the superclass
        // would have returned.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Only a call made while componentContext is null does anything; later calls keep the
        // first wrapper and flag, even after reattachment.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // Double-checked locking: the outer check avoids the lock in the usual case, and the inner
        // check stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast of this to ShortcutBlacklistFragment below means only that concrete
            // subclass can be injected; any other subclass fails with ClassCastException.
            ShortcutBlacklistComponent component = (ShortcutBlacklistComponent) generatedComponent();
            ((ShortcutBlacklistFragment) this).admobUtils = (AdManager) ((ComponentBinder) component).component.adManagerProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the two calls below usually repeat work done there; the null and injected
        // checks turn them into no-ops.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if a wrapper already exists for another activity, which
        // happens when the same instance is attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = getLayoutInflater(bundle);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views reach
        // the fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
