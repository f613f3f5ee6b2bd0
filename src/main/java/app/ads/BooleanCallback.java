/*
 * Adapts a Function1 that takes a Boolean into a no-argument Function0: kind 0 passes true, every
 * other kind passes false, and the result is always Unit. InterstitialAdListener uses kind 0 on
 * dismissal and kind 1 on a failure to show.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public BooleanCallback(Function1 editModeCallback, int i) {
        this.kind = i;
        this.callback = editModeCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.TRUE;
                this.callback.invoke(bool);
                return Unit.INSTANCE;
            default:
                Boolean bool2 = Boolean.FALSE;
                this.callback.invoke(bool2);
                return Unit.INSTANCE;
        }
    }
}
