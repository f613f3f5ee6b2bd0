/*
 * Links the binding cleanup to the host fragment's own lifecycle: on create it starts watching the
 * fragment's view-lifecycle-owner LiveData with a ViewLifecycleObserver, and on destroy it stops.
 * observeForever has no owner that would remove it automatically, so the removeObserver call in
 * onDestroy keeps the observer from outliving the fragment.
 */
package app.ui5;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ViewLifecycleRegistration implements DefaultLifecycleObserver {
    public final ViewFragment fragment;
    public final ViewLifecycleObserver observer;

    public ViewLifecycleRegistration(ViewFragment viewFragment) {
        this.fragment = viewFragment;
        this.observer = new ViewLifecycleObserver(viewFragment);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        this.fragment.fragment.getViewLifecycleOwnerLiveData().observeForever(this.observer);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.fragment.fragment.getViewLifecycleOwnerLiveData().removeObserver(this.observer);
    }
}
