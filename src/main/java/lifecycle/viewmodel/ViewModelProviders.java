/*
 * Builds an EventViewHolder from a lifecycle owner and that owner's view model store.
 */
package lifecycle.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelProviders {
    public static EventViewHolder createProvider(LifecycleOwner owner) {
        // The owner must also be a ViewModelStoreOwner, or this cast throws ClassCastException.
        return new EventViewHolder(owner, ((ViewModelStoreOwner)owner).getViewModelStore());
    }
}
