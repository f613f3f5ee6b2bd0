package app.shimmer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Puts a placeholder's view background back once its shimmer has faded.
 */
public final class BackgroundRestore implements Function0 {

    public final PlaceholderEffect effect;

    public BackgroundRestore(PlaceholderEffect effect) {
        this.effect = effect;
    }

    @Override
    public Object invoke() {
        effect.view.setBackground(effect.background);
        return Unit.INSTANCE;
    }
}
