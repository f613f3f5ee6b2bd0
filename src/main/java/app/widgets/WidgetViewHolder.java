/*
 * Caches the child views of one widget row, looked up once by resource id when the holder is
 * created: title text, icon, edit icon, action container and drag handle.
 */
package app.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final ImageView icon;
    public final ImageView actionIcon;
    public final FrameLayout actionButton;
    public final ImageView dragHandle;

    public WidgetViewHolder(View view) {
        super(view);
        this.label = (TextView)view.findViewById(R.id.title);
        this.icon = (ImageView)view.findViewById(R.id.icon);
        this.actionIcon = (ImageView)view.findViewById(R.id.edit);
        this.actionButton = (FrameLayout)view.findViewById(R.id.frame_container);
        // findViewById returns null when the inflated layout lacks an id, leaving that field null
        // for the holder's lifetime.
        this.dragHandle = (ImageView)view.findViewById(R.id.imageViewEnableDrag);
    }
}
