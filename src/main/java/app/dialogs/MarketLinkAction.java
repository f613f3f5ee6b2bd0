/*
 * Provides the two click actions of AppInfoDialog as a Kotlin Function0. Kind 0 only closes the
 * dialog. Any other kind tries to open the app's store page and closes the dialog whether or not
 * that succeeds.
 */
package app.dialogs;

import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class MarketLinkAction implements Function0 {
    public final int kind;
    /**
     * The owner supplies the context used to start activities and the package name used in the
     * store links.
     */
    public final AppInfoDialog owner;

    public MarketLinkAction(AppInfoDialog appInfoDialog, int i) {
        this.kind = i;
        this.owner = appInfoDialog;
    }

    @Override // functions.Action
    public final Object invoke() {
        // Unit.INSTANCE is returned because Kotlin callers expect a Function0 returning Unit.
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return Unit.INSTANCE;
            default:
                AppInfoDialog appInfoDialog = this.owner;
                String packageName = appInfoDialog.packageName;
                Context context = appInfoDialog.context;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName))
                            .addFlags(268435456));
                } catch (ActivityNotFoundException exception) {
                    // No store app installed, fall back to the web page
                    try {
                        // If the web fallback also finds no handler, the failure is swallowed and
                        // the dialog still closes.
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(268435456));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // Dismissal comes after both launch attempts, so the sheet closes even when no
                // store page could be opened.
                appInfoDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
