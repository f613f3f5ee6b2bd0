package app.allapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of WidgetPageAdapter's app mode (mode 0); onCreateViewHolder fills the views in after construction. */
public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public View iconLayout;
    public TextView title;
    public TextView iconText;
    public ImageView iconImage;
    public View openButton;
    public View detailButton;

    public AppItemViewHolder(View view) {
        super(view);
    }
}
