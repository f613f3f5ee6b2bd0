/*
 * Row holder for an app entry in a WidgetPageAdapter list. It shows the app icon in compact form
 * with its caption hidden, and puts the app title in a separate label. The adapter supplies the
 * data through its items list, indexed by the bound position, and supplies the icon's click and
 * long-click listeners through its extra and host objects.
 */
package applibrary;

import app.allapps.WidgetPageAdapter;
import app.binding.ViewClickHandler;

import android.view.View;
import android.widget.TextView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;

import java.util.ArrayList;

public final class AppViewHolder extends BindableViewHolder
{
    public final WidgetPageAdapter appListAdapter;
    public final BubbleTextView appIcon;
    public final TextView labelView;

    public AppViewHolder(WidgetPageAdapter adapter, View view) {
        super(view);
        this.appListAdapter = adapter;
        this.appIcon = (BubbleTextView) view.findViewById(R.id.app_menu_app_icon);
        this.labelView = (TextView) view.findViewById(R.id.app_menu_apps_label);

        // Taps on the row go to a ViewClickHandler built with code 8 and this holder. The icon
        // gets its own listeners from the adapter.
        view.setOnClickListener(new ViewClickHandler(8, this));
        appIcon.setOnClickListener((View.OnClickListener) adapter.extra);
        appIcon.setOnLongClickListener((View.OnLongClickListener) adapter.host);
    }

    @Override
    public final void bind(int position) {
        AppInfo appInfo = (AppInfo) ((ArrayList) appListAdapter.items).get(position);
        BubbleTextView appIcon = this.appIcon;
        appIcon.applyFromApplicationInfo(appInfo, true);
        // The caption is hidden and its size set to 0 so the icon reserves no room for text;
        // labelView shows the title instead.
        appIcon.setTextVisibility(false);
        appIcon.setTextSize(0.0f);
        appIcon.setCompact(true);
        String label = (String) ((AppInfo) ((ArrayList) appListAdapter.items).get(position)).title;
        this.labelView.setText(label);
    }
}
