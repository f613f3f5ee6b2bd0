package com.android.launcher3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.dispatch.IconLayoutConfig;

/** The dock at the bottom of the home screen: one row of icons that stays on every page. */
public class Hotseat extends FrameLayout {
    public final Launcher launcher;
    public final CellLayout content;
    /** The dock's backdrop; its colour is animated when the theme colours change. */
    public final ColorDrawable backgroundDrawable;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
        backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackground(backgroundDrawable);
        IconLayoutConfig profile = launcher.deviceProfile;
        content = new CellLayout(context);
        content.isHotseat = true;
        content.setGridSize(profile.numHotseatIcons, 1);
        content.setPadding(profile.edgeMarginPx, 0, profile.edgeMarginPx, 0);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CellLayout getLayout() {
        return content;
    }
}
