package app.dispatch;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import app.settings2.SetupWizardHelper;

import com.android.launcher3.R;

import java.io.IOException;

/**
 * Sets a built-in drawable as the system wallpaper off the main thread, for the setup wizard's
 * wallpaper page, and tells the user whether it worked. The wizard has finished by then, so the
 * message goes through the application context.
 */
public final class WallpaperApplyTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final int resId;
    public final SetupWizardHelper setupWizardHelper;

    public WallpaperApplyTask(Context context, int resId, SetupWizardHelper setupWizardHelper) {
        this.context = context;
        this.resId = resId;
        this.setupWizardHelper = setupWizardHelper;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            WallpaperManager.getInstance(this.context).setResource(this.resId);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e("WallpaperApplyTask", "setResource failed", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean applied) {
        Toast.makeText(this.context, applied ? R.string.wallpaper_set_successfully : R.string.wallpaper_load_error,
                Toast.LENGTH_SHORT).show();
    }
}
