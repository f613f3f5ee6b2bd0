package app.feedback;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short message at the bottom of the screen, shown over the given view's window.
 */
public final class MessageBar {

    public final Snackbar snackbar;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static MessageBar make(int textRes, View view) {
        return new MessageBar(Snackbar.make(view, textRes, Snackbar.LENGTH_SHORT));
    }

    public void show() {
        snackbar.show();
    }
}
