package ui.dialog;

import android.app.Dialog;
import android.content.Context;

/** Base of the app's small dialogs; the click listeners that hold one only dismiss it. */
public abstract class DialogBase extends Dialog {

    protected DialogBase(Context context) {
        super(context);
    }
}
