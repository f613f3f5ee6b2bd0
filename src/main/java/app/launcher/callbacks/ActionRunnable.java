package app.launcher.callbacks;

import android.view.View;
import android.widget.Advanceable;

/**
 * Runnable that performs one of several deferred actions on its target, selected by kind: 21 advances
 * a widget's view (LauncherMessageHandler). The other kinds are in ActionRunnablePending.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21:
                ((Advanceable) ((View) this.target)).advance();
                return;
        }
    }
}
