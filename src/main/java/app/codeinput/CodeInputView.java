/*
 * Builds its whole layout in code: a vertical stack of the title, the dot row, a hidden message
 * line, a three-column keypad and a row of hidden links. All text and dots are white when dark and
 * black otherwise. enteredDigits holds the digits typed so far, and refreshDigits redraws the dots
 * from its length; delete and setMessage shrink or clear it. Optional actions are attached through
 * setters that also show or hide their views, so a screen shows only the keys it wires up.
 */
package app.codeinput;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.DeferredAction;
import com.android.launcher3.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The 6-digit passcode pad of the app lock (LockAppFragment) and of the lock screen shown over the
 * launcher (PasscodeDialog): a title, six dots, a message line and a keypad. A digit tap runs
 * DeferredAction(7), which appends it and hands a full code to onEdit (TaskRunnable 18). The keys
 * beside 0 are the biometric key (when set) and delete; "Forgot" and "Cancel" show when set.
 */
public final class CodeInputView extends LinearLayout {
    /**
     * Number of dots and of digits in a full code.
     */
    public static final int LENGTH = 6;
    /**
     * Public so the digit action outside this class can append to it; refreshDigits reads only its
     * length.
     */
    public final StringBuilder enteredDigits = new StringBuilder();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Receives the full code. */
    public Function1 onEdit;
    public final boolean dark;
    private final TextView titleView;
    private final TextView messageView;
    private final View[] dots = new View[LENGTH];
    private final TextView biometricKey;
    private final TextView forgotView;
    private final TextView cancelView;

    public CodeInputView(Context context, boolean dark, AttributeSet attrs) {
        super(context, attrs);
        this.dark = dark;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(16);
        setPadding(pad, pad, pad, pad);
        titleView = label(18);
        addView(titleView);
        LinearLayout dotRow = new LinearLayout(context);
        dotRow.setPadding(0, pad, 0, pad);
        for (int i = 0; i < LENGTH; i++) {
            dots[i] = new View(context);
            LayoutParams lp = new LayoutParams(dp(14), dp(14));
            lp.setMargins(dp(8), 0, dp(8), 0);
            dotRow.addView(dots[i], lp);
        }
        addView(dotRow);
        messageView = label(14);
        messageView.setVisibility(GONE);
        addView(messageView);
        biometricKey = label(14);
        biometricKey.setText(R.string.passcode_biometric);
        // INVISIBLE rather than GONE keeps the biometric key's grid cell, so 0 stays in the middle
        // column when no biometric action is set.
        biometricKey.setVisibility(INVISIBLE);
        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        // Twelve cells fill four rows of three: 1 to 9, then cell 10 is the biometric key, cell 11
        // shows 0 and cell 12 is delete.
        for (int i = 1; i <= 12; i++) {
            TextView key;
            if (i == 10) {
                key = biometricKey;
            } else if (i == 12) {
                key = label(18);
                key.setText("\u232B");
                key.setOnClickListener(v -> deleteDigit());
            } else {
                // Each key captures its own digit string, so its tap handler passes that digit.
                String digit = String.valueOf(i == 11 ? 0 : i);
                key = label(28);
                key.setText(digit);
                key.setOnClickListener(v -> new DeferredAction(this, 7, digit).invoke());
            }
            key.setGravity(Gravity.CENTER);
            // Every key is a fixed 72 dp square.
            keypad.addView(key, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(dp(72), dp(72))));
        }
        addView(keypad);
        LinearLayout links = new LinearLayout(context);
        forgotView = label(15);
        forgotView.setText(R.string.passcode_forgot);
        cancelView = label(15);
        cancelView.setText(android.R.string.cancel);
        for (TextView link : new TextView[] {forgotView, cancelView}) {
            link.setPadding(pad, pad, pad, pad);
            // Both links stay hidden until setOnForgot or setOnCancel supplies an action.
            link.setVisibility(GONE);
            links.addView(link);
        }
        addView(links);
        // Draws six empty outlines before any digit is entered.
        refreshDigits();
    }

    /** Fills one dot per entered digit. */
    public void refreshDigits() {
        int color = dark ? Color.WHITE : Color.BLACK;
        for (int i = 0; i < LENGTH; i++) {
            // A fresh oval is made for each dot on every refresh. All dots have an outline, and
            // those below the entered length are filled: with 2 digits, dots 0 and 1 are solid and
            // 2 to 5 hollow.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setStroke(dp(1), color);
            dot.setColor(i < enteredDigits.length() ? color : Color.TRANSPARENT);
            dots[i].setBackground(dot);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows message under the dots (red when error); null hides the line. */
    public void showMessage(String message, boolean error) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? GONE : VISIBLE);
        // A message that is not an error takes the title's current colour.
        messageView.setTextColor(error ? Color.RED : titleView.getCurrentTextColor());
    }

    /** After a refused code: clears the entry for another try and shows message (null: none). */
    public void setMessage(String message) {
        // Clearing before redrawing empties every dot.
        enteredDigits.setLength(0);
        refreshDigits();
        showMessage(message, true);
    }

    /**
     * The same field that receives the full code from the digit action.
     */
    public void setOnComplete(Function1 onComplete) {
        onEdit = onComplete;
    }

    public void setOnForgot(Function0 onForgot) {
        bind(forgotView, onForgot, GONE);
    }

    public void setOnBiometric(Function0 onBiometric) {
        bind(biometricKey, onBiometric, INVISIBLE);
    }

    public void setOnCancel(Function0 onCancel) {
        bind(cancelView, onCancel, GONE);
    }

    private void deleteDigit() {
        // Does nothing on an empty entry, so extra delete taps change nothing.
        if (enteredDigits.length() > 0) {
            enteredDigits.setLength(enteredDigits.length() - 1);
            refreshDigits();
        }
    }

    private void bind(View view, Function0 action, int hidden) {
        // hidden decides how a missing action hides the view: GONE collapses a link, while
        // INVISIBLE keeps the biometric cell's space. A null action also removes any earlier
        // listener.
        view.setVisibility(action == null ? hidden : VISIBLE);
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }

    private TextView label(int sp) {
        TextView view = new TextView(getContext());
        view.setTextSize(sp);
        view.setTextColor(dark ? Color.WHITE : Color.BLACK);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        // The cast truncates: 14 dp at density 2.625 is 36.75, giving 36 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
