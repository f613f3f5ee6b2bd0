/*
 * Creates view models for a ViewModelProvider based on an integer type fixed at construction, and
 * ignores the requested class.
 */
package lifecycle.viewmodel;

import D0.t_2;

import androidx.fragment.app.FragmentManagerViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    // Selects which view model this factory creates.
    public final int factoryType;

    public ViewModelFactory(int factoryType) {
        this.factoryType = factoryType;
    }

    @Override
    public final ViewModel create(Class cls) {
        // Type 0 gives ClearableViewModel and 1 gives t_2. Every other value, negatives included,
        // gives a FragmentManagerViewModel built with true.
        switch (this.factoryType) {
            case 0:
                return new ClearableViewModel();
            case 1:
                return new t_2();
            default:
                return new FragmentManagerViewModel(true);
        }
    }
}
