/*
 * Lifecycle owner that also exposes a back-press dispatcher to callers.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedOwner extends LifecycleOwner {
    BackPressedDispatcher getOnBackPressedDispatcher();
}
