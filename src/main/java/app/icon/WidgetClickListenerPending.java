/*
 * Handles a click on one package row of a widget list. Kind 0 reads the package entry at position
 * from the owner's items. It then opens a bottom sheet listing that package's widgets for its
 * user.
 */
package app.icon;

import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.widget.WidgetsBottomSheet;

import app.model.WidgetPackage;

import asynctask.WidgetSheetData;

/**
 * Kind 0 of WidgetClickListener (open the per-package widget sheet), moved out unchanged until
 * WeatherViewHolder and WidgetPackage (which WidgetPreviewInfo holds) are in the build.
 */
final class WidgetClickListenerPending implements View.OnClickListener {
    /**
     * For kind 0 this must be a WeatherViewHolder, or the cast in onClick throws.
     */
    public final Object owner;
    public final int kind;
    /**
     * Read only when clicked, so the owner's list must still hold an entry at this index.
     */
    public final int position;

    WidgetClickListenerPending(int position, int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 does nothing on a click.
        switch (this.kind) {
            case 0:
                WeatherViewHolder adapter = (WeatherViewHolder) this.owner;
                Launcher launcher = Launcher.getLauncher(adapter.context);
                // The root layout is passed only for layout parameters; bindAndShow displays the
                // sheet.
                WidgetsBottomSheet contents = (WidgetsBottomSheet) launcher.getLayoutInflater().inflate(2131558759, launcher.rootLayout, false);
                WidgetPackage entry = ((WidgetPreviewInfo) adapter.items.get(this.position)).info;
                WidgetSheetData info = new WidgetSheetData(entry.packageName, entry.user);
                contents.getClass();
                contents.bindAndShow(info, entry.widgets);
                return;
        }
    }
}
