/*
 * Click handler for PhotoWidgetOpenActivity: mode 0 closes the activity, any other mode opens the
 * current photo's stored original URI with an image VIEW intent.
 */
package app.photo.viewer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.launcher3.widget.photo.PhotoWidgetOpenActivity;

import java.io.File;
import java.util.List;

public final class PhotoOpenClickListener implements View.OnClickListener {
  public final int mode;
  public final PhotoWidgetOpenActivity activity;

  public PhotoOpenClickListener(PhotoWidgetOpenActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    PhotoWidgetOpenActivity activity = this.activity;
    switch (mode) {
      case 0:
        int defaultWidgetId = PhotoWidgetOpenActivity.DEFAULT_WIDGET_ID;
        activity.finish();
        break;
      default:
        List<File> photos = activity.photos;
        // currentIndex must be a valid index into photos.
        File file = photos.get(activity.currentIndex);
        Uri originalUri = PhotoWidgetUtils.getOriginalUri(activity, activity.widgetId, file);
        // Without a stored original URI the click does nothing.
        if (originalUri != null) {
          try {
            activity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(originalUri, "image/*").addFlags(403177473));
          } catch (Exception e) {
            // If starting the viewer throws, for example when no app handles the intent,
            // updateCounter runs instead.
            activity.updateCounter();
          }
        }
        break;
    }
  }
}
