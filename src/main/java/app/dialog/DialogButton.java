package app.dialog;

/**
 * One button or list row of an AlertDialogBuilder dialog. A tap runs GenericClickListener(8): a
 * cancel button only cancels the dialog; any other dismisses it, then runs action if set.
 */
public final class DialogButton {
    public final CharSequence text;
    /** 0 plain, 1 bold, 2 destructive (red). */
    public final int style;
    public final Runnable action;
    public final boolean isCancel;

    public DialogButton(CharSequence text, int style, Runnable action, boolean isCancel) {
        this.text = text;
        this.style = style;
        this.action = action;
        this.isCancel = isCancel;
    }
}
