package com.android.launcher3;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names android.app.wallpaper.WallpaperDescription
 * (API 36), which SDK 35 lacks, so loading it fails and every WallpaperManager.getInstance with it.
 * This empty shadow (robolectric.properties) takes its place, so the real WallpaperManager runs.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
}
