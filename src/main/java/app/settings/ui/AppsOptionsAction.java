package app.settings.ui;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import app.math.LauncherUtils;
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment;

/** @noinspection unused*/
public final class AppsOptionsAction implements f8.a_2 {
    public final int id;
    public final AppsOptionsFragment fragment;

    /**
     * id picks the action run by invoke(): 0 shows an interstitial and then runs action 2, 1 opens
     * hsLibrary, and any other value opens hsAppsLibrary.
     */
    public AppsOptionsAction(AppsOptionsFragment appsOptionsFragment, int i) {
        this.id = i;
        this.fragment = appsOptionsFragment;
    }

    @Override
    public final Object invoke() {
        R7.m_2 unit = R7.m_2.a;
        AppsOptionsFragment appsOptionsFragment = this.fragment;
        switch (this.id) {
            case 0:
                n8.d_2[] properties = AppsOptionsFragment.bindingProperties;
                AdManager admobUtils = appsOptionsFragment.getAdmobUtils();
                FragmentActivity requireActivity = appsOptionsFragment.requireActivity();
                g8.h_2.d(requireActivity, "requireActivity(...)");
                // Navigation is not done here. The wrapped action 2 opens hsAppsLibrary once the
                // delayed interstitial step hands control back.
                admobUtils.showInterstitialAfterDelay(requireActivity, new AppsOptionsAction(appsOptionsFragment, 2));
                return unit;
            case 1:
                n8.d_2[] properties2 = AppsOptionsFragment.bindingProperties;
                LauncherUtils.findNavController(appsOptionsFragment).i(com.android.launcher.R.id.hsLibrary, appsOptionsFragment.toggleStyle);
                return unit;
            default:
                n8.d_2[] properties3 = AppsOptionsFragment.bindingProperties;
                LauncherUtils.findNavController(appsOptionsFragment).i(com.android.launcher.R.id.hsAppsLibrary, appsOptionsFragment.toggleStyle);
                return unit;
        }
    }
}
