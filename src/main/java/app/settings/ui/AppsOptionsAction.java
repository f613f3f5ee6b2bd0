/*
 * Runs one of three fragment actions chosen by id and returns Unit in every case. Id 0 shows an
 * interstitial ad after a delay and chains a new instance with id 2 as its continuation, id 1
 * opens the hsLibrary destination, and any other id opens hsAppsLibrary. Both navigations pass the
 * fragment's toggleStyle as navigation options.
 */
package app.settings.ui;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import androidx.navigation.fragment.NavHostFragment;
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment;

/** @noinspection unused*/
public final class AppsOptionsAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final AppsOptionsFragment fragment;

    public AppsOptionsAction(AppsOptionsFragment appsOptionsFragment, int i) {
        this.id = i;
        this.fragment = appsOptionsFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppsOptionsFragment appsOptionsFragment = this.fragment;
        switch (this.id) {
            case 0:
                kotlin.reflect.KProperty[] properties = AppsOptionsFragment.bindingProperties;
                AdManager admobUtils = appsOptionsFragment.getAdmobUtils();
                FragmentActivity requireActivity = appsOptionsFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The ad call receives the continuation, so reaching hsAppsLibrary from id 0
                // depends on AdManager invoking it.
                admobUtils.showInterstitialAfterDelay(requireActivity, new AppsOptionsAction(appsOptionsFragment, 2));
                return unit;
            case 1:
                kotlin.reflect.KProperty[] properties2 = AppsOptionsFragment.bindingProperties;
                NavHostFragment.findNavController(appsOptionsFragment).navigate(com.android.launcher.R.id.hsLibrary, null, appsOptionsFragment.toggleStyle);
                return unit;
            // Reached for id 2 and for any id other than 0 or 1.
            default:
                kotlin.reflect.KProperty[] properties3 = AppsOptionsFragment.bindingProperties;
                NavHostFragment.findNavController(appsOptionsFragment).navigate(com.android.launcher.R.id.hsAppsLibrary, null, appsOptionsFragment.toggleStyle);
                return unit;
        }
    }
}
