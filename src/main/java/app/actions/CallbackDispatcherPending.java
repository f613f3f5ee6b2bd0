package app.actions;


import app.activity.BaseActivity;
import app.settings.ui.PasscodeMode;
import app.math.ContextUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.launcher.util.WorkItem;
import app.wallpaper.WallpaperItem;
import app.widget.model.WidgetModel;
import app.widget.model.WeatherMediumItem;
import app.widget.model.WeatherSquareItem;
import app.util.DeviceStatus;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.android.launcher3.R;
import com.android.launcher3.image.CropImageActivity;
import com.android.launcher3.image.SelectImageActivity;
import com.android.launcher3.settings.ui.applock.LockAppFragment;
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

/**
 * Own cases of CallbackDispatcher, moved out unchanged with the same kind numbers, whose classes
 * are not written or not in the build yet (LockAppFragment, WallpaperActivity,
 * CropImageActivity, SelectImageActivity, WidgetPageContainerView, WeatherManager).
 */
public final class CallbackDispatcherPending implements ActivityResultCallback, j5.f_2, WeatherManager.IWeatherRequest {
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
            case 24: {
                Uri uri = (Uri) obj;
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                // A null URI means nothing was picked. The activity finishes with result 0
                // (RESULT_CANCELED).
                if (uri == null) {
                    int i2 = CropImageActivity.INIT_MARKER;
                    cropImageActivity.setResult(0);
                    cropImageActivity.finish();
                } else {
                    cropImageActivity.pendingUri = uri;
                    cropImageActivity.cropView.setImageUriAsync(uri);
                }
                break;
            }
            default: {
                List uris = (List) obj;
                int i3 = SelectImageActivity.INIT_MARKER;
                SelectImageActivity selectImageActivity = (SelectImageActivity) this.target;
                // A null or empty list does nothing. Persistable read permission (flag 1) is
                // requested per URI, and a failure for one URI is ignored so the rest are still
                // processed.
                if (uris != null && !uris.isEmpty()) {
                    for (Uri uri2 : (List<Uri>) uris) {
                        try {
                            selectImageActivity.getContentResolver().takePersistableUriPermission(uri2, 1);
                        } catch (Exception unused) {
                        }
                    }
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
        // With no data, the failure is only logged and every widget keeps its current content.
        if (lastWeatherData == null) {
            int i = WidgetPageContainerView.ZERO;
            Log.d("BANG", widgetPageContainerView.getContext().getString(R.string.message_data_empty));
            return;
        }
        ArrayList arrayList = widgetPageContainerView.items;
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i3 = i2 + 1;
            // This guards against the index overflowing int before it is used as a list position.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int i4 = i2;
            ContextUtils itemType = ((WidgetModel) next).item;
            // Stops at the first weather widget whose data is already up to date.
            if (itemType instanceof WeatherSquareItem) {
                String json = new Gson().toJson(lastWeatherData);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                long jCurrentTimeMillis = DeviceStatus.currentTimeMillis();
                WeatherSquareItem weatherSquareItem = new WeatherSquareItem(jCurrentTimeMillis, json);
                WidgetModel widgetModel = new WidgetModel(weatherSquareItem, false, null, 14);
                // A widget counts as up to date only when the stored time is in the same hour and
                // day as now and its JSON matches exactly. A new hour forces a replace even with
                // identical data, which refreshes the stored time.
                if (!DeviceStatus.isDifferentHourOrDay(((WeatherSquareItem) itemType).currentTime, jCurrentTimeMillis) && Intrinsics.areEqual(((WeatherSquareItem) itemType).weatherData, json)) {
                    return;
                }
                // A replaced widget does not end the loop, so every weather widget before the
                // first up-to-date one gets the new data. Only its own position is redrawn.
                arrayList.set(i4, widgetModel);
                widgetPageContainerView.adapter.notifyItemChanged(i4);
            } else if (itemType instanceof WeatherMediumItem) {
                String json2 = new Gson().toJson(lastWeatherData);
                Intrinsics.checkNotNullExpressionValue(json2, "toJson(...)");
                long jCurrentTimeMillis2 = DeviceStatus.currentTimeMillis();
                WeatherMediumItem weatherMediumItem = new WeatherMediumItem(jCurrentTimeMillis2, json2);
                WidgetModel widgetModel2 = new WidgetModel(weatherMediumItem, false, null, 14);
                if (!DeviceStatus.isDifferentHourOrDay(((WeatherMediumItem) itemType).currentTime, jCurrentTimeMillis2) && Intrinsics.areEqual(((WeatherMediumItem) itemType).weatherData, json2)) {
                    return;
                }
                arrayList.set(i4, widgetModel2);
                widgetPageContainerView.adapter.notifyItemChanged(i4);
            }
            i2 = i3;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        WeatherManager.onLocation((WeatherManager) this.target, (Location) obj);
    }
}
