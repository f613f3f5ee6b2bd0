package com.android.launcher3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dispatch.OnBackPressedHandler;

/**
 * The App Library's search box: an EditText that hands the back key to a listener while the
 * keyboard is up, and can show the keyboard once it is laid out.
 */
public class ExtendedEditText extends EditText {
    /** Set when the keyboard could not be shown yet; the next layout shows it. */
    public boolean showImeAfterFirstLayout;
    private OnBackPressedHandler backKeyListener;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackKeyListener(OnBackPressedHandler listener) {
        backKeyListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && backKeyListener != null && backKeyListener.onBackPressed()) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (showImeAfterFirstLayout) {
            post(() -> {
                showImeAfterFirstLayout = false;
                showKeyboard();
            });
        }
    }

    /** Shows the keyboard for this box; whether the system took the request. */
    public boolean showKeyboard() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Tints the text cursor (API 29+, where the cursor drawable can be read). */
    public void setCursorColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = getTextCursorDrawable();
            if (cursor != null) {
                cursor = cursor.mutate();
                cursor.setTint(color);
                setTextCursorDrawable(cursor);
            }
        }
    }
}
