/*
 * Collects a title, a message, an optional content view, list rows and buttons in mutable fields.
 * build() then turns them into a title-less Dialog whose white, rounded vertical card stacks them
 * in that order above a button bar. Every row and button is a TextView made by row() and wired to
 * GenericClickListener kind 8 with its DialogButton and the dialog. show() builds only when no
 * dialog exists yet, so set the fields before the first build() or show(); later changes do not
 * reach a dialog that is already built.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.settings.ui.GenericClickListener;

/**
 * Builds a rounded alert card: a title, a message or a custom content view, list rows and buttons
 * (side by side when there are two at most, stacked otherwise). width is in dp.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public String title;
    public String message;
    public View content;
    /**
     * This is in dp. build() multiplies it by the display density, so 300 on a 2.0-density screen
     * gives a 600-pixel window width.
     */
    public int width = 300;
    public final ArrayList<DialogButton> items = new ArrayList<>();
    public final ArrayList<DialogButton> buttons = new ArrayList<>();
    public Dialog dialog;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(int resId) {
        title = context.getString(resId);
    }

    public void setMessage(int resId) {
        message = context.getString(resId);
    }

    public void addCancelButton() {
        buttons.add(new DialogButton(context.getString(android.R.string.cancel), 0, null, true));
    }

    public void addButton(int textResId, int style, Runnable action) {
        buttons.add(new DialogButton(context.getString(textResId), style, action, false));
    }

    /**
     * List rows take any CharSequence directly, while buttons take string resource ids. Rows are
     * drawn in the card before the button bar, in the order they were added.
     */
    public void addItem(CharSequence text, int style, Runnable action) {
        items.add(new DialogButton(text, style, action, false));
    }

    public Dialog build() {
        float density = context.getResources().getDisplayMetrics().density;
        // One padding value serves every text, row and button. For example, at density 3.0 it
        // comes to 48 pixels.
        int pad = (int) (16 * density);
        // The dialog must exist before any row() call, because row() hands this field to each
        // click listener. Building rows first would give them no dialog, or a previous one.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(14 * density);
        card.setBackground(background);
        if (title != null) card.addView(text(title, 1, pad));
        if (message != null) card.addView(text(message, 0, pad));
        if (content != null) card.addView(content);
        for (DialogButton item : items) card.addView(row(item, pad));
        LinearLayout buttonBar = new LinearLayout(context);
        // With two buttons or fewer they share one horizontal row, each given width 0 and weight
        // 1, so two buttons take half the width each. With three or more they stack vertically at
        // full width.
        buttonBar.setOrientation(buttons.size() <= 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (DialogButton button : buttons) {
            TextView view = row(button, pad);
            view.setGravity(Gravity.CENTER);
            buttonBar.addView(view, buttons.size() <= 2
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        card.addView(buttonBar);
        dialog.setContentView(card);
        Window window = dialog.getWindow();
        // getWindow() can return null. In that case the window keeps its default background and
        // size.
        if (window != null) {
            // A transparent window background lets only the rounded card show, so the card's
            // corners are not boxed in by the default window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (width * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    public void show() {
        // Building happens once. Repeated calls reuse the same Dialog, so fields changed after the
        // first build are ignored.
        if (dialog == null) build();
        dialog.show();
    }

    private TextView text(CharSequence value, int style, int pad) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        // Style 1 (bold, as used for the title) drops the bottom padding so that the next text
        // sits close beneath it. Every other style is padded on all sides.
        view.setPadding(pad, pad, pad, style == 1 ? 0 : pad);
        view.setTextColor(Color.BLACK);
        if (style == 1) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    private TextView row(DialogButton button, int pad) {
        TextView view = text(button.text, button.style, pad);
        // Rows reset the padding on all four sides, so a bold row is not left without its bottom
        // padding the way a title is.
        view.setPadding(pad, pad, pad, pad);
        // Style 2 is drawn red. Every other style, including the cancel button's 0, is drawn in a
        // fixed opaque blue.
        view.setTextColor(button.style == 2 ? Color.RED : 0xFF007AFF);
        view.setOnClickListener(new GenericClickListener(button, 8, dialog));
        return view;
    }
}
