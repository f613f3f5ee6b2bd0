package app.launcher.tasks;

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
