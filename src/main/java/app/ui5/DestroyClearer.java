/*
 * When the view lifecycle it watches reaches destroy, drops the fragment's binding so the
 * destroyed view hierarchy is no longer held through it. ViewLifecycleObserver adds one of these
 * to each new view lifecycle.
 */
package app.ui5;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DestroyClearer implements DefaultLifecycleObserver {
    public final ViewFragment fragment;

    public DestroyClearer(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.fragment.binding = null;
    }
}
