/*
 * One click listener serves three uses, picked by kind: 0 shows an interstitial from a settings
 * activity and passes an action that finishes it, 1 calls a callback with true, and any other
 * value dismisses a dialog.
 */
package app.widgets;

import android.view.View;

import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch; target must have the type that branch casts to, or the click
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(int num, Object obj) {
        this.kind = num;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WidgetSettingActivity widgetSettingActivity = (WidgetSettingActivity) this.target;
                widgetSettingActivity.getAdmobUtils().showInterstitialAfterDelay(widgetSettingActivity, new FinishActivityAction(widgetSettingActivity, 0));
                return;
            case 1:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return;
            default:
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
