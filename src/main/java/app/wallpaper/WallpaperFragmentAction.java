/*
 * Function0 behind two SetWallpaperSettingsFragment actions. Code 0 opens the system image picker
 * through the fragment's activity-result launcher. Any other code starts SetWallpaperSuspend with
 * a result callback that reports the outcome to the user.
 */
package app.wallpaper;

import android.content.Context;
import android.content.Intent;

import com.android.launcher3.settings.ui.wallpaper.SetWallpaperSettingsFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

public final class WallpaperFragmentAction implements Function0 {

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
                Context context = fragment.requireContext();
                // Callback code 1 selects the callback's non-zero branch: an error toast on
                // failure, or a success toast followed by FinishActivityCoroutine on success.
                WallpaperResultCallback resultCallback = new WallpaperResultCallback(fragment, 1);
                // The job runs on the IO dispatcher in the fragment's lifecycle scope, so it is
                // cancelled when the fragment is destroyed.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SetWallpaperSuspend(context, resultCallback, null));
        }
        // The default branch has no return of its own and falls through to here, so both codes
        // yield Unit.
        return Unit.INSTANCE;
    }
}
