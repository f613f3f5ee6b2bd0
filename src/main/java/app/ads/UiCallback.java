package app.ads;

import android.app.Activity;
import android.view.KeyEvent;

public final class UiCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final KeyEvent.Callback second;
    public final Object third;

    public UiCallback(Object first, KeyEvent.Callback second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            // loadInterstitial runs only on true. The optional action in third runs either way and
            // may be null.
            case 1: {
                if ((Boolean) obj) {
                    ((AdManager) this.first).loadInterstitial((Activity) this.second);
                }
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.third;
                if (action != null) {
                    action.invoke();
                }
                return unit;
            }
        }
        return unit;
    }
}
