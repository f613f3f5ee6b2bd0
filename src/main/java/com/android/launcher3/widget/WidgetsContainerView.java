/*
 * Builds a scrolling list of every provider the launcher reports, attaches it over the bottom half
 * of the drag layer and records it in launcher.widgetsView. show first closes any list already
 * recorded, so only one is tracked, then fills the inner list with a title and one tappable row
 * per provider. A tap closes the list and adds that widget.
 */
package com.android.launcher3.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppWidgetProviderInfo;
import com.android.launcher3.R;

/**
 * The list of every installed widget provider (this app's own among them), shown from the bottom
 * of the home screen after a long press on an empty part of a page; a tap adds the widget.
 */
public class WidgetsContainerView extends ScrollView {
    public final Launcher launcher;
    public final LinearLayout list;

    public WidgetsContainerView(Context context) {
        super(context);
        launcher = Launcher.getLauncher(context);
        setBackgroundColor(0xF02C2C2E);
        setClickable(true);
        // A ScrollView holds a single child, so the title and rows go into this inner list.
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static WidgetsContainerView show(Launcher launcher) {
        if (launcher.widgetsView != null) {
            launcher.widgetsView.close();
        }
        WidgetsContainerView view = new WidgetsContainerView(launcher);
        int pad = launcher.deviceProfile.edgeMarginPx * 2;
        TextView title = new TextView(launcher);
        title.setText(R.string.widgets_list_title);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(20);
        title.setPadding(pad, pad, pad, pad);
        view.list.addView(title);
        for (LauncherAppWidgetProviderInfo info : launcher.getWidgetProviders()) {
            TextView row = new TextView(launcher);
            row.setText(launcher.getString(R.string.widget_row, info.loadLabel(launcher.getPackageManager()),
                    info.spanX, info.spanY));
            row.setTextColor(0xFFFFFFFF);
            row.setPadding(pad, pad, pad, pad);
            row.setTag(info);
            row.setOnClickListener(v -> {
                // Closes the list built in this call, which the lambda captures.
                view.close();
                launcher.addAppWidget(info);
            });
            view.list.addView(row);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                launcher.deviceProfile.heightPx / 2, Gravity.BOTTOM);
        launcher.dragLayer.addView(view, lp);
        launcher.widgetsView = view;
        return view;
    }

    public void close() {
        if (getParent() != null) {
            launcher.dragLayer.removeView(this);
        }
        // Clears the field only while it still refers to this list.
        if (launcher.widgetsView == this) {
            launcher.widgetsView = null;
        }
    }
}
