/*
 * Runs one of many small UI actions behind a single Function0, chosen by the integer kind, with
 * payload as the object the action works on. The payload's type must match the kind, or the cast
 * in that branch throws ClassCastException. Most branches return Unit, but kinds 5 and 13 build a
 * PreferencesHolder, 17 builds a ZoneListAdapter and 19 hands back the payload itself, so callers
 * must know which kind they created. Any kind without its own case, such as 4 or 6, falls to the
 * default branch.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import app.weather.widget.FavoriteContactMediumViewHolder;
import app.weather.widget.WeekViewHolder;
import com.android.launcher3.Launcher;
import com.android.launcher3.widgetpage.WidgetPageContainerView;
import android.view.View;
import app.prefs.PreferencesHolder;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;
import app.ui2.RateDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment;
import app.ui5.ViewAnimations;
import app.talterel.ZoneListAdapter;
import com.android.launcher3.widget.clock.TalteRelActivity;
import com.android.launcher3.widget.photo.PhotoWidgetOpenActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;
import app.onboarding.IntroAdFragment;
import app.onboarding.IntroPageOneFragment;
import app.onboarding.IntroPageThreeFragment;
import app.onboarding.IntroPageTwoFragment;
import com.android.launcher3.settings.ui.intro.IntroActivity;

import androidx.cardview.widget.CardView;

import java.util.WeakHashMap;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.app.ActivityCompat;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment;
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke; valid values are the case labels, and any other value runs the
     * default branch.
     */
    public final int kind;
    /**
     * Object the selected branch acts on; kind 0 skips a null payload and kind 19 returns it
     * unchanged.
     */
    public final Object payload;

    public ActionRunner(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        IntroActivity introActivity = null;
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                // Kind 0 wraps an optional callback: AdManager.showInterstitialOrRun passes a
                // possibly null onAdDismissed here, so null is simply skipped.
                Function0 wallpaperActivityAction = (Function0) obj;
                if (wallpaperActivityAction != null) {
                    wallpaperActivityAction.invoke();
                }
                return unit;
            case 1:
                CardView cardView = (CardView) obj;
                WeakHashMap weakHashMap = ViewAnimations.animatorSets;
                // Kind 1 hides the card entirely, so it no longer takes layout space.
                cardView.setVisibility(View.GONE);
                return unit;
            case 2:
                KProperty[] prefKeyArr = AppLibrarySettingFragment.bindingProperties;
                AppLibrarySettingFragment appLibrarySettingFragment = (AppLibrarySettingFragment) obj;
                // Kind 2 flips the switch first and then writes its new state, so the value stored
                // under show_app_library matches what the switch shows; apply saves
                // asynchronously.
                appLibrarySettingFragment.getBinding().showAppLibrarySwitch.setChecked(!appLibrarySettingFragment.getBinding().showAppLibrarySwitch.isChecked());
                LauncherPrefsBase prefs = ThemeUtils.getPrefs(appLibrarySettingFragment.requireContext());
                ((LauncherPrefs) prefs).sharedPreferences.edit().putBoolean("show_app_library", appLibrarySettingFragment.getBinding().showAppLibrarySwitch.isChecked()).apply();
                return unit;
            case 3:
                KProperty[] prefKeyArr2 = AppsOptionsFragment.bindingProperties;
                ((Function0) obj).invoke();
                return unit;
            case 13:
                KProperty[] prefKeyArr4 = ThemeSettingsFragment.delegatedProperties;
                // Kinds 13 and 5 build a fresh PreferencesHolder from the fragment's context on
                // each call; requireContext throws if the fragment is not attached.
                Context requireContext2 = ((ThemeSettingsFragment) obj).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                return new PreferencesHolder(requireContext2);
            case 12:
                int i = RequestPermissionActivity.REQUEST_CODE;
                RequestPermissionActivity requestPermissionActivity = (RequestPermissionActivity) obj;
                requestPermissionActivity.getClass();
                ArrayList arrayList = new ArrayList();
                // Each checked toggle adds its permissions; storage is skipped while
                // ThemeUtils.storageRestricted is set, and the location toggle adds both coarse
                // and fine location.
                if (requestPermissionActivity.getBinding().storageToggle.isChecked() && !ThemeUtils.storageRestricted) {
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                }
                if (requestPermissionActivity.getBinding().fourthPermissionToggle.isChecked()) {
                    arrayList.add("android.permission.READ_CALENDAR");
                }
                if (requestPermissionActivity.getBinding().firstPermissionToggle.isChecked()) {
                    arrayList.add("android.permission.ACCESS_COARSE_LOCATION");
                    arrayList.add("android.permission.ACCESS_FINE_LOCATION");
                }
                if (requestPermissionActivity.getBinding().secondPermissionToggle.isChecked()) {
                    arrayList.add("android.permission.READ_CONTACTS");
                }
                if (requestPermissionActivity.getBinding().thirdPermissionToggle.isChecked()) {
                    arrayList.add("android.permission.CALL_PHONE");
                }
                // Only ask for the permissions that are not granted yet
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // A result other than 0, which is PERMISSION_GRANTED, means not yet granted.
                    // Example: location and contacts checked, with contacts already granted,
                    // leaves coarse and fine location to request.
                    if (ActivityCompat.checkSelfPermission(requestPermissionActivity.requireContext(), str) != 0) {
                        arrayList2.add(str);
                    }
                }
                // With something left to ask, the request goes out with code 100 and the answer
                // arrives in the activity's permission result callback; when everything is already
                // granted, the wallpaper screen opens directly.
                if (!arrayList2.isEmpty()) {
                    ActivityCompat.requestPermissions(requestPermissionActivity, (String[]) arrayList2.toArray(new String[0]), 100);
                } else {
                    requestPermissionActivity.openWallpaperActivity();
                }
                return unit;
            case 5:
                KProperty[] prefKeyArr3 = RateDialogFragment.propertyDelegates;
                Context requireContext = ((RateDialogFragment) obj).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                return new PreferencesHolder(requireContext);
            case 7:
                Object byteStringEncoder = IntroPageOneFragment.Companion;
                // Kinds 7 to 10 advance the intro pager from each of its pages; introActivity
                // stays null unless the fragment's host is an IntroActivity, so a detached
                // fragment or a different host does nothing.
                FragmentActivity activity = ((IntroPageOneFragment) obj).getActivity();
                if (activity instanceof IntroActivity) {
                    introActivity = (IntroActivity) activity;
                }
                if (introActivity != null) {
                    introActivity.nextPage();
                }
                return unit;
            case 8:
                Object commonFactory = IntroPageTwoFragment.Companion;
                FragmentActivity activity2 = ((IntroPageTwoFragment) obj).getActivity();
                if (activity2 instanceof IntroActivity) {
                    introActivity = (IntroActivity) activity2;
                }
                if (introActivity != null) {
                    introActivity.nextPage();
                }
                return unit;
            case 9:
                Object adapterHelper = IntroPageThreeFragment.Companion;
                FragmentActivity activity3 = ((IntroPageThreeFragment) obj).getActivity();
                if (activity3 instanceof IntroActivity) {
                    introActivity = (IntroActivity) activity3;
                }
                if (introActivity != null) {
                    introActivity.nextPage();
                }
                return unit;
            case 10:
                Object adUtils2 = IntroAdFragment.Companion;
                FragmentActivity activity4 = ((IntroAdFragment) obj).getActivity();
                if (activity4 instanceof IntroActivity) {
                    introActivity = (IntroActivity) activity4;
                }
                if (introActivity != null) {
                    introActivity.nextPage();
                }
                return unit;
            case 17:
                int i2 = TalteRelActivity.DEFAULT_THEME;
                TalteRelActivity talteRelActivity = (TalteRelActivity) obj;
                return new ZoneListAdapter(talteRelActivity);
            case 18:
                int i3 = PhotoWidgetOpenActivity.DEFAULT_WIDGET_ID;
                // Kind 18 closes this screen with no enter animation for the next one and a
                // fade-out for this one.
                Activity activity5 = (PhotoWidgetOpenActivity) obj;
                activity5.finish();
                activity5.overridePendingTransition(0, android.R.anim.fade_out);
                return unit;
            case 19:
                // Kind 19 returns the payload unchanged, acting as a constant supplier.
                return obj;
            case 20:
                View view = (WidgetPageContainerView) obj;
                int i4 = WidgetPageContainerView.ZERO;
                try {
                    // Kind 20 opens a web search restricted to one fixed package; if that activity
                    // cannot be started, the exception is printed and the tap does nothing.
                    Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                    intent.setPackage("com.google.android.googlequicksearchbox");
                    intent.putExtra("query", "");
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            case 21:
                RecyclerView.ViewHolder holder = (WeekViewHolder) obj;
                Context context2 = holder.itemView.getContext();
                Context context3 = holder.itemView.getContext();
                // Kind 21 starts TalteRelActivity from the row's own context with an appWidgetId
                // extra of -2.
                context2.startActivity(new Intent(context3, TalteRelActivity.class).putExtra("appWidgetId", -2));
                return unit;
            default:
                RecyclerView.ViewHolder holder2 = (FavoriteContactMediumViewHolder) obj;
                try {
                    Launcher launcher = Launcher.getLauncher(holder2.itemView.getContext());
                    Rect rect = ThemeUtils.tempRect;
                    // The default branch asks for contacts access with request code 668 through
                    // the Launcher found from the row's context; any exception from the lookup or
                    // the request is printed and swallowed.
                    ActivityCompat.requestPermissions(launcher, new String[]{"android.permission.READ_CONTACTS"}, 668);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return unit;
        }
    }
}
