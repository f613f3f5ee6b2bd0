/*
 * Dialog cancel listener that calls the static ok0.b with the owner captured at construction,
 * ignoring which dialog was cancelled.
 */
package app.ads2;

import dramerex.ok0;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ok0 owner;

    public CancelListener(ok0 interstitialOwner) {
        this.owner = interstitialOwner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ok0.b(this.owner);
    }
}
