/*
 * Consumer that calls one LifecycleAdapter callback, chosen by the int given at construction.
 */
package app.ads2;

import app.runtime.Intrinsics;

import java.util.function.Consumer;

public final class LifecycleDispatcher implements Consumer {
    /**
     * 0 is stop, 1 pause, 2 create, 3 restart, 4 destroy, 5 viewCreated and 6 start.
     */
    public final int kind;

    public LifecycleDispatcher(int constructorArg) {
        this.kind = constructorArg;
    }

    @Override
    public final void accept(Object obj) {
        // The cast and null check run before the switch, so a null or wrongly typed argument fails
        // whatever the kind.
        Intrinsics.checkNotNullParameter((LifecycleAdapter) obj, "it");
        switch (this.kind) {
            case 0:
                ((LifecycleAdapter) obj).onStop();
                return;
            case 1:
                ((LifecycleAdapter) obj).onPause();
                return;
            case 2:
                ((LifecycleAdapter) obj).onCreate();
                return;
            case 3:
                ((LifecycleAdapter) obj).onRestart();
                return;
            case 4:
                ((LifecycleAdapter) obj).onDestroy();
                return;
            case 5:
                ((LifecycleAdapter) obj).onViewCreated();
                return;
            case 6:
                ((LifecycleAdapter) obj).onStart();
                return;
            // Any other value, such as 7 or -1, calls onResume.
            default:
                ((LifecycleAdapter) obj).onResume();
                return;
        }
    }
}
