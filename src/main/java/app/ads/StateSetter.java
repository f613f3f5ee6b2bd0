package app.ads;

/**
 * Kind 0 stores the value as mainAd and every other kind as backupAd. The value must be a t5.a_2
 * or null.
 */
public final class StateSetter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AdManager manager;

    public StateSetter(AdManager adManager, int kind) {
        this.kind = kind;
        this.manager = adManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.manager.mainAd = (t5.a_2) obj;
                return kotlin.Unit.INSTANCE;
            default:
                this.manager.backupAd = (t5.a_2) obj;
                return kotlin.Unit.INSTANCE;
        }
    }
}
