/*
 * A bound method reference whose invoke runs one of three UI handlers chosen by caseId: selecting
 * a language, selecting a wallpaper, or switching widget-page edit mode. The inherited receiver is
 * cast to the matching activity or view, so a wrong receiver type fails with ClassCastException.
 * Ids other than 1, 2 and 3 throw IllegalStateException.
 */
package app.invalidation;

import com.android.launcher3.widgetpage.WidgetPageContainerView;
import android.os.RemoteException;
import android.util.Log;

import com.android.launcher3.settings.ui.language.LanguageActivity;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import app.activity.BaseActivity;
import app.language.LanguageInfo;
import app.wallpaper.WallpaperItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DispatchFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public final int caseId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl (arity, receiver, owner class,
     * name, signature, flags); only the last one picks the case.
     */
    public DispatchFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.caseId = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 1: {
                LanguageInfo languageInfo = (LanguageInfo) obj;
                Intrinsics.checkNotNullParameter(languageInfo, "p0");
                LanguageActivity languageActivity = (LanguageActivity) this.receiver;
                int i = LanguageActivity.FLAGS;
                languageActivity.getClass();
                Log.d("LanguageActivity", "onLanguageClicked " + languageInfo.name);
                // Clears every selection first, so that at most one entry ends up selected.
                for (LanguageInfo languageInfo2 : (Iterable<LanguageInfo>) languageActivity.languages) {
                    languageInfo2.selected = false;
                }
                LanguageInfo clicked = null;
                // Entries are matched by code, not identity. break stops at the first match, so if
                // codes repeat only the earliest is selected, and if nothing matches every entry
                // stays cleared.
                for (LanguageInfo candidate : (Iterable<LanguageInfo>) languageActivity.languages) {
                    if (Intrinsics.areEqual(candidate.code, languageInfo.code)) {
                        clicked = candidate;
                        break;
                    }
                }
                if (clicked != null) {
                    clicked.selected = true;
                }
                Iterable languages = (Iterable) languageActivity.languages;
                // collectionSizeOrDefault returns the size when languages is a Collection and 10
                // otherwise; the value only sets the starting capacity.
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(languages, 10));
                for (LanguageInfo item : (Iterable<LanguageInfo>) languages) {
                    list.add(LanguageInfo.copy(item));
                }
                // The adapter receives a new list of LanguageInfo.copy results, not languages
                // itself.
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
                    // Entries whose id equals the clicked id are copied with true and all others
                    // with false; for example, ids 3, 7, 9 with 7 clicked give false, true, false.
                    list.add(item.id == wallpaperItem.id ? WallpaperItem.copy(item, true) : WallpaperItem.copy(item, false));
                }
                // The rebuilt list replaces wallpapers before it is submitted, so the next click
                // starts from this selection.
                wallpaperActivity.wallpapers = list;
                wallpaperActivity.adapter.submitList(list);
                // Loads the clicked item's resource into previewImage with Glide, using the
                // activity from requireContext.
                BaseActivity requireContext = wallpaperActivity.requireContext();
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(requireContext).load(wallpaperItem.resId).lock()).into(wallpaperActivity.getBinding().previewImage);
                wallpaperActivity.selectedUri = null;
                return Unit.INSTANCE;
            }
            case 3: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                WidgetPageContainerView widgetPageContainerView = (WidgetPageContainerView) this.receiver;
                int i2 = WidgetPageContainerView.ZERO;
                // obj must be a non-null Boolean; unboxing null throws NullPointerException.
                widgetPageContainerView.setEditing(booleanValue);
                return Unit.INSTANCE;
            }
        }
        // The other case ids are in DispatchFunctionLibrary.
        throw new IllegalStateException("case " + caseId);
    }
}
