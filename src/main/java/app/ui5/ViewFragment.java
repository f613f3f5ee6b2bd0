package app.ui5;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Binds the fragment's view on first read and keeps the binding until that view is destroyed,
 * so a new view gets a new binding.
 */
public final class ViewFragment<T> implements ReadOnlyProperty<Fragment, T> {
    public final Fragment fragment;
    public final Function1<View, T> viewBindingFactory;
    public T binding;

    public ViewFragment(Fragment fragment, Function1<View, T> viewBindingFactory) {
        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;
        // Follows each view lifecycle of the fragment, which clears binding on its onDestroy.
        fragment.getLifecycle().addObserver(new ViewLifecycleRegistration(this));
    }

    /**
     * Must be read while the fragment has a view; reading after the view is destroyed throws.
     */
    @Override // kotlin.properties.ReadOnlyProperty
    public final T getValue(Fragment thisRef, KProperty<?> property) {
        T current = this.binding;
        if (current != null) {
            return current;
        }
        Lifecycle lifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
        }
        T created = this.viewBindingFactory.invoke(thisRef.requireView());
        this.binding = created;
        return created;
    }
}
