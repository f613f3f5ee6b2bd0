/*
 * Lists the widget providers of one package and user as tappable rows in a sheet pinned to the
 * bottom of the launcher's drag layer. widgetsOf picks the providers from the launcher's list,
 * bindAndShow rebuilds the rows, attaches the sheet and records it in launcher.widgetsSheet, and
 * close undoes both steps. A row tap closes the sheet before the widget is added.
 */
package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppWidgetProviderInfo;
import com.android.launcher3.R;

import java.util.ArrayList;
import java.util.List;

import asynctask.WidgetSheetData;

/** The sheet of one app's widgets, opened from the app's popup; a tap adds the widget to the home screen. */
public class WidgetsBottomSheet extends LinearLayout {
    public final Launcher launcher;
    public WidgetSheetData packageUser;

    public WidgetsBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
        setOrientation(VERTICAL);
        // ARGB colour whose alpha byte 0xF0 (240 of 255) leaves the dark grey slightly
        // see-through.
        setBackgroundColor(0xF02C2C2E);
        // A clickable view consumes its touches, so taps on the sheet's empty parts do not reach
        // the views beneath it in the drag layer.
        setClickable(true);
    }

    /** The widget providers of that package and user among the installed ones. */
    public static List<LauncherAppWidgetProviderInfo> widgetsOf(Launcher launcher, WidgetSheetData packageUser) {
        ArrayList<LauncherAppWidgetProviderInfo> widgets = new ArrayList<>();
        for (LauncherAppWidgetProviderInfo info : launcher.getWidgetProviders()) {
            // Both the package name and the profile must match, so the same app in a second
            // profile yields its own list; no match gives an empty list.
            if (info.provider.getPackageName().equals(packageUser.packageName)
                    && info.getProfile().equals(packageUser.user)) {
                widgets.add(info);
            }
        }
        return widgets;
    }

    /** Lists the widgets under the app's name and shows the sheet at the bottom of the home screen. */
    public void bindAndShow(WidgetSheetData packageUser, List<LauncherAppWidgetProviderInfo> widgets) {
        this.packageUser = packageUser;
        // Clears the rows of an earlier bind so a rebind does not stack them.
        removeAllViews();
        // One padding, twice the edge margin, for every side of the title and rows.
        int pad = launcher.deviceProfile.edgeMarginPx * 2;
        TextView title = new TextView(getContext());
        title.setText(R.string.widgets_list_title);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(20);
        title.setPadding(pad, pad, pad, pad);
        addView(title);
        for (LauncherAppWidgetProviderInfo info : widgets) {
            TextView row = new TextView(getContext());
            row.setText(launcher.getString(R.string.widget_row, info.loadLabel(launcher.getPackageManager()),
                    info.spanX, info.spanY));
            row.setTextColor(0xFFFFFFFF);
            row.setPadding(pad, pad, pad, pad);
            row.setTag(info);
            row.setOnClickListener(v -> {
                // Closing first removes the sheet and clears launcher.widgetsSheet before the
                // widget is placed.
                close();
                launcher.addAppWidget(info);
            });
            addView(row);
        }
        // Expects the sheet not to be attached yet, since ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent.
        launcher.dragLayer.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        launcher.widgetsSheet = this;
    }

    public void close() {
        // Lets close run on a sheet that is already detached.
        if (getParent() != null) {
            launcher.dragLayer.removeView(this);
        }
        // Clears the field only if it still points here, so a newer sheet's reference survives.
        if (launcher.widgetsSheet == this) {
            launcher.widgetsSheet = null;
        }
    }
}
