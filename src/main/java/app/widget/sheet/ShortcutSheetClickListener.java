/*
 * Click listener created by WidgetSheetAction. It prepares the launcher for an action and opens a
 * ShortcutDialog for the item, anchored on the owner's view.
 */
package app.widget.sheet;

import app.dispatch.ItemInfo;
import app.math.LauncherUtils;
import app.dispatch.ShortcutDialog;

import android.view.View;

import com.android.launcher3.Launcher;

public final class ShortcutSheetClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public final ItemInfo model;
    public final WidgetSheetAction owner;

    // Initializes a new instance of the ShortcutSheetClickListener class.
    public ShortcutSheetClickListener(
            WidgetSheetAction owner, Launcher launcher, ItemInfo model
    ) {
        this.owner = owner;
        this.launcher = launcher;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        LauncherUtils.prepareAction(launcher, 8);
        // owner.view is read at click time, so the dialog gets the view from the owner's latest
        // bindView call.
        var shortcutDialog = new ShortcutDialog(launcher, model, owner.view);
        shortcutDialog.show();
    }
}
