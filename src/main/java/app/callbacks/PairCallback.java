package app.callbacks;

/**
 * The icon-pack dialog's callback (DeferredAction 5 makes it with kind 1): first is the theme
 * screen's binding, second the ThemeSettingsFragment; GenericClickListener 4 shows the chosen pack
 * in first and the ad through second.
 */
public final class PairCallback {
    public final Object first;
    public final int kind;
    public final Object second;

    public PairCallback(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
