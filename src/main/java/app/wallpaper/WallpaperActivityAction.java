/*
 * One Function0 class serves several WallpaperActivity operations, chosen by the action code fixed
 * at construction. Codes 0 and 1 compute values for the activity: a PreferencesHolder and the
 * dark-theme flag. The other codes act and return Unit: opening the image picker, applying a
 * wallpaper, finishing the activity, and by default showing the confirmation dialog. Applying
 * prefers an image Uri the user picked and otherwise uses the first built-in item marked selected,
 * running the work in a new IO coroutine.
 */
package app.wallpaper;

import app.activity.BaseActivity;
import app.prefs.PreferencesHolder;
import kotlinx.coroutines.BuildersKt;
import app.dispatch.ThemeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

import android.net.Uri;

import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;

import java.util.Iterator;

public final class WallpaperActivityAction implements Function0 {
    public final WallpaperActivity activity;
    public final int action;


    public WallpaperActivityAction(WallpaperActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        WallpaperActivity activity = this.activity;

        switch (this.action) {
            case 0:
                BaseActivity context = activity.requireContext();
                PreferencesHolder preferenceHolder =
                        new PreferencesHolder(context);
                return preferenceHolder;

            case 1:
                BaseActivity themeContext = activity.requireContext();
                return ThemeUtils.isDarkTheme(themeContext);

            case 2:
                activity.pickImageLauncher.launch("image/*");
                return Unit.INSTANCE;

            case 3:
                if (activity.selectedUri == null) {
                    Iterable options = (Iterable) activity.wallpapers;
                    WallpaperItem wallpaperOption = null;
                    WallpaperItem it;
                    // The first item with selected set is used; if no item is selected, nothing is
                    // applied and Unit is returned.
                    for (Iterator iterator = options.iterator(); iterator.hasNext();) {

                        Object element = iterator.next();

                        it = (WallpaperItem) element;
                        boolean isSelected = it.selected;

                        if (isSelected) {
                            wallpaperOption = (WallpaperItem) element;
                            break;
                        }
                    }

                    WallpaperItem option = wallpaperOption;
                    if (option != null) {
                        BaseActivity defaultWallpaperContext =
                                activity.requireContext();

                        // The scope is created on the spot with the IO dispatcher and is not tied
                        // to the activity's lifecycle, so finishing the activity does not cancel
                        // this job.
                        BuildersKt.launch(
                                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> ApplyDefaultWallpaperKt.ApplyDefaultWallpaper(defaultWallpaperContext,
                                        activity, option, continuation
                                ));

                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                } else {
                    BaseActivity wallpaperContext =
                            activity.requireContext();
                    // The Uri is read into a local before launch, so later changes to selectedUri
                    // do not affect this job; checkNotNull throws if the field was cleared since
                    // the check above.
                    Uri uri = activity.selectedUri;
                    Intrinsics.checkNotNull(uri);

                    BuildersKt.launch(
                            kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> ApplyUriWallpaperKt.ApplyUriWallpaper(wallpaperContext,
                                    activity, uri,
                                    continuation
                            ));
                    return Unit.INSTANCE;
                }

            case 4:
                activity.finish();
                return Unit.INSTANCE;

            default:
                // Every code above 4 ends up here and shows the set-wallpaper dialog.
                activity.showSetWallpaperDialog();
                return Unit.INSTANCE;
        }
    }
}
