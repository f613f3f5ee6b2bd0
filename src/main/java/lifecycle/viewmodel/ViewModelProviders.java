package lifecycle.viewmodel;

import z0.g0;
import z0.v_2;

public abstract class ViewModelProviders {
    public static EventViewHolder createProvider(v_2 owner) {
        return new EventViewHolder(owner, ((g0)owner).getViewModelStore());
    }
}
