package app.actions;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import app.dispatch.IconCache;
import app.dispatch.ItemInfoUpdater;

import app.ads.AdManager;
import app.activity.BaseActivity;
import app.settings.ui.PasscodeMode;
import app.launcher.tasks.DispatchRunnable;
import app.math.ContextUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.launcher.util.WorkItem;
import app.prefs.LauncherPrefsBase;
import app.prefs.LauncherPrefs;
import app.wallpaper.WallpaperItem;
import app.widget.model.WidgetModel;
import app.widget.model.WeatherMediumItem;
import app.widget.model.WeatherSquareItem;
import app.util.DeviceStatus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.android.launcher3.AppInfo;
import com.android.launcher3.R;
import com.android.launcher3.image.CropImageActivity;
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.settings.ui.applock.LockAppFragment;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;
import com.android.launcher3.weatherapp.WeatherManager;
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData;
import com.android.launcher3.widgetpage.WidgetPageContainerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Own cases of CallbackDispatcher, moved out unchanged with the same kind numbers, whose classes
 * are not written or not in the build yet (WallpaperActivity; onSuccess: j5.f_2, the location
 * client's success listener, which the built WeatherManager does without).
 */
public final class CallbackDispatcherPending implements ActivityResultCallback, j5.f_2 {
    public final int kind;
    public final Object target;

    public CallbackDispatcherPending(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 13: {
                Uri newSelectedUri = (Uri) obj;
                // A null URI means the picker was cancelled; the current selection and preview
                // stay as they are.
                if (newSelectedUri != null) {
                    WallpaperActivity wallpaperActivity = (WallpaperActivity) this.target;
                    wallpaperActivity.selectedUri = newSelectedUri;
                    BaseActivity context = wallpaperActivity.requireContext();
                    RequestManager requests = com.bumptech.glide.Glide.with(context);
                    Uri selectedUri = wallpaperActivity.selectedUri;
                    ((RequestBuilder) requests.as(Drawable.class).load(selectedUri).lock()).into(wallpaperActivity.getBinding().preview);
                    // A custom image replaces any preset choice, so every list item is copied with
                    // selection cleared.
                    Iterable iterable = (Iterable) wallpaperActivity.items;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it3 = iterable.iterator();
                    while (it3.hasNext()) {
                        arrayList.add(WallpaperItem.withSelection((WallpaperItem) it3.next(), false));
                    }
                    wallpaperActivity.adapter.update(arrayList);
                } else {
                    int i = WallpaperActivity.INIT_MARKER;
                }
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        WeatherManager.onLocation((WeatherManager) this.target, (Location) obj);
    }
}
