/*
 * Shared DirectionHeuristic instances: two built with LocaleScript.DEFAULT and two with null, each
 * pair differing only in the boolean passed to the constructor.
 */
package app.locale;

import app.ui.DirectionHeuristic;

public abstract class BidiHeuristics {
    public static final DirectionHeuristic LOCALE_LTR_HEURISTIC =
            new DirectionHeuristic(LocaleScript.DEFAULT, false);

    public static final DirectionHeuristic LOCALE_RTL_HEURISTIC =
            new DirectionHeuristic(LocaleScript.DEFAULT, true);

    public static final DirectionHeuristic LTR_HEURISTIC = new DirectionHeuristic(null, false);
    public static final DirectionHeuristic RTL_HEURISTIC = new DirectionHeuristic(null, true);
}
