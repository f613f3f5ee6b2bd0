package app.wallpaper;

import android.content.Context;
import android.content.Intent;

import com.android.launcher3.settings.ui.wallpaper.SetWallpaperSettingsFragment;

import app.coroutines.CoroutineBuilders;
import app.functions.Action;
import app.lang.Unit;
import app.scheduling.CoroutineDispatchers;

/**
 * Action 0 opens an image picker. Any other action sets the wallpaper in the background.
 */
public final class WallpaperFragmentAction implements Action {

    public final int action;
    public final SetWallpaperSettingsFragment fragment;

    public WallpaperFragmentAction(SetWallpaperSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                this.fragment.getStartActivityForResult().launch(intent);
                return Unit.INSTANCE;
            }
            default:
                SetWallpaperSettingsFragment fragment = this.fragment;
                // Read before launching, so a detached fragment throws here instead of inside the
                // background job.
                Context context = fragment.requireContext();
                // Action 1 makes the callback finish the activity through a coroutine on success.
                WallpaperResultCallback resultCallback = new WallpaperResultCallback(fragment, 1);
                // The scope is created fresh on the IO dispatcher, so the job is not tied to the
                // fragment's lifecycle.
                CoroutineBuilders.launch$default(
                        CoroutineBuilders.createScope(CoroutineDispatchers.IO), null, null,
                        new SetWallpaperSuspend(context, resultCallback, null), 3);
        }
        return Unit.INSTANCE;
    }
}
