package app.dialogs;

import android.view.View;

import functions.Action;

import refs.Reference;

import ui.dialog.MessageDialog;

/**
 * Runs the optional action, then dismisses the dialog held in the reference. Both kinds behave
 * identically.
 */
public final class ActionDismissListener implements View.OnClickListener {
    public final int kind;
    public final Action action;
    public final Reference dialog;

    public ActionDismissListener(Action action, Reference reference, int i) {
        this.kind = i;
        this.action = action;
        this.dialog = reference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Reference reference = this.dialog;
        switch (i) {
            case 0:
                // The action runs while the dialog is still open; a null action is skipped.
                Action action = this.action;
                if (action != null) {
                    action.invoke();
                }
                // A still-empty reference means nothing is dismissed.
                MessageDialog messageDialog = (MessageDialog) reference.value;
                if (messageDialog != null) {
                    messageDialog.dismiss();
                    return;
                }
                return;
            default:
                Action action2 = this.action;
                if (action2 != null) {
                    action2.invoke();
                }
                MessageDialog messageDialog2 = (MessageDialog) reference.value;
                if (messageDialog2 != null) {
                    messageDialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
