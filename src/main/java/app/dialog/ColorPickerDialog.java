/*
 * Builds the picker's view in code: a rounded swatch backed by the preview drawable, then one row
 * per channel holding a name, a SeekBar and a value label. Every slider change calls
 * updateColor(), which rebuilds color from all slider positions, rewrites the labels and recolours
 * the swatch. The colour survives recreation through the "color" key in the saved state. OK passes
 * the current color to onColorSelected, and Cancel only closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.actions.CallbackDispatcher;
import app.math.WidgetHostUtils;

import com.android.launcher3.widget.EditWidgetActivity;

import java.util.Locale;

/**
 * The colour picker dialog (Chroma's dialog under a new name): a preview and one slider per
 * channel of the colour mode ("arg_color_mode_id": 0 ARGB, 1 RGB, 2 HSV, which keeps the initial
 * alpha), each with its value in decimal or hex ("arg_indicator_mode", a NumberBase ordinal), from
 * "arg_initial_color". OK hands the colour to the edit-widget screen that listener (CallbackDispatcher
 * kind 21) holds: its background preview and the colour it will save.
 */
public class ColorPickerDialog extends DialogFragment {
    public CallbackDispatcher listener;
    public int color;
    public int colorMode;
    public NumberBase indicator;
    public SeekBar[] channels;
    public TextView[] values;
    public GradientDrawable preview;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments an empty Bundle is used, so the defaults apply: mode 1 (RGB),
        // indicator ordinal 0 and grey.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        colorMode = args.getInt("arg_color_mode_id", 1);
        // The stored ordinal must be a valid index into NumberBase.values(), or this lookup
        // throws.
        indicator = NumberBase.values()[args.getInt("arg_indicator_mode", 0)];
        // A saved colour takes precedence over the initial argument, so recreating the dialog
        // keeps the colour the user had set with the sliders.
        color = savedInstanceState != null ? savedInstanceState.getInt("color")
                : args.getInt("arg_initial_color", Color.GRAY);

        float density = getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * density);
        layout.setPadding(pad, pad, pad, 0);
        preview = new GradientDrawable();
        preview.setCornerRadius(8 * density);
        preview.setColor(color);
        android.view.View swatch = new android.view.View(requireContext());
        swatch.setBackground(preview);
        // The swatch is full width (-1 is MATCH_PARENT) and 64dp tall.
        layout.addView(swatch, new LinearLayout.LayoutParams(-1, (int) (64 * density)));

        // Any mode other than 0 or 2 gets the RGB names. This matches the default branches of
        // channelValues() and updateColor(), so the three always agree on the channel count.
        String[] names = colorMode == 0 ? new String[]{"A", "R", "G", "B"}
                : colorMode == 2 ? new String[]{"H", "S", "V"} : new String[]{"R", "G", "B"};
        int[] current = channelValues(color);
        channels = new SeekBar[names.length];
        values = new TextView[names.length];
        for (int i = 0; i < names.length; i++) {
            LinearLayout row = new LinearLayout(requireContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(requireContext());
            name.setText(names[i]);
            row.addView(name, new LinearLayout.LayoutParams((int) (24 * density), -2));
            SeekBar bar = new SeekBar(requireContext());
            // In HSV mode hue runs 0 to 360, while saturation and value run 0 to 100 as
            // percentages. Every ARGB and RGB channel runs 0 to 255.
            bar.setMax(colorMode == 2 ? (i == 0 ? 360 : 100) : 255);
            bar.setProgress(current[i]);
            row.addView(bar, new LinearLayout.LayoutParams(0, -2, 1));
            TextView value = new TextView(requireContext());
            row.addView(value, new LinearLayout.LayoutParams((int) (40 * density), -2));
            channels[i] = bar;
            values[i] = value;
            // The listener is attached only after setProgress and after channels[i] and values[i]
            // are stored. updateColor() reads every array slot, so a callback during setup, while
            // later slots are still empty, would fail.
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This runs for both programmatic and user changes; fromUser is ignored.
                    updateColor();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }
        // No slider has fired yet, so this call fills the labels and the swatch once all rows
        // exist. In HSV mode it also applies rounding: hue becomes a whole degree and saturation
        // and value whole percents, so the initial colour may shift slightly here.
        updateColor();
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onColorSelected(color))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved value is the latest colour the sliders produced, which onCreateDialog reads
        // back ahead of the argument.
        outState.putInt("color", color);
    }

    /** The colour's channels in this dialog's mode. */
    int[] channelValues(int c) {
        switch (colorMode) {
            case 0:
                return new int[]{Color.alpha(c), Color.red(c), Color.green(c), Color.blue(c)};
            case 2:
                float[] hsv = new float[3];
                Color.colorToHSV(c, hsv);
                // Hue is kept in degrees, and saturation and value are scaled to percent. For
                // example, opaque pure red gives hsv (0, 1, 1), which becomes {0, 100, 100}.
                return new int[]{Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100)};
            default:
                return new int[]{Color.red(c), Color.green(c), Color.blue(c)};
        }
    }

    /** The colour of the sliders, shown in the preview and the value labels. */
    void updateColor() {
        int[] v = new int[channels.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = channels[i].getProgress();
            // Hex labels are used only for channels whose maximum is 255, so HSV labels stay
            // decimal even when HEX is chosen. For example, 255 shows as "FF" and 10 as "0A".
            boolean hex = indicator == NumberBase.HEX && channels[i].getMax() == 255;
            values[i].setText(hex ? String.format(Locale.US, "%02X", v[i]) : String.valueOf(v[i]));
        }
        switch (colorMode) {
            case 0:
                color = Color.argb(v[0], v[1], v[2], v[3]);
                break;
            case 2:
                // HSV has no alpha slider, so the previous colour's alpha is kept. Saturation and
                // value are divided by 100 to return to the 0 to 1 range that HSVToColor expects.
                color = Color.HSVToColor(Color.alpha(color), new float[]{v[0], v[1] / 100f, v[2] / 100f});
                break;
            default:
                // RGB mode likewise keeps the alpha of the current colour, which came from the
                // saved state or the initial argument.
                color = Color.argb(Color.alpha(color), v[0], v[1], v[2]);
                break;
        }
        preview.setColor(color);
    }

    /** The background preview and the stored hex change only when a listener is set; the dialog closes either way. */
    public void onColorSelected(int color) {
        if (listener != null) {
            // listener.target must be an EditWidgetActivity, since it is cast to one here without
            // a check.
            EditWidgetActivity activity = (EditWidgetActivity) listener.target;
            ((GradientDrawable) activity.backgroundLayout.getBackground()).setColor(color);
            // The preview drawable takes the int colour directly, while currentColor stores the
            // hex string form that WidgetHostUtils produces.
            activity.currentColor = WidgetHostUtils.toHexColor(color, true);
        }
        dismiss();
    }
}
