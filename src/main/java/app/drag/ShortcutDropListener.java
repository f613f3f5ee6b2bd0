/*
 * Handles system drag-and-drop events over a DragController, which is held as source. It records
 * pointer position, highlights the cell under the pointer and clears the hover target on exit. On
 * drop it tries to build a ShortcutInfo from the clip's intents and stores it in dropTarget. When
 * the drag ends it asks the controller to complete or cancel, depending on accepted. Touch
 * handlers never consume events.
 */
package app.drag;

import app.core.ComponentHolder;
import app.dispatch.HoverTarget;
import app.dispatch.PendingShortcut;
import app.dispatch.ShortcutDropInfo;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.view.DragEvent;
import android.view.MotionEvent;

import com.android.launcher3.InstallShortcutReceiver;
import com.android.launcher3.ShortcutInfo;

import java.util.ArrayList;
import java.util.List;

/** Handles shortcut drops from another app. */
public final class ShortcutDropListener extends ComponentHolder {
    /**
     * Receives the ShortcutInfo created on a successful drop, before completeDrop runs.
     */
    public final ShortcutDropInfo dropTarget;
    public final Context context;

    /**
     * Last position seen. ACTION_DRAG_ENDED carries no valid position in Android's DragEvent, so
     * completeDrop uses the coordinates saved at the drop.
     */
    public float dragX;
    public float dragY;
    public boolean accepted;

    public ShortcutDropListener(DragController controller, Context context, ShortcutDropInfo dropTarget) {
        // The controller becomes source and is cast back in handleDrag.
        super(8, controller);
        this.dropTarget = dropTarget;
        this.context = context;
    }

    @Override
    public final boolean handleDrag(DragEvent event) {
        final DragController controller = (DragController) this.source;
        final int action = event.getAction();
        switch (action) {
            // Returning true on start is what lets this listener receive the later events of this
            // drag. accepted is reset so an earlier drag cannot complete this one.
            case DragEvent.ACTION_DRAG_STARTED:
                accepted = false;
                dragX = event.getX();
                dragY = event.getY();
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                dragX = event.getX();
                dragY = event.getY();
                // findCell returns two ints, which go to highlightCell in the same order.
                final int[] cel = controller.findCell(event.getX(), event.getY());
                controller.highlightCell(cel[0], cel[1]);
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                // Exiting tells the current hover target and clears it, so a later exit does not
                // notify it again.
                final HoverTarget target = controller.hoverTarget;
                if (target != null) {
                    target.onDragExit(controller.dragObject);
                    controller.hoverTarget = null;
                }
                return true;
            case DragEvent.ACTION_DROP:
                dragX = event.getX();
                dragY = event.getY();

                // Import shortcut.
                final ClipData clipData = event.getClipData();
                final ClipDescription clipDescription = event.getClipDescription();
                accepted = false;
                // With no clip data, accepted stays false and the drop returns false.
                if (clipData != null) {
                    final List<Intent> intentList = new ArrayList<>();
                    final int clipDataCount = clipData.getItemCount();
                    boolean handled = false;
                    // Items without an intent are skipped. Other intents are kept for the fallback
                    // below unless a shortcut-creation intent appears first.
                    for (int i = 0; i < clipDataCount; i++) {
                        final Intent clipIntent = clipData.getItemAt(i).getIntent();

                        if (clipIntent == null) {
                            continue;
                        }

                        // Acceptance here depends on a ShortcutInfo coming back. When none does,
                        // the drop is not accepted.
                        if (Intent.ACTION_CREATE_SHORTCUT.equals(clipIntent.getAction())) {
                            final PendingShortcut addInfo =
                                    InstallShortcutReceiver.createPendingShortcut(context, clipIntent);
                            final ShortcutInfo createdShortcutInfo = addInfo != null ? addInfo.getShortcutInfo() : null;
                            if (createdShortcutInfo != null) {
                                dropTarget.shortcutInfo = createdShortcutInfo;
                                accepted = true;
                            }
                            // The first shortcut-creation intent decides the drop.
                            handled = true;
                            break;
                        } else {
                            intentList.add(clipIntent);
                        }
                    }

                    // This path runs only when no shortcut-creation intent appeared. One Intent
                    // named after the clip label is reused, and each collected intent replaces its
                    // EXTRA_SHORTCUT_INTENT in turn. Example: with intents A and B, B is tried
                    // only if A yields no ShortcutInfo.
                    if (!handled) {
                        final Intent addShortcutIntent = new Intent()
                                .putExtra(Intent.EXTRA_SHORTCUT_NAME, clipDescription.getLabel());
                        for (Intent intent : intentList) {
                            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
                            final PendingShortcut addInfo =
                                    InstallShortcutReceiver.createPendingShortcut(context, addShortcutIntent);
                            final ShortcutInfo createdShortcutInfo = addInfo != null ? addInfo.getShortcutInfo() : null;
                            if (createdShortcutInfo != null) {
                                accepted = true;
                                dropTarget.shortcutInfo = createdShortcutInfo;
                                break;
                            }
                        }
                    }
                }

                // Tells the system whether the drop was consumed.
                return accepted;
            case DragEvent.ACTION_DRAG_ENDED:
                // The outcome of the drop picks the controller call, using the coordinates saved
                // at the drop.
                if (accepted) {
                    controller.completeDrop(dragX, dragY);
                } else {
                    controller.cancelDrop();
                }
                return true;
            default:
                break;
        }
        // Unlisted actions are not handled.
        return false;
    }

    @Override
    public final boolean handleTouch(MotionEvent event) {
        // Neither touch handler consumes events, so they pass on to other handlers.
        return false;
    }

    @Override
    public final boolean handleTouchMove(MotionEvent event) {
        return false;
    }

}
