package adapters;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.photo.viewer.ZoomableImageView;

import com.android.launcher3.widget.photo.PhotoWidgetOpenActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The pages of PhotoWidgetOpenActivity: one full-screen ZoomableImageView per photo of the widget.
 * Dragging a photo down reports its progress to onDrag (the activity's fade, UiCallback kind 2);
 * dragging it far enough closes the viewer.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    public final PhotoWidgetOpenActivity activity;
    /** The caller's kind number (2: the photo widget's pager). */
    public final int kind;
    public final Function1 onDrag;

    public PhotoAdapter(PhotoWidgetOpenActivity activity, int kind, Function1 onDrag) {
        this.activity = activity;
        this.kind = kind;
        this.onDrag = onDrag;
    }

    @Override
    public int getItemCount() {
        return activity.photos.size();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ZoomableImageView view = new ZoomableImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        view.setOnDrag(onDrag);
        view.setOnDismiss(() -> {
            activity.finish();
            return Unit.INSTANCE;
        });
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        File file = (File) activity.photos.get(position);
        holder.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        public final ZoomableImageView image;

        PhotoHolder(ZoomableImageView image) {
            super(image);
            this.image = image;
        }
    }
}
