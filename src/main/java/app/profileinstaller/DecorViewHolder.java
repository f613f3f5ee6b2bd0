package app.profileinstaller;

/**
 * A task on a host object, picked by kind (the App Library page gives its folder adapter kind 23,
 * which reloads the page's folders when the adapter is put on its list).
 */
public final class DecorViewHolder implements Runnable {
    public final int kind;
    public final Object host;

    public DecorViewHolder(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
