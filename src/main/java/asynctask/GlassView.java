package asynctask;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

/**
 * Short on-screen messages of the settings screens and the home screen's pickers, and the icon helper of the
 * edit screens.
 */
public final class GlassView {
    private GlassView() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The icon drawn at the launcher's icon size, as the home screen shows it; null stays null. */
    public static Drawable scaledIcon(Context context, Drawable icon) {
        if (icon == null) {
            return null;
        }
        int size = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable copy = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
        copy.setBounds(0, 0, size, size);
        copy.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** An app's icon bitmap at the launcher's icon size, as the edit-apps list shows it. */
    public static Bitmap prepareIcon(Context context, Bitmap icon) {
        return ((BitmapDrawable) scaledIcon(context, new BitmapDrawable(context.getResources(), icon))).getBitmap();
    }
}
