package app.ads;

import app.adconfig.AdLoadRequest;
import app.ads2.AdConstants;
import app.ads2.AdUtils2;
import app.ads2.EmptyFlowHolder;
import app.ads2.FactoryHolder;
import app.ads3.BannerResponse;
import app.ads3.BannerSize;
import app.ads3.BannerView;
import kotlin.collections.CollectionsKt;
import app.codeinput.CodeInputView;
import app.core2.ObjectHolder;
import app.util.DeviceStatus;
import app.dialogs.DialogHelper;
import app.dispatch.ThemeUtils;
import kotlin.jvm.functions.Function0;
import app.jobs.TaskJob;
import com.google.gson.Gson;
import app.launcher.tasks.TaskRunnable;
import app.prefs.LauncherPrefs;
import app.profileinstaller.ProfileInstallerAdapter;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import app.theme.ThemeOptionCallback;
import app.theme2.ThemeDialogFragment;
import app.wallpaper.SetWallpaperDialogFragment;
import app.wallpaper.WallpaperFragmentAction;
import app.widgets.ColumnPresets;
import app.widgets.FinishActivityAction;
import app.widgets.WidgetItem;

import dramerex.bq;
import dramerex.cm1;
import dramerex.do0;
import dramerex.e63;
import dramerex.fz;
import dramerex.hg1;
import dramerex.j53;
import dramerex.kz;
import dramerex.md0;
import dramerex.nk;
import dramerex.pd1;
import dramerex.qo;
import dramerex.sk;
import dramerex.vf0;
import dramerex.vh1;
import dramerex.zx2;
import dramerex.zz0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.CompoundButton;

import com.android.launcher3.Launcher;
import com.android.launcher3.settings.ui.splash.SplashView;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import com.android.launcher3.settings.ui.wallpaper.SetWallpaperSettingsFragment;
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;

