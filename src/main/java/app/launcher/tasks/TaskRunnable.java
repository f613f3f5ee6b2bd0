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
import android.widget.ImageView;
import com.android.launcher3.AppInfo;
import com.android.launcher3.Launcher;

/**
 * A two-slot variant of the same kind-dispatched runnable. first and second are cast according to
 * `kind`, and any kind above 28 delivers a result.
 * The library kinds (and the default) are in TaskRunnableLibrary, own kinds whose classes are missing in
 * TaskRunnablePending.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    KProperty[] prefKeyArr = EditAppListFragment.bindingProperties;
                    EditAppListFragment editAppListFragment = (EditAppListFragment) this.first;
                    // The post can arrive after the fragment is detached. requireContext would
                    // throw then, so nothing runs.
                    if (editAppListFragment.isAdded()) {
                        AppInfo appInfo = (AppInfo) this.second;
                        Bitmap iconBitmap = appInfo.iconBitmap;
                        if (iconBitmap != null) {
                            Map labels = editAppListFragment.labels;
                            ComponentName componentName = appInfo.componentName;
                            Bitmap bitmap = GlassView.prepareIcon(editAppListFragment.requireContext(), iconBitmap);
                            kotlin.Pair entry = new kotlin.Pair(componentName, bitmap);
                            Intrinsics.checkNotNullParameter(labels, "<this>");
                            Map map;
                            // The labels map is replaced rather than mutated. An empty map becomes
                            // a one-entry map; otherwise a copy keeps insertion order, and put
                            // overwrites any existing entry for the same component.
                            if (labels.isEmpty()) {
                                map = kotlin.collections.MapsKt.mapOf(entry);
                            } else {
                                AbstractMap copy = new LinkedHashMap<>(labels);
                                copy.put(componentName, bitmap);
                                map = copy;
                            }
                            editAppListFragment.labels = map;
                        }
                        // The list refreshes even when no bitmap was loaded.
                        editAppListFragment.updateAppList();
                    }
                    return;
                }
            case 5:
                {
                    View view = (View) this.second;
                    Launcher launcher = (Launcher) this.first;
                    // The flag is true only while handleClick runs, and the finally block clears
                    // it even if the click throws.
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
                    // The view may have been rebound to another app while the icon loaded. This
                    // identity check keeps a stale icon from being shown.
                    if (tag == appInfo) {
                        imageView.setImageBitmap(appInfo.iconBitmap);
                    }
                    return;
                }
        }
    }
}
