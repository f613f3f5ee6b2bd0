package app.dispatch;

import app.ads.AdManager;

public final class ProviderFactory implements P7.b_2 {
    public final int kind;
    public ProviderFactory(int kind) {
        this.kind=kind;
    }
    @Override
    public final Object get() {
        // Each call builds a new object: kind 0 yields an M7.f_2, any other kind an AdManager.
        switch (kind){
            default:
                return new AdManager();
            case 0:
                return new M7.f_2();
        }
    }
}
