package app.lifecycle;

import lifecycle.LifecycleProvider;

/**
 * Lifecycle provider that also exposes the dispatcher that receives back-press events.
 */
public interface BackPressedOwner extends LifecycleProvider {
    BackPressedDispatcher getOnBackPressedDispatcher();
}
