package app.ui2;

import app.ads.AdManager;
import app.dispatch.ComponentBinder;

/**
 * The ConfirmDialogFragment case of HiltBaseFragment.inject(), moved out unchanged with its variant, until
 * ConfirmDialogFragment is in the build; it then moves back into HiltBaseFragment.inject().
 */
public abstract class HiltBaseFragmentPending extends HiltBaseFragment {

    public HiltBaseFragmentPending(int variant) {
        super(variant);
    }

    public final void injectPending() {
        ConfirmDialogComponent composition;
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // For variant 0 the component must be a ConfirmDialogComponent with a ComponentBinder.
                    composition = (ConfirmDialogComponent) this.generatedComponent();
                    ((ConfirmDialogFragment) this).admobUtils = (AdManager) ((ComponentBinder) composition).component.adManagerProvider.get();
                }
                return;
        }
    }
}
