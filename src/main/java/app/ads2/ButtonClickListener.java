/*
 * Dialog button listener that, on any click, hands its stored owner, shared counter and three ints
 * to the static ok0.a, ignoring which dialog or button fired.
 */
package app.ads2;

import dramerex.ok0;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * The same AtomicInteger object the constructor received, so the creator and ok0.a share one
     * counter.
     */
    public final AtomicInteger counter;
    public final int flags;
    public final ok0 owner;
    public final int requestCode;
    public final int resultCode;

    /**
     * Argument order matters: i, i2 and i3 become requestCode, resultCode and flags, and onClick
     * passes them to ok0.a in that order.
     */
    public ButtonClickListener(ok0 interstitialOwner, AtomicInteger atomicInteger, int i, int i2, int i3) {
        this.owner = interstitialOwner;
        this.counter = atomicInteger;
        this.requestCode = i;
        this.resultCode = i2;
        this.flags = i3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ok0.a(this.owner, this.counter, this.requestCode, this.resultCode, this.flags);
    }
}
