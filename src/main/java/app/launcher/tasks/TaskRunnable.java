/*
 * Runnable that performs one of several view-side actions chosen by kind, reading its two slots as
 * the types that kind expects. The general constructor takes the kind explicitly; DispatchRunnable
 * uses it to post kind 0 for an EditAppListFragment. The AppLibraryAction constructor fixes kind
 * 12 and does not keep its String argument. Any kind not matched in run makes it do nothing.
 */
package app.launcher.tasks;

import com.android.launcher3.settings.ui.editapp.EditAppListFragment;
import asynctask.GlassView;
import kotlin.reflect.KProperty;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import android.graphics.Bitmap;
import android.content.ComponentName;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import launcher.wallpaper.WallpaperBlurManager;
import launcher.wallpaper.WallpaperListener;
import app.applibrary.AppLibraryAction;
import com.android.launcher3.applibrary.AppLibraryContainerView;
import java.util.ArrayList;
import java.util.Collections;
import pool.FileComparator;
import android.widget.ImageView;
import app.codeinput.CodeInputView;
import kotlin.jvm.functions.Function1;
import com.android.launcher3.AppInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;
import android.graphics.Rect;
import android.os.UserHandle;
import app.dispatch.ItemInfoUpdater;
import asynctask.PackageItemMatcher;
import java.util.HashSet;

/**
 * A two-slot variant of the same kind-dispatched runnable. first and second are cast according to
 * `kind`, and any kind above 28 delivers a result.
 * The library kinds (and the default) are in TaskRunnableLibrary, own kinds whose classes are missing in
 * TaskRunnablePending.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Kinds with work: 0, 5, 6, 11, 12, 18 and 24.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(AppLibraryAction appLibraryAction, String str, ArrayList arrayList) {
        this.kind = 12;
        this.first = appLibraryAction;
        this.second = arrayList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18:
                {
                    Function1 editModeCallback = ((CodeInputView) this.first).onEdit;
                    // The edit callback is nullable; when it is unset the text in second is not
                    // delivered anywhere.
                    if (editModeCallback != null) {
                        editModeCallback.invoke((String) this.second);
                    }
                    return;
                }
            case 6:
                {
                    // Removes every item of one package for the current process user: first
                    // through ItemInfoUpdater.removeByPackage, then from the workspace through a
                    // matcher over a one-element package set.
                    Workspace workspace = ((Launcher) this.first).workspace;
                    Rect rect = ThemeUtils.tempRect;
                    UserHandle myUserHandle = android.os.Process.myUserHandle();
                    // getClass() acts as a null check, so a null workspace throws
                    // NullPointerException before anything is removed.
                    workspace.getClass();
                    HashSet hashSet = new HashSet<>(1);
                    String packageName = (String) this.second;
                    hashSet.add(packageName);
                    ItemInfoUpdater.removeByPackage(workspace.launcher, myUserHandle, packageName);
                    workspace.removeItemsByMatcher(new PackageItemMatcher(hashSet, myUserHandle, 1));
                    return;
                }
            case 0:
                {
                    KProperty[] prefKeyArr = EditAppListFragment.bindingProperties;
                    EditAppListFragment editAppListFragment = (EditAppListFragment) this.first;
                    // The fragment may have been detached by the time the posted task runs; then
                    // nothing is touched.
                    if (editAppListFragment.isAdded()) {
                        AppInfo appInfo = (AppInfo) this.second;
                        Bitmap iconBitmap = appInfo.iconBitmap;
                        // Without a bitmap the map is left as it is, but the list is still
                        // refreshed below.
                        if (iconBitmap != null) {
                            Map labels = editAppListFragment.labels;
                            ComponentName componentName = appInfo.componentName;
                            Bitmap bitmap = GlassView.prepareIcon(editAppListFragment.requireContext(), iconBitmap);
                            kotlin.Pair entry = new kotlin.Pair(componentName, bitmap);
                            Intrinsics.checkNotNullParameter(labels, "<this>");
                            Map map;
                            // The map is replaced, never mutated. An empty map becomes a
                            // single-entry map; otherwise a LinkedHashMap copy keeps insertion
                            // order, and the component's entry is added or overwritten.
                            if (labels.isEmpty()) {
                                map = kotlin.collections.MapsKt.mapOf(entry);
                            } else {
                                AbstractMap copy = new LinkedHashMap<>(labels);
                                copy.put(componentName, bitmap);
                                map = copy;
                            }
                            editAppListFragment.labels = map;
                        }
                        editAppListFragment.updateAppList();
                    }
                    return;
                }
            case 5:
                {
                    View view = (View) this.second;
                    Launcher launcher = (Launcher) this.first;
                    // The flag stays set for the whole handleClick call and is cleared in finally,
                    // so a thrown exception cannot leave it true.
                    launcher.isHandlingClick = true;
                    try {
                        launcher.handleClick(view);
                    } finally {
                        launcher.isHandlingClick = false;
                    }
                    return;
                }
            case 11:
                {
                    ImageView imageView = (ImageView) this.first;
                    Object tag = imageView.getTag();
                    AppInfo appInfo = (AppInfo) this.second;
                    // The tag is compared by identity. If the view was tagged with another item
                    // before this ran, the bitmap is not applied.
                    if (tag == appInfo) {
                        imageView.setImageBitmap(appInfo.iconBitmap);
                    }
                    return;
                }
            case 24:
                {
                    // Reads the centerWallpaper preference through property delegate 51; when it
                    // is true, scroll is first set to the midpoint 0.5.
                    boolean booleanValue = ((LauncherPrefs) ThemeUtils.getPrefs((Launcher) this.first)).centerWallpaper.getValue(LauncherPrefs.propertyDelegates[51]);
                    WallpaperBlurManager wallpaperBlurManager = (WallpaperBlurManager) this.second;
                    if (booleanValue) {
                        wallpaperBlurManager.updateScroll(0.5F);
                    }
                    // Every registered listener is reset, whatever the preference holds.
                    Iterator iterator = wallpaperBlurManager.listeners.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        ((WallpaperListener) next).reset();
                    }
                    return;
                }
            case 12:
                {
                    ArrayList arrayList = (ArrayList) this.second;
                    // The new results replace the old ones wholesale and are sorted with
                    // FileComparator mode 10. The adapter is then told that its whole data set
                    // changed.
                    AppLibraryContainerView appLibraryContainerView = (AppLibraryContainerView) ((AppLibraryAction) this.first).host;
                    ArrayList searchResults = appLibraryContainerView.searchResults;
                    searchResults.clear();
                    searchResults.addAll(arrayList);
                    Collections.sort(searchResults, new FileComparator(10));
                    appLibraryContainerView.searchAdapter.notifyDataSetChanged();
                    // The label shows only when there are no results.
                    appLibraryContainerView.headerLabel.setVisibility(searchResults.size() != 0 ? View.GONE : View.VISIBLE);
                    return;
                }
        }
    }
}
