/*
 * Dialog click handler whose action depends only on the mode fixed at construction; the index of
 * the clicked button is ignored. Mode 0 reports a user cancellation through the mz1 target; any
 * other mode hands a denial kx1 to r8.D_2.v using the mx1 target's d field.
 */
package app.ads2;

import dramerex.kx1;
import dramerex.mx1;
import dramerex.mz1;
import dramerex.r31;

import android.content.DialogInterface;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * For mode 0 the target must be an mz1, and for any other mode an mx1; a mismatch throws
     * ClassCastException in onClick.
     */
    public final int mode;
    public final Object target;
    public final r31 callback;

    public DownloadDialogClickListener(Object obj, r31 callback, int i) {
        this.mode = i;
        this.target = obj;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        r31 callback = this.callback;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                p8.g_2 companion = mz1.i;
                ((mz1) obj).a("User canceled the download.", callback, false);
                return;
            default:
                mx1 owner = (mx1) obj;
                r8.D_2.v(owner.d, null, null, new kx1(owner, callback, "Operation denied by user.", null), 3);
                return;
        }
    }
}
