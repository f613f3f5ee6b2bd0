package app.ui;

/**
 * Holds the flags that QueryFunction case 9 (the add-widget sheet's edit-mode callback) reads; no
 * flag is set.
 */
public final class CallbackHost {
    public static int FLAGS;
}
