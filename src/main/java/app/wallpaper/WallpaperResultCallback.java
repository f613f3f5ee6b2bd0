/*
 * Turns the Boolean outcome of setting a wallpaper into user feedback for
 * SetWallpaperSettingsFragment, with the behaviour chosen by the action code. Code 0 shows the
 * success string and finishes the host activity at once, or shows a fixed failure text. Any other
 * code shows the success string and then launches FinishActivityCoroutine in the fragment's
 * lifecycle scope, or shows the error string. The success and failure suspend lambdas in this
 * package call it with true or false.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.launcher3.R;
import com.android.launcher3.settings.ui.wallpaper.SetWallpaperSettingsFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;

import asynctask.ToastUtils;

public final class WallpaperResultCallback implements Function1 {
    public final int action;
    public final SetWallpaperSettingsFragment fragment;

    public WallpaperResultCallback(SetWallpaperSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Boolean; anything else throws before any feedback is
        // shown.
        boolean value = ((Boolean) object).booleanValue();
        switch (this.action) {
            case 0:
                SetWallpaperSettingsFragment fragment = this.fragment;
                if(value) {
                    Context context = fragment.requireContext();
                    String message = fragment.getResources().getString(R.string.wallpaper_set_success);
                    ToastUtils.showToast(context, message);

                    Activity activity = fragment.getActivity();
                    // getActivity returns null once the fragment is detached, and in that case
                    // finishing is skipped.
                    if(activity != null) {
                        activity.finish();
                    }

                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireContext(),"Failed to Set Wallpaper", 0)
                            .show();
                }
                return Unit.INSTANCE;
            default:
                SetWallpaperSettingsFragment fragment2 = this.fragment;
                if(value) {
                    Context context = fragment2.requireContext();
                    String message = fragment2.getString(R.string.wallpaper_set_success);
                    ToastUtils.showToast(context, message);
                    // The empty context leaves the lifecycle scope's own dispatcher in effect, and
                    // the job is cancelled if the fragment's lifecycle ends first.
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(
                                    fragment2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new FinishActivityCoroutine(fragment2, null));
                }
                else {
                    Context context = fragment2.requireContext();
                    String message = fragment2.getString(R.string.wallpaper_set_error);
                    ToastUtils.showToast(context, message);
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
