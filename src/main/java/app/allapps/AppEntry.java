/*
 * Holds an AppInfo, an optional label, and a grid cell position and span; label and appInfo start
 * null.
 */
package app.allapps;

import com.android.launcher3.AppInfo;

public final class AppEntry {
    public AppInfo appInfo;

    public String label = null;

    public int cellX;

    public int cellY;

    public int spanX;

    public int spanY;

    public AppEntry() {
        appInfo = null;
    }
}
