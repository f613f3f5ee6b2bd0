/*
 * Exposes WallpaperBinding.bind as a Kotlin one-argument function, which turns a View into its
 * settings wallpaper binding wherever a Function1 is expected.
 */
package app.wallpaper;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ui.binding.WallpaperBinding;

public final class IosWallpaperBinder extends FunctionReferenceImpl
        implements Function1 {

    /**
     * This is the single shared instance; its constructor arguments describe the referenced bind
     * method, with arity 1, for Kotlin reflection.
     */
    public static final IosWallpaperBinder BINDING = new IosWallpaperBinder(1,
            ui.binding.WallpaperBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/android/launcher3/databinding/FragmentSettingsIosWallpaperBinding;",
            0);

    @Override
    public final Object invoke(Object view) {
        return WallpaperBinding.bind((View) view);

    }
    public IosWallpaperBinder( int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
