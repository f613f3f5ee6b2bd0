package app.ads2;

import java.util.List;

/**
 * UiThreadStats implementation that reports nothing: all four getters return null, so callers must
 * handle null lists and times, not empty or zero values.
 */
public final class EmptyThreadStats implements UiThreadStats {
    @Override
    public final List getCompletedTasks() {
        return null;
    }

    @Override
    public final List getPendingTasks() {
        return null;
    }

    @Override
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public final Long getTotalTimeInUiThreadMillis() {
        return null;
    }
}
