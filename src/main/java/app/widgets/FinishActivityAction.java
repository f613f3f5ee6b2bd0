/*
 * A Kotlin no-argument callback that finishes the stored activity when invoked and returns Unit;
 * both mode branches finish the activity the same way.
 */
package app.widgets;

import kotlin.Unit;

import android.app.Activity;

import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;

import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public final int mode;
    public final WidgetSettingActivity activity;

    public FinishActivityAction(WidgetSettingActivity numColumnsSettingsActivity, int i) {
        this.mode = i;
        this.activity = numColumnsSettingsActivity;
    }

    @Override
    public final Object invoke() {
        // Function0 callers expect an object back, so Unit.INSTANCE is returned to stand for no
        // result.
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return unit;
            default:
                activity.finish();
                return unit;
        }
    }
}
