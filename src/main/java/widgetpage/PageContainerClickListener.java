/*
 * Handles clicks on the widget page: mode 0 opens the widget picker dialog, and any other mode
 * leaves edit mode and reports pending changes.
 */
package widgetpage;

import android.content.Context;
import android.view.View;

import com.android.launcher3.widgetpage.WidgetPageContainerView;

import dialog.PredictionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PageContainerClickListener implements View.OnClickListener {
    public final int mode;
    public final WidgetPageContainerView widgetPage;

    public PageContainerClickListener(WidgetPageContainerView widgetPage, int i) {
        this.mode = i;
        this.widgetPage = widgetPage;
    }

    @Override
    public final void onClick(View view) {
        WidgetPageContainerView widgetPageContainerView = widgetPage;
        switch (mode) {
            case 0:
                Context context = widgetPageContainerView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The dialog's selection reaches WidgetSelectionCallback mode 0, which adds the
                // widget; the container keeps the dialog in pickerDialog.
                PredictionDialog predictionDialog = new PredictionDialog(context, new WidgetSelectionCallback(widgetPageContainerView, 0));
                widgetPageContainerView.pickerDialog = predictionDialog;
                predictionDialog.show();
                break;
            default:
                widgetPageContainerView.setEditing(false);
                // The flag is cleared before the observer is notified, so the changes are reported
                // once; WidgetPageTouchListener ends edit mode the same way.
                if (widgetPageContainerView.hasPendingChanges) {
                    widgetPageContainerView.hasPendingChanges = false;
                    widgetPageContainerView.launcher.widgetPageObserver.onWidgetsChanged(widgetPageContainerView.launcher, null);
                }
                break;
        }
    }

}
