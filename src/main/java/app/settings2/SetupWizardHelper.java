/*
 * Carries the SetupWizardActivity that setup fragments use to request permissions, change steps
 * and finish.
 */
package app.settings2;

import com.android.launcher3.settings.ui.legacy.SetupWizardActivity;

public final class SetupWizardHelper {
    public final SetupWizardActivity activity;

    public SetupWizardHelper(SetupWizardActivity setupWizardActivity) {
        this.activity = setupWizardActivity;
    }
}
