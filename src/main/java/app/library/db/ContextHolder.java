package app.library.db;

import kotlin.jvm.functions.Function1;

/**
 * What a load is handed (widgetpage/WidgetPageLoader): the context it queries with and the callback
 * that takes its result. The kind and the flag are the callers' and read by no load.
 */
public final class ContextHolder {
    public final Object context;
    public final Function1 callback;

    public ContextHolder(int kind, Object context, Function1 callback, boolean flag) {
        this.context = context;
        this.callback = callback;
    }
}
