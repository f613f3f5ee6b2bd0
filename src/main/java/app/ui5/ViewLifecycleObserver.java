/*
 * Takes each new view lifecycle owner of the fragment and adds a DestroyClearer to it, so the
 * binding is cleared whenever that view is destroyed. Null values, posted while the fragment has
 * no view, are ignored.
 */
package app.ui5;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class ViewLifecycleObserver implements Observer {
    public final ViewFragment fragment;

    public ViewLifecycleObserver(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
        if (lifecycleOwner == null) {
            return;
        }
        lifecycleOwner.getLifecycle().addObserver(new DestroyClearer(this.fragment));
    }
}
