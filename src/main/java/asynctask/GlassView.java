package asynctask;

import android.content.Context;
import android.widget.Toast;

/**
 * Short on-screen messages of the settings screens and the home screen's pickers.
 */
public final class GlassView {
    private GlassView() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
