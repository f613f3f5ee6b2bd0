/*
 * Lookup table from Lifecycle.Event ordinals to small case numbers, built once when the class is
 * initialized.
 */
package app.navigation;

public abstract class LifecycleEventMap {
    // Maps lifecycle event ordinals to switch case numbers
    public static final int[] $SwitchMap$z0$m_2;

    static {
        // Sized to all events: ON_CREATE, ON_RESUME, ON_STOP and ON_DESTROY get 1 to 4, and every
        // other event keeps the default 0.
        int[] is = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Catching NoSuchFieldError lets initialization finish when a constant is missing from the
        // runtime enum, leaving its slot at 0.
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$z0$m_2 = is;
    }
}
