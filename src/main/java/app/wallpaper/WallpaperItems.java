package app.wallpaper;

import kotlin.collections.CollectionsKt;
import app.wallpaper.model.WallpaperOption;

import java.util.ArrayList;

/**
 * Fixed list of seven built-in options whose first arguments, 0 to 6, follow list order. Each
 * option starts with false as its last argument.
 */
public abstract class WallpaperItems {
    public static final ArrayList items = CollectionsKt.<WallpaperOption>arrayListOf(new WallpaperOption[]{
            new WallpaperOption(0, 2131231313, false),
            new WallpaperOption(1, 2131231307, false),
            new WallpaperOption(2, 2131231311, false),
            new WallpaperOption(3, 2131231312, false),
            new WallpaperOption(4, 2131231308, false),
            new WallpaperOption(5, 2131231309, false),
            new WallpaperOption(6, 2131231310, false)});
}
