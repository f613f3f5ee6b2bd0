package app.invalidation;

import android.os.RemoteException;
import android.util.Log;

import com.android.launcher3.settings.ui.language.LanguageActivity;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;
import com.android.launcher3.widgetpage.WidgetPageContainerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import app.activity.BaseActivity;
import app.language.LanguageInfo;
import app.library.db.Observer;
import app.wallpaper.WallpaperItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Each case casts receiver to its own type, so caseId must match the receiver passed in.
 */
// Own DispatchFunction cases moved out unchanged, with their case ids, until their classes compile.
public final class DispatchFunctionPending extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public final int caseId;

    public DispatchFunctionPending(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.caseId = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 2: {
                WallpaperItem wallpaperItem = (WallpaperItem) obj;
                Intrinsics.checkNotNullParameter(wallpaperItem, "p0");
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.receiver;
                Iterable wallpapers = (Iterable) wallpaperActivity.wallpapers;
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(wallpapers, 10));
                for (WallpaperItem item : (Iterable<WallpaperItem>) wallpapers) {
                    // Every item with the clicked id is marked selected; all others are unmarked.
                    list.add(item.id == wallpaperItem.id ? WallpaperItem.copy(item, true) : WallpaperItem.copy(item, false));
                }
                // The field is replaced with the new list before it is submitted, so both hold the
                // same list.
                wallpaperActivity.wallpapers = list;
                wallpaperActivity.adapter.submitList(list);
                BaseActivity requireContext = wallpaperActivity.requireContext();
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(requireContext).load(wallpaperItem.url).b()).into(wallpaperActivity.getBinding().previewImage);
                // Any pending wallpaper is cleared once the preview load has been started.
                wallpaperActivity.pendingWallpaper = null;
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("case " + caseId);
    }
}
