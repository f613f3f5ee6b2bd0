package app.dispatch;

import android.content.DialogInterface;

/** A click on a dialog's action; which is the button or item index. */
public interface ActionClickListener {
    void onClick(DialogInterface dialog, int which);
}
