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
public final class DispatchFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public final int caseId;

    public DispatchFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.caseId = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                Set set = (Set) obj;
                Intrinsics.checkNotNullParameter(set, "p0");
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.receiver;
                ReentrantLock reentrantLock = itemViewHolder.lock;
                // The observers are copied under the lock so that broadcasting happens without
                // holding it.
                reentrantLock.lock();
                List list;
                try {
                    list = kotlin.collections.CollectionsKt.toList((Iterable) itemViewHolder.observerMap.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (ObserverEntry observerEntry : (List<ObserverEntry>) list) {
                    observerEntry.getClass();
                    int[] iArr = observerEntry.tableIds;
                    int length = iArr.length;
                    Object list2 = kotlin.collections.EmptySet.INSTANCE;
                    // No table ids means nothing to report; with one id the whole allTables list
                    // is reused when it is invalidated.
                    if (length != 0) {
                        if (length != 1) {
                            kotlin.collections.builders.SetBuilder invalidated = new kotlin.collections.builders.SetBuilder();
                            int index = 0;
                            // tableIds and tableNames are parallel arrays, matched by the same
                            // index.
                            for (int tableId : iArr) {
                                // The int is boxed before lookup, so the set must hold Integer
                                // ids.
                                if (set.contains(tableId)) {
                                    invalidated.add(observerEntry.tableNames[index]);
                                }
                                index++;
                            }
                            list2 = kotlin.collections.SetsKt.build(invalidated);
                        } else if (set.contains(iArr[0])) {
                            list2 = observerEntry.allTables;
                        }
                    }
                    // Observers with no invalidated tables are skipped.
                    if (!((Collection) list2).isEmpty()) {
                        Observer observer = observerEntry.observer;
                        observer.getClass();
                        Intrinsics.checkNotNullParameter(list2, "tables");
                        ClientSession clientSession = (ClientSession) observer.client;
                        // Stopped clients, and clients with no service bound, broadcast nothing.
                        if (!clientSession.stopped.get()) {
                            try {
                                MultiInstanceInvalidationService multiInstanceInvalidationService = clientSession.service;
                                if (multiInstanceInvalidationService != null) {
                                    multiInstanceInvalidationService.broadcastInvalidation((String[]) ((Collection) list2).toArray(new String[0]), clientSession.clientId);
                                }
                            } catch (RemoteException e) {
                                // A RemoteException is logged, not thrown, so the remaining
                                // observers are still processed.
                                Log.w("ROOM", "Cannot broadcast invalidation", e);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LanguageInfo languageInfo = (LanguageInfo) obj;
                Intrinsics.checkNotNullParameter(languageInfo, "p0");
                LanguageActivity languageActivity = (LanguageActivity) this.receiver;
                int i = LanguageActivity.FLAGS;
                languageActivity.getClass();
                Log.d("LanguageActivity", "onLanguageClicked " + languageInfo.name);
                // Every entry is cleared first; if no code matches, none stays selected.
                for (LanguageInfo languageInfo2 : (Iterable<LanguageInfo>) languageActivity.languages) {
                    languageInfo2.selected = false;
                }
                LanguageInfo clicked = null;
                for (LanguageInfo candidate : (Iterable<LanguageInfo>) languageActivity.languages) {
                    if (Intrinsics.areEqual(candidate.code, languageInfo.code)) {
                        clicked = candidate;
                        break;
                    }
                }
                // Only the first entry whose code matches is marked selected.
                if (clicked != null) {
                    clicked.selected = true;
                }
                Iterable languages = (Iterable) languageActivity.languages;
                // Copies are submitted, so the list handed over is separate from the objects just
                // changed.
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(languages, 10));
                for (LanguageInfo item : (Iterable<LanguageInfo>) languages) {
                    list.add(LanguageInfo.copy(item));
                }
                languageActivity.adapter.submitList(list);
                return Unit.INSTANCE;
            }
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
            case 3: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                WidgetPageContainerView widgetPageContainerView = (WidgetPageContainerView) this.receiver;
                int i2 = WidgetPageContainerView.ZERO;
                widgetPageContainerView.setEditing(booleanValue);
                return Unit.INSTANCE;
            }
            // The throwable is forwarded to the receiver unchanged.
            default: {
                Throwable th = (Throwable) obj;
                ((r8.i0_2) this.receiver).l(th);
                return Unit.INSTANCE;
            }
        }
    }
}
