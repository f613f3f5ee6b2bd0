package applibrary;

import app.allapps.WidgetPageAdapter;

import android.view.View;
import android.widget.TextView;

import com.android.launcher3.AppInfo;

import java.util.ArrayList;

// Subclass of BindableViewHolder for label items
public final class LabelViewHolder extends BindableViewHolder {
    public final WidgetPageAdapter adapter;
    public final TextView labelView;

    public LabelViewHolder(WidgetPageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Looked up by a raw resource id, so it must exist in the inflated layout, or bind fails
        // on a null view.
        labelView = itemView.findViewById(2131362960);
    }

    /**
     * Shows AppInfo.label, unlike AppViewHolder, which shows title.
     */
    @Override
    public void bind(int position) {
        // Show the label of the item at this position
        String categoryName = ((AppInfo) ((ArrayList) adapter.items).get(position)).label;
        labelView.setText(categoryName);
    }
}
