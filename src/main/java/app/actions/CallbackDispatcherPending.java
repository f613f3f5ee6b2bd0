/*
 * Forwards a location lookup's success result to a weather manager. The object given as target at
 * construction is cast to WeatherManager, and the delivered result is cast to Location. Both are
 * passed to the static WeatherManager.onLocation, so the listener keeps no state beyond the two
 * final fields.
 */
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
 * are not written or not in the build yet (onSuccess: j5.f_2, the location
 * client's success listener, which the built WeatherManager does without).
 */
public final class CallbackDispatcherPending implements j5.f_2 {
    public final int kind;
    /**
     * The receiver of the result. onSuccess casts it to WeatherManager, so any other type throws
     * ClassCastException at that point.
     */
    public final Object target;

    /**
     * Both values are stored as given, with no checks, so a wrong target type only surfaces when
     * onSuccess runs.
     */
    public CallbackDispatcherPending(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj must be a Location or null. Any other type fails the cast before onLocation is
        // reached.
        WeatherManager.onLocation((WeatherManager) this.target, (Location) obj);
    }
}
