/*
 * View click listener that runs the owner's ov action, if one is set, when the view is clicked.
 */
package app.ads2;

import dramerex.dy;
import dramerex.ov;

import android.view.View;

import g8.h_2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int variant;
    public final dy owner;

    public ClickDispatcher(dy clickOwner, int i) {
        this.variant = i;
        this.owner = clickOwner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        dy owner2 = this.owner;
        // Both branches do the same thing, so variant has no effect on behaviour; owner.a is read
        // at click time, so setting or clearing it after construction takes effect on the next
        // click.
        switch (i) {
            case 0:
                h_2.e(owner2, "this$0");
                ov clickAction = owner2.a;
                // A null action makes the click do nothing.
                if (clickAction != null) {
                    clickAction.invoke();
                }
                return;
            default:
                h_2.e(owner2, "this$0");
                ov clickAction2 = owner2.a;
                if (clickAction2 != null) {
                    clickAction2.invoke();
                }
                return;
        }
    }
}
