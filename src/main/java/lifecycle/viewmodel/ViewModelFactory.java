package lifecycle.viewmodel;

import D0.t_2;

import androidx.fragment.app.FragmentManagerViewModel;

import z0.b0_2;
import z0.d0_2;

public final class ViewModelFactory implements d0_2 {
    // Selects which view model this factory creates.
    public final int factoryType;

    public ViewModelFactory(int factoryType) {
        this.factoryType = factoryType;
    }

    @Override
    public final b0_2 a(Class cls) {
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
