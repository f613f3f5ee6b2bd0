/*
 * Deferred action whose taskId selects the job and fixes the types of target and payload, which
 * each case casts. The jobs are loading app-open and banner ads, stamping an AdManager's load time
 * before a follow-up, leaving the splash screen, opening the theme picker, taking code-input
 * digits, and saving widget column spans. Every branch returns Unit, so the action can be passed
 * wherever a Function0 is expected.
 */
package app.ads;

import app.ads3.BannerView;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import app.util.DeviceStatus;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import app.callbacks.PairCallback;
import app.theme2.ThemeDialogFragment;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import kotlin.reflect.KProperty;
import ui.binding.ThemeSettingsBinding;
import android.os.SystemClock;
import app.codeinput.CodeInputView;
import app.dialogs.DialogHelper;
import app.launcher.tasks.TaskRunnable;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.widgets.ColumnPresets;
import app.widgets.FinishActivityAction;
import app.widgets.WidgetItem;
import com.android.launcher3.Launcher;
import com.android.launcher3.settings.ui.splash.SplashView;
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Iterator;

public final class DeferredAction implements Function0 {
    public final int taskId;
    public final Object target;
    public final Object payload;

    public DeferredAction(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.taskId) {
            case 0:
                // The target must be a Context and the payload an AppOpenAdManager. The request
                // carries only the ad unit id.
                String appOpenAdUnitId = ((Context) target).getString(2132017599);
                AdRequest loadAdRequest = new AdRequest.Builder(appOpenAdUnitId).build();
                AppOpenAdManager openAdListener = (AppOpenAdManager) payload;
                // The app-open request goes to the SDK loader, with the manager's load callback.
                AppOpenAd.load(loadAdRequest, new AppOpenLoadCallback(openAdListener));
                return unit;
            case 1:
                // Target is an AdManager and payload a Function0; the time is stored before the
                // follow-up runs, so the follow-up already sees the new lastLoadTime.
                long now = DeviceStatus.currentTimeMillis();
                ((AdManager) target).lastLoadTime = now;
                Function0 onComplete = (Function0) payload;
                onComplete.invoke();
                return unit;
            case 2:
                // Payload is the ad unit id, and the request always asks for the standard BANNER
                // size.
                AdSize adSize = AdSize.BANNER;
                String adUnitId = (String) payload;
                BannerAdRequest bannerInfo = new BannerAdRequest.Builder(adUnitId, adSize).build();
                BannerView bannerView = (BannerView) target;
                // The view's own loadAd runs first, then the SDK load, whose result goes to a
                // BannerLoadCallback for the same view.
                bannerView.loadAd();
                BannerAd.load(bannerInfo, new BannerLoadCallback(bannerView));
                return unit;
            case 4:
                Class launcherActivityClass = (Class) payload;
                SplashView splashView = (SplashView) target;
                // The payload class is launched from the splash activity, which then finishes so
                // that Back does not return to it.
                splashView.startActivity(new Intent(splashView, launcherActivityClass));
                splashView.finish();
                return unit;
            case 5:
                KProperty[] themeProperties = ThemeSettingsFragment.delegatedProperties;
                ThemeSettingsFragment fragment = (ThemeSettingsFragment) target;
                Context fragmentContext = fragment.requireContext();
                ArrayList options = fragment.loadThemeItems();
                ThemeSettingsBinding binding = (ThemeSettingsBinding) payload;
                // The theme picker gets the items from loadThemeItems and a PairCallback built
                // from the binding and the fragment; it is shown on the child fragment manager
                // with no tag.
                PairCallback optionCallback = new PairCallback(binding, 1, fragment);
                new ThemeDialogFragment(fragmentContext, options, optionCallback).show(fragment.getChildFragmentManager(), null);
                return unit;
            case 7:
                CodeInputView codeView = (CodeInputView) target;
                // Remaining lockout is clamped at zero. While it is positive, the message shows
                // whole seconds rounded up: 2500 ms left gives (2500 + 999) / 1000 = 3, and 1 ms
                // gives 1.
                long remainingLockMs = DialogHelper.lockedUntil - SystemClock.elapsedRealtime();
                if (remainingLockMs < 0L) {
                    remainingLockMs = 0L;
                }
                if (remainingLockMs > 0L) {
                    codeView.showMessage(codeView.getContext().getString(2132017245, Long.valueOf((remainingLockMs + 999) / 1000)), true);
                } else {
                    StringBuilder digits = codeView.enteredDigits;
                    // At most six digits are kept; once the code is full, further digits are
                    // ignored.
                    if (digits.length() < 6) {
                        String digit = (String) payload;
                        digits.append(digit);
                        codeView.refreshDigits();
                        if (digits.length() == 6) {
                            String input = digits.toString();
                            // The sixth digit posts the full code to a TaskRunnable with id 18 on
                            // the view's handler after 120 ms; the digit display has already been
                            // refreshed by then.
                            codeView.handler.postDelayed(new TaskRunnable(codeView, 18, input), 120L);
                        }
                    }
                }
                return unit;
            // Any id without its own case, including 3 and 6, lands here; target must be a
            // WidgetSettingActivity and payload a list of WidgetItem.
            default:
                int widgetFlags = WidgetSettingActivity.defaultFlags;
                WidgetSettingActivity targetActivity = (WidgetSettingActivity) target;
                Context context = targetActivity.getApplicationContext();
                ArrayList widgetList = ColumnPresets.pendingItems;
                ArrayList arrayList = new ArrayList();
                // Only each item's spanCount is kept, in list order, so items with spans 2 and 4
                // are saved as the JSON text [2,4].
                Iterator it = ((ArrayList) payload).iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(((WidgetItem) it.next()).spanCount));
                }
                LauncherPrefs launcherPrefs = (LauncherPrefs) ThemeUtils.getPrefs(context);
                String json = new Gson().toJson(arrayList);
                launcherPrefs.putString2("com.android.launcher3.KEY_WIDGET_ITEM", json);
                // The live widget page is reloaded only when this app is the default launcher.
                if (ThemeUtils.isDefaultLauncher(context)) {
                    Launcher.getLauncher(context).widgetPageView.reloadItems();
                }
                // The prefs are written before the ad step, and the activity finishes through
                // showInterstitialAfterDelay's follow-up action.
                targetActivity.getAdmobUtils().showInterstitialAfterDelay(targetActivity, new FinishActivityAction(targetActivity, 1));
                return unit;
        }
    }
}