import ui.binding.ThemeSettingsBinding;
import ui.binding.WallpaperBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The work is selected by taskId. target and payload are cast differently in each case, so a
 * mismatched pair throws ClassCastException.
 */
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
                // carries only the ad unit id and empty collections.
                String appOpenAdUnitId = ((Context) target).getString(2132017599);
                LinkedHashSet mediationExtras = new LinkedHashSet();
                LinkedHashMap extras = new LinkedHashMap();
                Bundle configuration = new Bundle();
                HashSet emptyList = new HashSet();
                HashSet warnings = new HashSet();
                LinkedHashMap mediationExtras1 = new LinkedHashMap();
                AdLoadRequest loadAdRequest = new AdLoadRequest(appOpenAdUnitId, mediationExtras, null, extras, configuration, emptyList, warnings, mediationExtras1, null);
                AppOpenAdManager openAdListener = (AppOpenAdManager) payload;
                ProfileInstallerAdapter initOpenAdListener_ = new ProfileInstallerAdapter(2, openAdListener);
                sk.d.getClass();
                AdConstants.DEFAULT.getClass();
                cm1 partObject = (cm1) ((vf0) zz0.a()).q3.get();
                vf0 sdkComponent = (vf0) zz0.a();
                j53 adFormat = j53.APP_OPEN;
                Boolean edit = Boolean.FALSE;
                vh1 emptyFlow = EmptyFlowHolder.EMPTY_FLOW;
                do0 insertObject = new do0(new e63(emptyFlow, emptyFlow, emptyFlow, 3));
                vf0 component = sdkComponent.c;

                do0 variableHolder = new do0(new kz(component.w0, 5));
                vh1 formatValue = vh1.a(adFormat);
                vh1 editValue = vh1.a(edit);
                md0 requestHolder = new md0(vh1.a(loadAdRequest));
                vh1 editValue2 = vh1.a(edit);
                do0 rowMapper = new do0(new pd1(component.P0, formatValue, requestHolder, variableHolder, editValue2, component.h, component.t, emptyFlow));
                vh1 adRequest = vh1.a(loadAdRequest);

                do0 botConstructor = new do0(new fz(component.u, new do0(FactoryHolder.DEFAULT_FACTORY), 5));
                bq requestFactory = new bq(component.c4, component.u, insertObject, component.t, component.G, variableHolder, formatValue, component.d, editValue, rowMapper, adRequest, component.k1, botConstructor, component.e0, 1);
                zx2 builder = (zx2) new do0(requestFactory).get();
                // The app-open request goes to the SDK loader, with openAdListener wrapped in the
                // adapter as the callback.
                partObject.a(new nk(builder, initOpenAdListener_, null, 0));
                return unit;
            case 1:
                long now = DeviceStatus.currentTimeMillis();
                ((AdManager) target).lastLoadTime = now;
                Function0 onComplete = (Function0) payload;
                onComplete.invoke();
                return unit;
            case 2:
                BannerSize adSize = BannerSize.STANDARD;
                String adUnitId = (String) payload;
                // The size list is derived from the standard banner size and passed with the
                // request.
                List titleIds = CollectionsKt.listOf(adSize);

                LinkedHashSet mediationExtras2 = new LinkedHashSet();
                LinkedHashMap extras2 = new LinkedHashMap();
                Bundle configuration2 = new Bundle();
                HashSet warnings2 = new HashSet();
                HashSet emptyList3 = new HashSet();
                LinkedHashMap mediationExtras3 = new LinkedHashMap();
                BannerResponse bannerInfo = new BannerResponse(adUnitId, mediationExtras2, null, extras2, configuration2, warnings2, emptyList3, mediationExtras3, null, adSize, titleIds, null, false);
                AdUtils2 adUtils = new AdUtils2(1);
                BannerView bannerView = (BannerView) target;
                // loadAd is called on the view before the request is handed to the loader.
                bannerView.loadAd();
                ObjectHolder adChallengeCallback = new ObjectHolder(14, adUtils, bannerView, false);
                AdConstants.DEFAULT.getClass();
                cm1 backingObject = (cm1) ((vf0) zz0.a()).q3.get();
                vf0 adConstants = (vf0) zz0.a();
                j53 bannerFormat = j53.BANNER;
                Boolean edits = Boolean.FALSE;
                vf0 adConst = adConstants.c;
                hg1 vast = new hg1(adConst, bannerInfo, bannerFormat, edits, edits, bannerInfo);
                qo internal = new qo(vast, adChallengeCallback, bannerView, null, 0);
                backingObject.a(internal);

                // The view keeps the job of the submitted request as its loadJob.
                bannerView.loadJob = (TaskJob) vast.i.get();

                return unit;
            case 3:
                int launcherFlags = Launcher.defaultFlags;
                ((Launcher) target).startActivity((Intent) payload);
                return unit;
            case 4:
                Class launcherActivityClass = (Class) payload;
                SplashView splashView = (SplashView) target;
                // The splash finishes right after starting the launcher, so Back does not return
                // to it.
                splashView.startActivity(new Intent(splashView, launcherActivityClass));
                splashView.finish();
                return unit;
            case 5:
                KProperty[] themeProperties = ThemeSettingsFragment.delegatedProperties;
                ThemeSettingsFragment fragment = (ThemeSettingsFragment) target;
                Context fragmentContext = fragment.requireContext();
                ArrayList options = fragment.getThemeOptions();
                ThemeSettingsBinding binding = (ThemeSettingsBinding) payload;
                ThemeOptionCallback optionCallback = new ThemeOptionCallback(binding, 1, fragment);
                new ThemeDialogFragment(fragmentContext, options, optionCallback).showDialog(fragment.getChildFragmentManager(), null);
                return unit;
            case 6:
                KProperty[] wallpaperProperties = SetWallpaperSettingsFragment.delegatedProperties;
                CompoundButton toggle = ((WallpaperBinding) target).switchView;
                // The switch flips before the dialog opens, whatever the dialog's outcome.
                toggle.setChecked(!toggle.isChecked());
                Object companion = SetWallpaperDialogFragment.Companion;
                SetWallpaperSettingsFragment wallpaperFragment = (SetWallpaperSettingsFragment) payload;
                WallpaperFragmentAction dialogAction = new WallpaperFragmentAction(wallpaperFragment, 1);
                new SetWallpaperDialogFragment(dialogAction).showDialog(wallpaperFragment.getChildFragmentManager(), "");
                return unit;
            case 7:
                CodeInputView codeView = (CodeInputView) target;
                // The remaining lock time is clamped at zero. A positive value is shown in whole
                // seconds rounded up, so 1001 ms gives (1001+999)/1000 = 2.
                long remainingLockMs = DialogHelper.lockedUntil - SystemClock.elapsedRealtime();
                if (remainingLockMs < 0L) {
                    remainingLockMs = 0L;
                }
                if (remainingLockMs > 0L) {
                    codeView.showMessage(codeView.getContext().getString(2132017245, Long.valueOf((remainingLockMs + 999) / 1000)), true);
                } else {
                    StringBuilder digits = codeView.enteredDigits;
                    // At most 6 digits are kept. Taps past that are ignored until the buffer
                    // changes.
                    if (digits.length() < 6) {
                        String digit = (String) payload;
                        digits.append(digit);
                        codeView.refreshDigits();
                        // The full 6-digit input is handled 120 ms later on the view's handler,
                        // after refreshDigits has already run.
                        if (digits.length() == 6) {
                            String input = digits.toString();
                            codeView.handler.postDelayed(new TaskRunnable(codeView, 18, input), 120L);
                        }
                    }
                }
                return unit;
            default:
                int widgetFlags = WidgetSettingActivity.defaultFlags;
                WidgetSettingActivity targetActivity = (WidgetSettingActivity) target;
                Context context = targetActivity.getApplicationContext();
                ArrayList widgetList = ColumnPresets.pendingItems;
                ArrayList arrayList = new ArrayList();
                // Only each item's spanCount is stored, in payload order. For example, items with
                // spans 2 and 4 save the list [2, 4].
                Iterator it = ((ArrayList) payload).iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(((WidgetItem) it.next()).spanCount));
                }
                LauncherPrefs launcherPrefs = (LauncherPrefs) ThemeUtils.getPrefs(context);
                String json = new Gson().toJson(arrayList);
                launcherPrefs.putString2("pref_widgetDataList", json);
                if (ThemeUtils.isDefaultLauncher(context)) {
                    Launcher.getLauncher(context).getClass();
                }
                // The prefs are written before the ad step, and the activity finishes through
                // showAdThen's follow-up action.
                targetActivity.getAdmobUtils().showAdThen(targetActivity, new FinishActivityAction(targetActivity, 1));
                return unit;
        }
    }
}
