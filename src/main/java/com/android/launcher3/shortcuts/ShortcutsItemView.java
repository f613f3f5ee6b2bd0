package com.android.launcher3.shortcuts;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/** The deep shortcuts part of an app's popup: its DeepShortcutViews, one under the other. */
public class ShortcutsItemView extends LinearLayout implements View.OnLongClickListener, View.OnTouchListener {

    public ShortcutsItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addShortcutView(DeepShortcutView view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A long press on a shortcut is left to the view: shortcuts are added with TalkBack's action. */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
