/*
 * A no-argument callback that, when invoked with its flag set, finishes the activity hosting the
 * given settings fragment and otherwise does nothing but return Unit.
 */
package app.ui2;

import android.app.Activity;
import android.database.SQLException;

import com.android.launcher3.settings.ui.home.SettingHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PoolTimeoutAction implements Function0 {
    public final boolean flag;
    /**
     * The constructor always sets this to 0, so invoke takes the case 0 path for every instance
     * built through it.
     */
    public final int mode;
    public final Object target;

    public PoolTimeoutAction(boolean flag, SettingHomeFragment settingHomeFragment) {
        this.mode = 0;
        this.flag = flag;
        this.target = settingHomeFragment;
    }

    // Mode 0 finishes the settings activity when asked; mode 1 reports a connection pool timeout.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                KProperty[] properties = SettingHomeFragment.delegatedProperties;
                // With flag false the call has no effect; getActivity returns null once the
                // fragment is detached, which is why the finish is guarded.
                if (flag) {
                    Activity activity = ((SettingHomeFragment) obj).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return unit;
        }
        // Any mode other than 0 reaches this line and returns Unit with no side effects.
        return unit;
    }
}
