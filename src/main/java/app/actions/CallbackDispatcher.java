/*
 * Routes activity results, picker URIs and weather responses to the screen object held in target,
 * with kind choosing which branch of onActivityResult runs. Each branch updates that screen's
 * fields, preferences or views: passcode reset, app title and icon edits, wallpaper preview, image
 * cropping and multi-image import. onResponseWeatherData ignores kind and always casts target to
 * WidgetPageContainerView, writing fresh weather JSON into that view's weather widgets. All casts
 * are unchecked, so a kind paired with the wrong target type fails with ClassCastException only
 * when the callback fires, not at construction.
 */
package app.actions;

import app.math.ContextUtils;
import app.widget.model.WidgetModel;
import app.widget.model.WeatherMediumItem;
import app.widget.model.WeatherSquareItem;
import app.util.DeviceStatus;
import android.util.Log;
import com.android.launcher3.weatherapp.WeatherManager;
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData;
import com.android.launcher3.widgetpage.WidgetPageContainerView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import app.activity.BaseActivity;
import app.wallpaper.WallpaperItem;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.activity.BaseLayoutFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.android.launcher3.image.CropImageActivity;
import com.android.launcher3.image.SelectImageActivity;

import app.launcher.util.WorkItem;

import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;
import app.settings.ui.PasscodeCompositionMode;
import com.android.launcher3.R;
import com.android.launcher3.settings.ui.applock.LockAppFragment;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.dispatch.IconCache;
import app.dispatch.ItemInfoUpdater;
import app.ads.AdManager;
import app.launcher.tasks.DispatchRunnable;
import app.prefs.LauncherPrefsBase;
import app.prefs.LauncherPrefs;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.android.launcher3.AppInfo;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;
import java.util.List;

/**
 * One class serves many callback interfaces. kind picks the behaviour within each method and
 * target is the object that behaviour acts on, so target's type must match kind. The library
 * cases are in CallbackDispatcherLibrary, own kinds whose classes are missing in
 * CallbackDispatcherPending.
 */
