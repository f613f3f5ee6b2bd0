/*
 * Click listener that prepares the launcher, then inflates the widgets bottom sheet and shows it
 * with the widgets for the item's package and user.
 */
package app.widget.sheet;

import app.dispatch.ItemInfo;
import app.math.LauncherUtils;

import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.widget.WidgetsBottomSheet;

import asynctask.WidgetSheetData;

public final class WidgetSheetClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public final ItemInfo model;

    // Initializes a new instance of the WidgetSheetClickListener class.
    public WidgetSheetClickListener(
            ItemInfo model,
            Launcher launcher
    ) {
        this.launcher = launcher;
        this.model = model;
    }

    public void onClick(View view) {
        LauncherUtils.prepareAction(launcher, LauncherUtils.TYPE_POPUP);
        LauncherUtils.prepareWidgets(launcher, true);
        // attachToRoot is false, so the drag layer only supplies layout parameters here and the
        // sheet is not added to it by the inflater.
        WidgetsBottomSheet widgetsBottomSheet = (WidgetsBottomSheet) launcher
                .getLayoutInflater().inflate(
                        2131558759, launcher.dragLayer, false);
        // The item must have a target component, because its package name is read directly. The
        // package and the user together select which widgets are listed.
        WidgetSheetData packageUser = new WidgetSheetData(model.getTargetComponent().getPackageName(),
                        model.user);
        widgetsBottomSheet.bindAndShow(packageUser, WidgetsBottomSheet.widgetsOf(launcher, packageUser));
    }
}
