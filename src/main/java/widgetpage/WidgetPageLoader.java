package widgetpage;

import app.library.db.ContextHolder;
import app.math.ContextUtils;
import app.widget.loader.LoadJob;

import android.content.Context;

import com.android.launcher3.widgetpage.WidgetPageContainerView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import r8.D_2;

import w8.n_2;

/**
 * Coroutine body that starts loading contacts for the widget page. Results go to
 * WidgetSelectionCallback mode 1, which rewrites the favourite contact widgets.
 */
public final class WidgetPageLoader extends SuspendLambda implements Function2 {
    public final WidgetPageContainerView widgetPage;

    public WidgetPageLoader(WidgetPageContainerView widgetPageContainerView, Continuation continuation) {
        super(2, continuation);
        this.widgetPage = widgetPageContainerView;
    }

    /**
     * Each start gets a fresh instance bound to the same page.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        return new WidgetPageLoader(this.widgetPage, continuation);
    }

    /**
     * The first argument is the coroutine scope and the second the continuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetPageLoader) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ContextUtils.throwOnFailure(obj);
        WidgetPageContainerView widgetPageContainerView = this.widgetPage;
        Context context = widgetPageContainerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The load is handed to D_2.v and the body returns at once. It never suspends, so it does
        // not wait for the contacts.
        D_2.v(D_2.b(n_2.a), null, null, new LoadJob(new ContextHolder(23, context, new WidgetSelectionCallback(widgetPageContainerView, 1), false), null), 3);
        return Unit.INSTANCE;
    }
}
