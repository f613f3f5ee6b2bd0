package app.shimmer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Puts back what a placeholder's shimmer took (its view's background, and its text colours or image) once
 * the shimmer has faded.
 */
public final class BackgroundRestore implements Function0 {

    public final PlaceholderEffect effect;

    public BackgroundRestore(PlaceholderEffect effect) {
        this.effect = effect;
    }

    @Override
    public Object invoke() {
        effect.view.setBackground(effect.background);
        effect.restore();
        return Unit.INSTANCE;
    }
}
