/*
 * Handles the widget editor's buttons for one EditWidgetActivity, selected by mode. Mode 0
 * restores the default name, 1 closes the activity, 2 saves, and any other mode applies the color
 * row selected in the activity's colorAdapter. That last path either opens a color picker, or
 * paints the background and records the chosen color.
 */
package app.icon;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.actions.CallbackDispatcher;

import app.dialog.ColorPickerDialog;

import app.math.WidgetHostUtils;

import app.palette.PaletteSettings;

import com.android.launcher3.widget.EditWidgetActivity;

import java.util.ArrayList;

public final class WidgetEditClickListener implements View.OnClickListener {
     public final EditWidgetActivity activity;
    public final int mode;

    public WidgetEditClickListener( EditWidgetActivity editWidgetActivity, int mode) {
        this.mode = mode;
        this.activity = editWidgetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditWidgetActivity editWidgetActivity = this.activity;
        switch (this.mode) {
            case 0:
                editWidgetActivity.nameInput.setText(editWidgetActivity.defaultName);
                EditText editText = editWidgetActivity.nameInput;
                // The caret moves to the end of the restored name so typing continues after it.
                editText.setSelection(editText.getText().length());
                editWidgetActivity.nameInput.requestFocus();
                break;
            case 1: {
                int resultNone = EditWidgetActivity.RESULT_NONE;
                editWidgetActivity.finish();
                break;
            }
            case 2: {
                int resultNone = EditWidgetActivity.RESULT_NONE;
                editWidgetActivity.saveChanges();
                break;
            }
            default:
                EditWidgetAdapter editWidgetAdapter = editWidgetActivity.colorAdapter;
                int selected = editWidgetAdapter.thumbnailSize;
                // The selected index comes from the adapter's thumbnailSize. A value of -1 means
                // no row is selected, and the click does nothing.
                AlternateEventViewHolder alternateEventViewHolder = selected != -1 ? (AlternateEventViewHolder) ((ArrayList) editWidgetAdapter.widgetEntries).get(selected) : null;
                if (alternateEventViewHolder == null) {
                    break;
                }
                if (alternateEventViewHolder.label.equals(editWidgetActivity.getResources().getString(2132017802))) {
                    int paletteMode = PaletteSettings.mode;
                    // originalColor must be a string that Color.parseColor accepts; otherwise it
                    // throws IllegalArgumentException before the picker opens.
                    int parsedColor = Color.parseColor(editWidgetActivity.originalColor);
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(21, editWidgetActivity);
                    ColorPickerDialog colorPicker = new ColorPickerDialog();
                    Bundle bundle = new Bundle();
                    // The picker opens on the original color, and its result goes to the
                    // CallbackDispatcher built above.
                    bundle.putInt("arg_initial_color", parsedColor);
                    bundle.putInt("arg_color_mode_id", 2);
                    bundle.putInt("arg_indicator_mode", 1);
                    colorPicker.setArguments(bundle);
                    colorPicker.listener = callbackDispatcher;
                    colorPicker.show(editWidgetActivity.getSupportFragmentManager(), editWidgetActivity.getResources().getString(2132017262));
                    break;
                } else {
                    int color = alternateEventViewHolder.color;
                    ((GradientDrawable) editWidgetActivity.backgroundLayout.getBackground()).setColor(color);
                    String string = editWidgetActivity.getResources().getString(2132017804);
                    // For the entry whose label matches this string resource, currentColor becomes
                    // an empty string. For any other entry it is the color as hex text from
                    // WidgetHostUtils.toHexColor.
                    editWidgetActivity.currentColor = alternateEventViewHolder.label.equals(string) ? "" : WidgetHostUtils.toHexColor(color, true);
                    break;
                }
        }
    }
}
