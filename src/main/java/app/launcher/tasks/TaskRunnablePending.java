/*
 * Runs one deferred action picked by a kind number set at construction, with two untyped operands
 * that each kind casts to the types it needs. Kind 7 removes alternate icons for a list of
 * packages through the launcher preferences and then flags the launcher for a reload. Kinds 17 and
 * 26 remove a child view from a parent ViewGroup. Any other kind returns without doing anything.
 */
package app.launcher.tasks;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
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
import kotlin.reflect.KProperty;
import collections.MapBuilders;
import base.LanguageEntry;
import pool.FileComparator;
import app.applibrary.AppLibraryAction;
import asynctask.GlassView;
import com.android.launcher3.AppInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.applibrary.AppLibraryContainerView;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;
import com.android.launcher3.widget.WidgetsBottomSheet;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Own cases of TaskRunnable, moved out unchanged with the same kind numbers, whose classes are not
 * written or not in the build yet (Launcher.pendingReload,
 * events.EventViewHolder/EventEditor, WidgetsBottomSheet.defaultDuration).
 */
public final class TaskRunnablePending implements Runnable {
    /**
     * Only 7, 17 and 26 act in run; any other value falls through the switch and does nothing.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first operand, kind, second operand. A wrong operand type is
     * not caught here; it fails only when run casts it, with a ClassCastException.
     */
    public TaskRunnablePending(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                {
                    // Here first must be a Context, and the preferences it yields must be a
                    // LauncherPrefs for the cast inside the loop to work.
                    LauncherPrefsBase prefs = ThemeUtils.getPrefs((Context) this.first);
                    Launcher launcher = LauncherApp.instance.launcher;
                    // Here second must be an ArrayList of package names. An empty list removes
                    // nothing but still sets pendingReload.
                    for (String packageName : (ArrayList<String>) this.second) {
                        ((LauncherPrefs) prefs).removeAlternateIcon(packageName);
                    }
                    // The reload is requested only after every listed package has had its
                    // alternate icon removed.
                    launcher.pendingReload = true;
                    return;
                }
            // Here first is the parent ViewGroup and second is the EventViewHolder to take out of
            // it.
            case 17:
                ((ViewGroup) this.first).removeView((EventViewHolder) this.second);
                return;
            // This kind does the same removal as kind 17, but the child may be any View.
            case 26:
                {
                    int duration = WidgetsBottomSheet.defaultDuration;
                    ((ViewGroup) this.first).removeView((View) this.second);
                    return;
                }
        }
    }
}
