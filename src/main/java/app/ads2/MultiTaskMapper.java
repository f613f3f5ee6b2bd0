/*
 * One AsyncTransform whose behavior is chosen by kind, with payload cast to the type that branch
 * needs. Kind 0 ignores its Boolean input, submits a ResultListener on bm3's b and registers that
 * result under a storage event id before returning it. Kind 1 either transforms owner.d.d() with a
 * BytesConsumer when owner.m is set or returns a result failed with the input throwable. Any other
 * kind returns zu2's c_2.a().
 */
package app.ads2;

import dramerex.bm3;
import dramerex.if3;
import dramerex.lq0;
import dramerex.mf3;
import dramerex.zu2;

import app.concurrent.AsyncTransform;
import app.concurrent.CompletableResult;
import app.concurrent.DirectExecutor;
import app.concurrent.ObservableResult;
import app.concurrent.PendingResult;
import app.concurrent.SettableResult;
import app.concurrent.SubmittedResult;
import app.math.AsyncResults;

public final class MultiTaskMapper implements AsyncTransform {
    /**
     * Selects the branch in apply; any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    public final Object payload;

    public MultiTaskMapper(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final PendingResult apply(Object obj) {
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                bm3 bm3Var = ((if3) payload).b;
                bm3Var.getClass();
                lq0 eventId = lq0.EVENT_ID_DG_STORAGE_GET_PROGRAM;
                ResultListener listener = new ResultListener(bm3Var, 1);
                SubmittedResult result = AsyncResults.submitAsync(bm3Var.b, listener);
                // Registration happens before return, so the caller's result is already tracked
                // under the event id.
                bm3Var.c_2.a(eventId, (ObservableResult) result);
                return result;
            case 1:
                Throwable th = (Throwable) obj;
                mf3 owner = (mf3) payload;
                CompletableResult result2;
                if (owner.m) {
                    // DirectExecutor runs the BytesConsumer step on whichever thread completes the
                    // source.
                    result2 = AsyncResults.transformAsync(owner.d.d(), new BytesConsumer(owner, 0), DirectExecutor.INSTANCE);
                } else {
                    // Forces a NullPointerException for a null throwable before it is stored as
                    // the failure.
                    th.getClass();
                    result2 = new SettableResult();
                    result2.setFailure(th);
                }
                return result2;
            default:
                Integer num = (Integer) obj;
                return ((zu2) payload).c_2.a();
        }
    }
}
