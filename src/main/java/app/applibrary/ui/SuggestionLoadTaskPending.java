/*
 * Task that renders the clock wallpaper. doInBackground has the ClockWallpaperDrawer in container
 * render over the Bitmap in argument, then converts the drawing with BitmapUtils.toBitmap.
 * onPostExecute loads the resulting bitmap with Glide into the drawer's targetView, cast to
 * BlurWallpaperView. Every mode takes this path, since both switches hold only a default case.
 */
package app.applibrary.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import app.math.BitmapUtils;
import asynctask.AsyncTask2;
import launcher.wallpaper.BlurWallpaperView;
import launcher.wallpaper.ClockWallpaperDrawer;

/**
 * The own case of SuggestionLoadTask that renders the clock wallpaper into the blurred wallpaper
 * view (any mode but 0), moved out unchanged; nothing starts it yet and it needs
 * ClockWallpaperDrawer.render/targetView and app.math.BitmapUtils.
 */
public final class SuggestionLoadTaskPending
        extends AsyncTask2
{
    public final int mode;
    public final Object container;
    public final Object argument;

    public SuggestionLoadTaskPending(Object container, int mode, Object argument)
    {
        this.mode = mode;
        this.container = container;
        this.argument = argument;
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        switch (this.mode)
        {
            default:
            {
                ClockWallpaperDrawer drawer = (ClockWallpaperDrawer)this.container;
                // The drawer's context is cast to Context, so it has to be set before the task
                // runs.
                Context context = (Context)drawer.context;
                // params is not read; the source bitmap comes only from the argument given at
                // construction.
                return BitmapUtils.toBitmap(context, drawer.render(context, (Bitmap)this.argument));
            }
        }
    }

    @Override
    public final void onPostExecute(Object result)
    {
        switch (mode)
        {
            default:
            {
                Bitmap bitmap = (Bitmap)result;
                // A null result loads nothing, so the view keeps whatever it showed before.
                if (bitmap != null)
                {
                    ClockWallpaperDrawer drawer = (ClockWallpaperDrawer)this.container;
                    Glide.with((Context)drawer.context).load(bitmap).into((BlurWallpaperView)drawer.targetView);
                }
                return;
            }
        }
    }
}
