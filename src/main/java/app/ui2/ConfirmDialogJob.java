package app.ui2;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Holds the ad that ActionHandler kind 5 stores in ConfirmDialogFragment.nativeAd for as long as the
 * dialog's view lives: it runs in the view lifecycle's scope, waits until that scope ends and then
 * releases the ad.
 */
public final class ConfirmDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfirmDialogFragment fragment;
    /** 0: start waiting, 1: the view's scope has ended. */
    public int label;

    public ConfirmDialogJob(ConfirmDialogFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            result = DelayKt.awaitCancellation(this);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        NativeAd ad = fragment.nativeAd;
        fragment.nativeAd = null;
        if (ad != null) {
            ad.destroy();
        }
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConfirmDialogJob(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConfirmDialogJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
