package app.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView thumbView;
    public final ImageView editView;
    public final FrameLayout frameContainer;
    public final ImageView dragView;

    /**
     * The layout must contain title, icon, edit, frame_container and imageViewEnableDrag with
     * these view types; a missing id leaves a field null, a wrong type throws ClassCastException.
     */
    public WidgetViewHolder(View view) {
        super(view);
        this.titleView = (TextView)view.findViewById(R.id.title);
        this.thumbView = (ImageView)view.findViewById(R.id.icon);
        this.editView = (ImageView)view.findViewById(R.id.edit);
        this.frameContainer = (FrameLayout)view.findViewById(R.id.frame_container);
        this.dragView = (ImageView)view.findViewById(R.id.imageViewEnableDrag);
    }
}
