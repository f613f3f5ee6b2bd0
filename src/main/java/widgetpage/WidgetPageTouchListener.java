/*
 * Watches taps on the widget page list without consuming them. In edit mode, a tap on empty space
 * or on a container item ends editing and reports any pending changes.
 */
package widgetpage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.widget.ContainerViewHolder;

import com.android.launcher3.widgetpage.WidgetPageContainerView;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetPageTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final WidgetPageContainerView widgetPage;

    public WidgetPageTouchListener(WidgetPageContainerView widgetPageContainerView) {
        this.widgetPage = widgetPageContainerView;
        // With SingleTapListener, onTouchEvent returns true for a completed single tap.
        this.gestureDetector = new GestureDetector(widgetPageContainerView.getContext(), new SingleTapListener());
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Every event is fed to the detector, because it needs the down as well as the up to
        // recognise a tap.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            WidgetPageContainerView widgetPageContainerView = this.widgetPage;
            if (widgetPageContainerView.editMode) {
                // A tap outside of any widget leaves edit mode
                View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // A null child means no list item lies under the tap point.
                if (childView == null || (recyclerView.getChildViewHolder(childView) instanceof ContainerViewHolder)) {
                    widgetPageContainerView.setEditing(false);
                    if (widgetPageContainerView.hasPendingChanges) {
                        widgetPageContainerView.hasPendingChanges = false;
                        widgetPageContainerView.launcher.widgetPageObserver.onWidgetsChanged(widgetPageContainerView.launcher, null);
                    }
                }
            }
        }
        // Never intercepts, so the list and its children still receive every event, including the
        // tap that ended editing.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }


}
