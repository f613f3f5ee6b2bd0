/*
 * AsyncFunction that takes a SignalFutureHolder and chains a MultiTaskProcessor, built from 3 and
 * that holder, onto the holder's own future. It returns the chained future.
 */
package app.ads2;

import app.math.FutureUtils;

import app.futures.AsyncFunction;
import app.futures.DirectExecutor;
import app.futures.ListenableFuture;

public final class SignalMapper  implements AsyncFunction {
    @Override // app.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        SignalFutureHolder holder = (SignalFutureHolder) obj;
        ListenableFuture future = holder.getFuture();
        MultiTaskProcessor processor = new MultiTaskProcessor(3, holder);
        return FutureUtils.transformAsync(future, processor, 
                DirectExecutor.INSTANCE);
    }
}