public final class CallbackDispatcher implements ActivityResultCallback, WeatherManager.IWeatherRequest {
    /**
     * Compared only in onActivityResult's switch; any value other than 1, 2, 3, 5, 13 or 24 falls
     * through to the multi-image branch, which expects a List of URIs.
     */
    public final int kind;
    /**
     * Cast to a different concrete type per branch, and always to WidgetPageContainerView for
     * weather responses.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The type of obj depends on the branch: an ActivityResult for 1, 2, 3 and 5, a single Uri
        // or null for 13 and 24, and a List of Uri or null for everything else.
        switch (this.kind) {
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                KProperty[] bindingProperties = LockAppFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK; any other code leaves the stored passcode untouched.
                if (result.getResultCode() == -1) {
                    LockAppFragment lockAppFragment = (LockAppFragment) this.target;
                    lockAppFragment.pendingRefresh = true;
                    Context context = lockAppFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("app_lock", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    // Hash, salt and failed-attempt count are removed together so the next
                    // passcode starts with no old counter; apply writes asynchronously.
                    sharedPreferences.edit().remove("passcode_hash").remove("passcode_salt").remove("failed_attempts").apply();
                    lockAppFragment.passcodeSet = false;
                    // Switches the screen into CREATE mode because passcodeSet was just cleared.
                    lockAppFragment.showPasscode(PasscodeCompositionMode.CREATE, lockAppFragment.getString(R.string.lock_create_hint), false);
                }
                break;
            }
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                ((BaseActivity) this.target).onActivityForResult(result);
                break;
            }
            case 3: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                ((BaseLayoutFragment) this.target).onActivityForResult(result);
                break;
            }
            case 5: {
                ActivityResult result2 = (ActivityResult) obj;
                KProperty[] bindingProperties2 = EditAppListFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(result2, "result");
                EditAppListFragment editAppListFragment = (EditAppListFragment) this.target;
                AppInfo appInfo = editAppListFragment.selectedApp;
                // selectedApp is consumed once: it is cleared before the result is examined, so a
                // cancelled or data-less result still clears it and a second callback does
                // nothing.
                if (appInfo != null) {
                    editAppListFragment.selectedApp = null;
                    Intent intent = result2.getData();
                    if (intent != null && result2.getResultCode() == -1) {
                        Context contextApplicationContext = editAppListFragment.requireContext().getApplicationContext();
                        String stringExtra = intent.getStringExtra("title");
                        if (stringExtra != null) {
                            // The string "-1" means reset: str becomes null and falls back to
                            // defaultTitle, and that default is then stored under the alias_ key
                            // like any custom title.
                            String str = stringExtra.equals("-1") ? null : stringExtra;
                            if (str == null) {
                                str = appInfo.defaultTitle;
                            }
                            appInfo.customTitle = str;
                            LauncherPrefsBase prefs = ThemeUtils.getPrefs(contextApplicationContext);
                            ((LauncherPrefs) prefs).putString2("alias_" + appInfo.componentName().flattenToString(), str);
                        }
                        // alternateIcon takes priority; imageUri is read only when alternateIcon
                        // is absent.
                        String stringExtra2 = intent.getStringExtra("alternateIcon");
                        if (stringExtra2 == null) {
                            stringExtra2 = intent.getStringExtra("imageUri");
                        }
                        if (stringExtra2 != null) {
                            // "-1" removes the stored icon override; any other value is stored
                            // under "alternateIcon_" plus the flattened component name.
                            String str2 = stringExtra2.equals("-1") ? null : stringExtra2;
                            if (str2 == null) {
                                ((LauncherPrefs) ThemeUtils.getPrefs(contextApplicationContext)).removeAlternateIcon(appInfo.componentName().flattenToString());
                            } else {
                                LauncherPrefs launcherPrefs = (LauncherPrefs) ThemeUtils.getPrefs(contextApplicationContext);
                                String key = appInfo.componentName().flattenToString();
                                SharedPreferences.Editor editor = launcherPrefs.sharedPreferences.edit().putString("alternateIcon_" + key, str2);
                                Intrinsics.checkNotNullExpressionValue(editor, "putString(...)");
                                editor.apply();
                            }
                            // Shortcut refresh and the icon-cache update run only when one of the
                            // icon extras was present; the runnable is posted to the
                            // ItemInfoUpdater worker looper and is handed a main-looper handler
                            // and the fragment.
                            ThemeUtils.refreshShortcut(contextApplicationContext, appInfo.user, appInfo.activityInfo.getPackageName());
                            IconCache iconCache = LauncherApp.getInstance().iconCache;
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            new Handler(ItemInfoUpdater.workerThread.getLooper()).post(new DispatchRunnable(iconCache, appInfo, mainHandler, editAppListFragment, 0));
                        }
                        // Reload, list refresh and the interstitial attempt run for every OK
                        // result that carries data, even when neither the title nor an icon extra
                        // was sent.
                        LauncherApp.getInstance().model.reload();
                        editAppListFragment.updateAppList();
                        AdManager admobUtils = editAppListFragment.getAdmobUtils();
                        FragmentActivity activityRequireActivity = editAppListFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
                        List testDeviceIds = AdManager.testDeviceIds;
                        admobUtils.showInterstitialOrRun(activityRequireActivity, null);
                    }
                }
                break;
            }
            case 13: {
                Uri newSelectedUri = (Uri) obj;
                if (newSelectedUri != null) {
                    WallpaperActivity wallpaperActivity = (WallpaperActivity) this.target;
                    // selectedUri is stored first because the preview load below reads it back
                    // from the activity.
                    wallpaperActivity.selectedUri = newSelectedUri;
                    BaseActivity context = wallpaperActivity.requireContext();
                    RequestManager requests = com.bumptech.glide.Glide.with(context);
                    Uri selectedUri = wallpaperActivity.selectedUri;
                    ((RequestBuilder) requests.as(Drawable.class).load(selectedUri).lock()).into(wallpaperActivity.getBinding().previewImage);
                    Iterable iterable = (Iterable) wallpaperActivity.wallpapers;
                    // Builds a new list with each wallpaper copied with false as its second
                    // argument and submits it to the adapter, so the adapter receives a new list
                    // instance rather than the same one.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it3 = iterable.iterator();
                    while (it3.hasNext()) {
                        arrayList.add(WallpaperItem.copy((WallpaperItem) it3.next(), false));
                    }
                    wallpaperActivity.adapter.submitList(arrayList);
                } else {
                    int i = WallpaperActivity.INIT_MARKER;
                }
                break;
            }
            case 24: {
                Uri uri = (Uri) obj;
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                // A null URI means nothing was picked: the activity finishes with result 0
                // (RESULT_CANCELED) instead of showing an empty crop view.
                if (uri == null) {
                    int i2 = CropImageActivity.INIT_MARKER;
                    cropImageActivity.setResult(0);
                    cropImageActivity.finish();
                } else {
                    // pendingUri is recorded alongside the asynchronous load into cropView.
                    cropImageActivity.pendingUri = uri;
                    cropImageActivity.cropView.setImageUriAsync(uri);
                }
                break;
            }
            default: {
                List uris = (List) obj;
                int i3 = SelectImageActivity.INIT_MARKER;
                SelectImageActivity selectImageActivity = (SelectImageActivity) this.target;
                // A null or empty selection does nothing and leaves the activity open.
                if (uris != null && !uris.isEmpty()) {
                    for (Uri uri2 : (List<Uri>) uris) {
                        try {
                            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, persisted so the URIs stay
                            // readable after a restart; a failure for one URI is ignored so the
                            // remaining URIs are still processed.
                            selectImageActivity.getContentResolver().takePersistableUriPermission(uri2, 1);
                        } catch (Exception unused) {
                        }
                    }
                    // The whole list, including URIs whose permission call failed, is handed to a
                    // WorkItem that runs on the activity's executor.
                    WorkItem workItem = new WorkItem(selectImageActivity, 0, uris);
                    selectImageActivity.executor.execute(workItem);
                }
                break;
            }
        }
    }

    @Override
    public final void onResponseWeatherData(LastWeatherData lastWeatherData) {
        WidgetPageContainerView widgetPageContainerView = (WidgetPageContainerView) this.target;
        // Null data only logs the empty-data message; no widget is changed.
        if (lastWeatherData == null) {
            int i = WidgetPageContainerView.ZERO;
            Log.d("BANG", widgetPageContainerView.getContext().getString(R.string.message_data_empty));
            return;
        }
        ArrayList arrayList = widgetPageContainerView.items;
        Iterator it = arrayList.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Only true if index wrapped past Integer.MAX_VALUE, mirroring Kotlin's forEachIndexed
            // overflow check.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int position = index;
            ContextUtils itemType = ((WidgetModel) next).item;
            // Stops at the first weather widget whose data is already up to date.
            if (itemType instanceof WeatherSquareItem) {
                // The weather data is serialized to JSON for each weather widget, and the new
                // model is built before the freshness check. A widget counts as current only when
                // its stored time is in the same hour and day as now and its JSON string is
                // identical.
                String json = new Gson().toJson(lastWeatherData);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                long jCurrentTimeMillis = DeviceStatus.currentTimeMillis();
                WeatherSquareItem weatherSquareItem = new WeatherSquareItem(jCurrentTimeMillis, json);
                WidgetModel widgetModel = new WidgetModel(weatherSquareItem, false, null, 14);
                // Example: stored JSON equal to json and stored time in the same hour means the
                // method returns; a new hour or any JSON difference replaces the item at position
                // and notifies only that position.
                if (!DeviceStatus.isDifferentHourOrDay(((WeatherSquareItem) itemType).currentTime, jCurrentTimeMillis) && Intrinsics.areEqual(((WeatherSquareItem) itemType).weatherData, json)) {
                    return;
                }
                arrayList.set(position, widgetModel);
                widgetPageContainerView.adapter.notifyItemChanged(position);
            } else if (itemType instanceof WeatherMediumItem) {
                String json2 = new Gson().toJson(lastWeatherData);
                Intrinsics.checkNotNullExpressionValue(json2, "toJson(...)");
                long jCurrentTimeMillis2 = DeviceStatus.currentTimeMillis();
                WeatherMediumItem weatherMediumItem = new WeatherMediumItem(jCurrentTimeMillis2, json2);
                WidgetModel widgetModel2 = new WidgetModel(weatherMediumItem, false, null, 14);
                if (!DeviceStatus.isDifferentHourOrDay(((WeatherMediumItem) itemType).currentTime, jCurrentTimeMillis2) && Intrinsics.areEqual(((WeatherMediumItem) itemType).weatherData, json2)) {
                    return;
                }
                arrayList.set(position, widgetModel2);
                widgetPageContainerView.adapter.notifyItemChanged(position);
            }
            // Items of any other type are skipped, and the index still advances so positions stay
            // aligned with the adapter.
            index = nextIndex;
        }
    }
}
