package systembars;

import android.view.Window;

/**
 * Window set-up that needs API 29: the system bars keep the colours the screen gives them, without the
 * scrim Android adds for contrast.
 */
public final class Api29WindowHelper {
    private Api29WindowHelper() {
    }

    public static void configure(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
