package app.widgets;

import R7.m_2;

import android.app.Activity;

import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;

import f8.a_2;

public final class FinishActivityAction implements a_2 {
    public final int mode;
    public final WidgetSettingActivity activity;

    public FinishActivityAction(WidgetSettingActivity numColumnsSettingsActivity, int i) {
        this.mode = i;
        this.activity = numColumnsSettingsActivity;
    }

    /**
     * Both modes finish the activity, so the result is always m_2.a whatever mode was given.
     */
    @Override
    public final Object invoke() {
        m_2 unit = m_2.a;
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
