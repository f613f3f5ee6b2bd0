/*
 * Runs an optional action when a view is clicked and then closes a message dialog. The dialog is
 * read from a shared Kotlin ObjectRef at click time, not at construction. That lets the listener
 * be built before the dialog it will close exists. Both kinds behave the same way.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.ObjectRef;

import ui.dialog.MessageDialog;

/**
 * The kind value only picks a switch branch, and the two branches run the same steps.
 */
public final class ActionDismissListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;
    public final ObjectRef dialog;

    /**
     * The action may be null. The reference must not be null, because onClick reads its element
     * without a check.
     */
    public ActionDismissListener(Function0 action, ObjectRef reference, int i) {
        this.kind = i;
        this.action = action;
        this.dialog = reference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ObjectRef reference = this.dialog;
        switch (i) {
            case 0:
                Function0 action = this.action;
                // The action runs before dismissal, so it happens while the dialog is still
                // showing. A null action only skips to the dismissal.
                if (action != null) {
                    action.invoke();
                }
                // The element is null when no dialog has been stored in the reference yet, and
                // then the click only runs the action.
                MessageDialog messageDialog = (MessageDialog) reference.element;
                if (messageDialog != null) {
                    messageDialog.dismiss();
                    return;
                }
                return;
            default:
                Function0 action2 = this.action;
                if (action2 != null) {
                    action2.invoke();
                }
                MessageDialog messageDialog2 = (MessageDialog) reference.element;
                if (messageDialog2 != null) {
                    messageDialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
