/*
 * Coroutine body that starts loading data for the widget page. The loaded result goes to
 * WidgetSelectionCallback with mode 1, whose default branch refreshes the favourite contact
 * widgets.
 */
package widgetpage;

import app.library.db.ContextHolder;
import kotlin.ResultKt;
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

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class WidgetPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetPageContainerView widgetPage;

    public WidgetPageLoader(WidgetPageContainerView widgetPageContainerView, Continuation continuation) {
        super(2, continuation);
        this.widgetPage = widgetPageContainerView;
    }

    /**
     * A fresh instance is built for each run and carries only the container.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetPageLoader(this.widgetPage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; it is used no further, and the body then
        // runs straight away with Unit.
        return ((WidgetPageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // The job is launched on a new scope bound to the main dispatcher rather than on the
        // caller's scope, so cancelling the caller does not cancel the load.
        WidgetPageContainerView widgetPageContainerView = this.widgetPage;
        Context context = widgetPageContainerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The load runs in its own coroutine and the body returns at once. It never suspends, so it does
        // not wait for the contacts.
        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadJob(new ContextHolder(23, context, new WidgetSelectionCallback(widgetPageContainerView, 1), false), null));
        return Unit.INSTANCE;
    }
}
