package android.app.wallpaper;

/**
 * Test-only stand-in: the android-all 15 jar's WallpaperManager names this newer platform class, which the
 * jar lacks, so WallpaperManager could not load under Robolectric (FeatureUtils.hasLightWallpaper uses it).
 */
public final class WallpaperDescription {
}
