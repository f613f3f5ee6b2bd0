/*
 * Reacts to a dialog being dismissed. The owner object's type depends on the kind: a Function0 to
 * run for kind 0, or a WidgetPageContainerView for any other kind.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.android.launcher3.widgetpage.WidgetPageContainerView;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public DismissListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // A null owner is allowed for kind 0 and means nothing happens.
                Function0 action = (Function0) this.owner;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            // Clearing the container's itemDialog field means it no longer holds the closed dialog
            // after dismissal.
            default:
                ((WidgetPageContainerView) this.owner).itemDialog = null;
                return;
        }
    }
}
