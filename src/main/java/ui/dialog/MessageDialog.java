package ui.dialog;

import android.content.Context;

/** A dialog with a message and buttons whose listeners (ActionDismissListener, ItemClickListener) dismiss it. */
public class MessageDialog extends DialogBase {

    public MessageDialog(Context context) {
        super(context);
    }
}
