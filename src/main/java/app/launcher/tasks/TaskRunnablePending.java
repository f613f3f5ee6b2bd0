package app.launcher.tasks;

import app.dispatch.ItemInfoUpdater;
import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import android.content.Context;
import android.graphics.Rect;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import launcher.wallpaper.WallpaperBlurManager;
import launcher.wallpaper.WallpaperListener;
import events.EventEditor;
import events.EventViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pool.FileComparator;
import applib.AppLibraryAction;
import asynctask.PackageItemMatcher;
import com.android.launcher3.AppInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;
import com.android.launcher3.applibrary.AppLibraryContainerView;
import com.android.launcher3.widget.WidgetsBottomSheet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Own cases of TaskRunnable, moved out unchanged with the same kind numbers, whose classes are not
 * written or not in the build yet (PackageItemMatcher, Launcher.pendingReload,
 * AppLibraryAction, events.EventViewHolder/EventEditor, WallpaperBlurManager, WidgetsBottomSheet.defaultDuration).
 */
public final class TaskRunnablePending implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnablePending(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // TaskRunnable's kind-12 constructor, moved here unchanged with its case (AppLibraryAction is missing).
    /**
     * This constructor always selects kind 12.
     */
    public TaskRunnable(AppLibraryAction appLibraryAction, String str, ArrayList arrayList) {
        this.kind = 12;
        this.first = appLibraryAction;
        this.second = arrayList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                {
                    Workspace workspace = ((Launcher) this.first).workspace;
                    Rect rect = ThemeUtils.tempRect;
                    UserHandle myUserHandle = android.os.Process.myUserHandle();
                    workspace.getClass();
                    HashSet hashSet = new HashSet<>(1);
                    String packageName = (String) this.second;
                    hashSet.add(packageName);
                    // The package is removed for the current user from both the stored items and
                    // the workspace views.
                    ItemInfoUpdater.removeByPackage(workspace.launcher, myUserHandle, packageName);
                    workspace.removeItemsByMatcher(new PackageItemMatcher(hashSet, myUserHandle, 1));
                    return;
                }
            case 7:
                {
                    LauncherPrefsBase prefs = ThemeUtils.getPrefs((Context) this.first);
                    Launcher launcher = LauncherApp.instance.launcher;
                    for (String packageName : (ArrayList<String>) this.second) {
                        ((LauncherPrefs) prefs).removeAlternateIcon(packageName);
                    }
                    // The reload is requested only after every listed package has had its
                    // alternate icon removed.
                    launcher.pendingReload = true;
                    return;
                }
            case 12:
                {
                    ArrayList arrayList = (ArrayList) this.second;
                    AppLibraryContainerView appLibraryContainerView = (AppLibraryContainerView) ((AppLibraryAction) this.first).host;
                    ArrayList searchResults = appLibraryContainerView.searchResults;
                    searchResults.clear();
                    searchResults.addAll(arrayList);
                    Collections.sort(searchResults, new FileComparator(10));
                    appLibraryContainerView.searchAdapter.notifyDataSetChanged();
                    // 8 is View.GONE and 0 is View.VISIBLE, so the label shows only when there are
                    // no results.
                    appLibraryContainerView.headerLabel.setVisibility(searchResults.size() != 0 ? 8 : 0);
                    return;
                }
            case 17:
                ((ViewGroup) this.first).removeView((EventViewHolder) this.second);
                return;
            case 18:
                {
                    Function1 editModeCallback = ((EventEditor) this.first).onEdit;
                    if (editModeCallback != null) {
                        editModeCallback.invoke((String) this.second);
                    }
                    return;
                }
            case 24:
                {
                    boolean booleanValue = ((LauncherPrefs) ThemeUtils.getPrefs((Launcher) this.first)).centerWallpaper.getValue(LauncherPrefs.propertyDelegates[51]);
                    WallpaperBlurManager wallpaperBlurManager = (WallpaperBlurManager) this.second;
                    if (booleanValue) {
                        // When the preference is on, blur scroll is reset to the midpoint before
                        // listeners are reset.
                        wallpaperBlurManager.updateScroll(0.5F);
                    }
                    Iterator iterator = wallpaperBlurManager.listeners.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        ((WallpaperListener) next).reset();
                    }
                    return;
                }
            case 26:
                {
                    int duration = WidgetsBottomSheet.defaultDuration;
                    ((ViewGroup) this.first).removeView((View) this.second);
                    return;
                }
        }
    }
}
