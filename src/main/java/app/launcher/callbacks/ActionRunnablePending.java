/*
 * Does one of many unrelated deferred jobs, chosen by the kind fixed at construction and applied
 * to one target that each case casts to the type it expects, so kind and target must match. Most
 * cases make one call and return. Case 14 posts this runnable again, and case 6 hands it to an
 * executor when a task throws. Cases 6 and 7 loop until a queue yields nothing or the thread is
 * interrupted. announceDescription pairs with the default branch for a FrameLayout target.
 */
package app.launcher.callbacks;

import app.math.WeatherViewHolder;

import H0.p_2;

import K4.I_2;
import K4.X_2;
import K4.d0_2;
import K4.x_2;

import androidx.recyclerview.widget.ItemTouchHelper;
import O0.v_2;

import app.dispatch.BindTask;
import app.dispatch.CompletionSignal;
import app.dispatch.DropTargetHelper;
import app.dispatch.ItemIdMatcher;
import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;
import app.dispatch.LauncherCallbacks;
import app.dispatch.PendingWidgetView;
import app.dispatch.ViewHighlightState;

import X.a0_2;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.profileinstaller.DecorViewHolder;
import app.bridge.TaggedHolder;
import app.ui.DeferredPoster;
import app.ui.TaskResult;
import items.PackageItem;
import pairs.ItemBinding;
import refs.TrackedReference;
import app.applibrary.AppLibraryAction;

import com.android.launcher3.AppInfo;
import com.android.launcher3.AppWidgetResizeFrame;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.DeferredAction;
import com.android.launcher3.DropTargetBar;
import com.android.launcher3.ExtendedEditText;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Workspace;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import asynctask.DeferredViewTask;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/**
 * Runnable that performs one of several deferred actions on its target, selected by kind: the own and
 * library kinds of ActionRunnable whose classes are not in the build, moved out unchanged (kind 21 is
 * in ActionRunnable).
 */
public final class ActionRunnablePending implements Runnable {
    /**
     * run switches on this; any value without its own case, 21 included, falls to the default
     * accessibility event.
     */
    public final int kind;
    public final Object target;

    public ActionRunnablePending(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Removing earlier callbacks first means calls less than 200 ms apart lead to a single run,
     * which sees the last description set.
     */
    public void announceDescription(String str) {
        FrameLayout frameLayout = (FrameLayout) this.target;
        frameLayout.setContentDescription(str);
        frameLayout.removeCallbacks(this);
        frameLayout.postDelayed(this, 200);
    }

    @Override
    public final void run() {
        // j holds case 14's elapsed scroll time. i is case 0's loop index and case 14's vertical
        // scroll amount. Both start at zero.
        long j = 0;
        int i = 0;
        switch (this.kind) {
            case 0:
                // Sets cancelled and interrupts the decoder thread, then joins it so that no
                // decode is running while the queues are emptied; an interrupted join is only
                // logged and the teardown goes on.
                EventViewHolder eventViewHolder = ((RenderingView) this.target).itemState.owner;
                eventViewHolder.cancelled = true;
                Thread thread = eventViewHolder.decoderThread;
                thread.interrupt();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Log.w("TiledImageRenderer", "Interrupted while waiting for TileDecoder thread to finish!");
                }
                // Under queueLock the recycled and upload queues are dropped by nulling their
                // heads, and the decode queue is popped one tile at a time, each reset, and
                // recycled if it still has content.
                synchronized (eventViewHolder.queueLock) {
                    eventViewHolder.recycledQueue.head = null;
                    eventViewHolder.uploadQueue.head = null;
                    AppLibraryAction appLibraryAction = eventViewHolder.decodeQueue;
                    Tile tile = (Tile) appLibraryAction.head;
                    if (tile != null) {
                        appLibraryAction.head = tile.nextTile;
                    }
                    while (tile != null) {
                        tile.reset();
                        if (tile.content != null) {
                            tile.recycle();
                        }
                        appLibraryAction = eventViewHolder.decodeQueue;
                        tile = (Tile) appLibraryAction.head;
                        if (tile != null) {
                            appLibraryAction.head = tile.nextTile;
                        }
                    }
                }
                // Active tiles are reset and recycled by index, then the map is cleared and the
                // tile range set to zero.
                int size = eventViewHolder.activeTiles.size();
                while (i < size) {
                    Tile activeTile = (Tile) eventViewHolder.activeTiles.valueAt(i);
                    activeTile.reset();
                    if (activeTile.content != null) {
                        activeTile.recycle();
                    }
                    i++;
                }
                eventViewHolder.activeTiles.clear();
                eventViewHolder.tileRange.set(0, 0, 0, 0);
                // The empty loop drains TILE_POOL by acquiring until it returns null.
                do {
                } while (EventViewHolder.TILE_POOL.acquire() != null);
                return;
            case 1:
                DeferredPoster deferredPoster = (DeferredPoster) this.target;
                // Cleared before post() so the repost can schedule again. This keeps reposting
                // with the same delay while dragHelper.continueSettling(true) is true, and otherwise acts only when L
                // is 2.
                deferredPoster.scheduled = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) deferredPoster.owner;
                androidx.customview.widget.ViewDragHelper dragHelper = bottomSheetBehavior.M;
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    deferredPoster.post(deferredPoster.delay);
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.J(deferredPoster.delay);
                }
                return;
            case 2:
                WeatherViewHolder weatherViewHolder = (WeatherViewHolder) this.target;
                weatherViewHolder.adapter.bind(weatherViewHolder);
                return;
            case 3:
                ViewGroup viewGroup = ((androidx.preference.PreferenceFragmentCompat) this.target).getListView();
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            case 4:
                // The lock is this runnable itself, so only code synchronizing on this same
                // instance waits while O is cleared.
                synchronized (this) {
                    ((PreferenceGroup) this.target).O.clear();
                }
                return;
            case 5:
                ((p_2) this.target).c();
                return;
            case 6:
                while (true) {
                    // Each pass takes the next task from taskRunner.c() under the runner's
                    // monitor; a null result ends run.
                    I8.d_2 taskRunner = (I8.d_2) this.target;
                    I8.a_2 task;
                    synchronized (taskRunner) {
                        task = taskRunner.c();
                    }
                    if (task == null) {
                        return;
                    }
                    I8.c taskQueue = task.c;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(taskQueue);
                    I8.d_2 runner = (I8.d_2) this.target;
                    // Timing is taken only when the static logger accepts FINE; otherwise
                    // startNanos stays -1 and no log lines are written.
                    boolean isLoggable = I8.d_2.i.isLoggable(Level.FINE);
                    long startNanos;
                    if (isLoggable) {
                        J1.d_2 backend = taskQueue.a.a;
                        startNanos = System.nanoTime();
                        E3.e_2.a(task, taskQueue, "starting");
                    } else {
                        startNanos = -1;
                    }
                    try {
                        I8.d_2.a(runner, task);
                    } catch (Throwable th) {
                        try {
                            ((ThreadPoolExecutor) runner.a.b).execute(this);
                            throw th;
                        } finally {
                            if (isLoggable) {
                                J1.d_2 backend = taskQueue.a.a;
                                E3.e_2.a(task, taskQueue, kotlin.jvm.internal.Intrinsics.stringPlus("failed a run in ", E3.e_2.l(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    // Reached only after a normal return; a throw has already left run.
                    if (isLoggable) {
                        J1.d_2 backend = taskQueue.a.a;
                        E3.e_2.a(task, taskQueue, kotlin.jvm.internal.Intrinsics.stringPlus("finished run in ", E3.e_2.l(System.nanoTime() - startNanos)));
                    }
                }
            case 7:
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                taggedHolder.getClass();
                // Each dequeued reference goes to onEntryReleased. An interrupt restores the
                // interrupt flag and ends the loop.
                while (true) {
                    try {
                        // ReferenceQueue.remove blocks until a reference is enqueued, so this case
                        // holds its thread until it is interrupted.
                        taggedHolder.onEntryReleased((TrackedReference) ((ReferenceQueue) taggedHolder.referenceQueue).remove());
                    } catch (InterruptedException e2) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 8:
                x_2 cancelTask = (x_2) this.target;
                I4.d_2 checker = cancelTask.d;
                Context context = cancelTask.c_2;
                checker.getClass();
                // getAndSet on the static flag lets the cancel happen only while the flag was
                // false, however often this case runs; a SecurityException from the notification
                // service is logged at debug level and swallowed.
                if (!I4.g_2.a.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException e3) {
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e3);
                    }
                }
                return;
            case 9:
                ((I_2) this.target).e();
                return;
            case 10:
                J4.c client = ((I_2) ((DecorViewHolder) this.target).value).b_3;
                // The reason passed is the client's class name followed by the fixed sign-out
                // text.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 11:
                ((X_2) this.target).s.b(new ConnectionResult(4, null, null));
                return;
            case 12:
                throw null;
            case 13:
                v_2 scrollbar = (v_2) this.target;
                // Only states 1 and 2 go on. State 1 cancels the running animator first; state 2
                // does not. Any other state returns with nothing changed. State then becomes 3,
                // and the animator runs from its current animated value to 0 over 500 ms, so a run
                // that was halfway continues from there.
                int state = scrollbar.A;
                ValueAnimator valueAnimator = scrollbar.z;
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                scrollbar.A = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 14:
                int dx;
                ItemTouchHelper touchHelper = (ItemTouchHelper) this.target;
                // Does nothing unless c_2 is set. Local j becomes the time since B, except when B
                // still holds Long.MIN_VALUE, which marks that no scroll has started and leaves j
                // at 0.
                if (touchHelper.c_2 != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long startTime = touchHelper.B;
                    if (startTime != Long.MIN_VALUE) {
                        j = currentTimeMillis - startTime;
                    }
                    RecyclerView.LayoutManager layoutManager = touchHelper.r.getLayoutManager();
                    // A is created once and reused. It is zeroed when layoutManager.b_3 is null
                    // and otherwise set from asynctask.S(view).
                    if (touchHelper.A == null) {
                        touchHelper.A = new Rect();
                    }
                    View view = touchHelper.c_2.itemView;
                    Rect rect = touchHelper.A;
                    RecyclerView recyclerView = layoutManager.b_3;
                    if (recyclerView == null) {
                        rect.set(0, 0, 0, 0);
                    } else {
                        rect.set(asynctask.S(view));
                    }
                    // left is touchHelper.j + touchHelper.h. With h negative, dx is how far left
                    // lies past A.left and the left padding, kept only if negative. With h
                    // positive, dx is how far the view's right edge plus A.right passes the width
                    // minus right padding, kept only if positive. For example, h = -10, left 5,
                    // A.left 0 and padding 20 give dx = -15.
                    if (layoutManager.canScrollHorizontally()) {
                        int left = (int) (touchHelper.j + touchHelper.h);
                        dx = left - touchHelper.A.left - touchHelper.r.getPaddingLeft();
                        if (!(touchHelper.h < 0.0f) || dx >= 0) {
                            if (!(touchHelper.h > 0.0f)) {
                                dx = 0;
                            } else {
                                dx = touchHelper.c_2.itemView.getWidth() + left + touchHelper.A.right
                                        - (touchHelper.r.getWidth() - touchHelper.r.getPaddingRight());
                                if (dx <= 0) {
                                    dx = 0;
                                }
                            }
                        }
                    } else {
                        dx = 0;
                    }
                    // Local i follows the same rule vertically, using touchHelper.k +
                    // touchHelper.i, A.top and A.bottom, the view height and the top and bottom
                    // padding.
                    if (layoutManager.canScrollVertically()) {
                        int top = (int) (touchHelper.k + touchHelper.i);
                        int overTop = top - touchHelper.A.top - touchHelper.r.getPaddingTop();
                        if (touchHelper.i < 0.0f && overTop < 0) {
                            i = overTop;
                        } else if (touchHelper.i > 0.0f) {
                            int overBottom = touchHelper.c_2.itemView.getHeight() + top + touchHelper.A.bottom
                                    - (touchHelper.r.getHeight() - touchHelper.r.getPaddingBottom());
                            if (overBottom > 0) {
                                i = overBottom;
                            }
                        }
                    }
                    // Each nonzero amount is passed to m.e with the view's size and the elapsed j,
                    // and its result replaces it.
                    if (dx != 0) {
                        dx = touchHelper.m.e(touchHelper.r, touchHelper.c_2.itemView.getWidth(), dx, j);
                    }
                    if (i != 0) {
                        i = touchHelper.m.e(touchHelper.r, touchHelper.c_2.itemView.getHeight(), i, j);
                    }
                    // If any amount remains, B is stamped only on the first scrolling run. The
                    // list scrolls, p gets the selected holder, callback s is removed, and this
                    // runnable is posted for the next animation frame. A zero result resets B to
                    // Long.MIN_VALUE, so the next scroll measures from a fresh start.
                    if (dx != 0 || i != 0) {
                        if (touchHelper.B == Long.MIN_VALUE) {
                            touchHelper.B = currentTimeMillis;
                        }
                        touchHelper.r.scrollBy(dx, i);
                        RecyclerView.ViewHolder selected = touchHelper.c_2;
                        if (selected != null) {
                            touchHelper.p(selected);
                        }
                        touchHelper.r.removeCallbacks(touchHelper.s);
                        RecyclerView recyclerView2 = touchHelper.r;
                        WeakHashMap weakHashMap = a0_2.a;
                        recyclerView2.postOnAnimation(this);
                    } else {
                        touchHelper.B = Long.MIN_VALUE;
                    }
                }
                return;
            case 15:
                ((StaggeredGridLayoutManager) this.target).H0();
                return;
            case 16:
                ((AppWidgetResizeFrame) this.target).updateFrame(true);
                return;
            case 17:
                DeferredPoster deferredPoster2 = (DeferredPoster) this.target;
                // Acts only while the view is attached, has window focus and scheduled is false. A
                // handled long click clears the pressed state and sets scheduled, so later runs of
                // this case do nothing until scheduled is cleared again.
                if (((View) deferredPoster2.task).getParent() != null && ((View) deferredPoster2.task).hasWindowFocus() && !deferredPoster2.scheduled) {
                    if (((View) deferredPoster2.task).performLongClick()) {
                        ((View) deferredPoster2.task).setPressed(false);
                        deferredPoster2.scheduled = true;
                    }
                }
                return;
            case 18:
                DropTargetBar dropTargetBar = (DropTargetBar) this.target;
                // The enabled flag is read from the system service on every run.
                DropTargetHelper.setAccessibilityEnabled(dropTargetBar, ((AccessibilityManager) dropTargetBar.getContext().getSystemService("accessibility")).isEnabled());
                return;
            case 19:
                int editState = ExtendedEditText.sState;
                ExtendedEditText extendedEditText = (ExtendedEditText) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT. showKeyboardPending is cleared
                // whether or not focus was granted.
                if (extendedEditText.requestFocus()) {
                    ((InputMethodManager) extendedEditText.getContext().getSystemService("input_method")).showSoftInput(extendedEditText, 1);
                }
                extendedEditText.showKeyboardPending = false;
                return;
            case 20:
                ItemBinding binding = (ItemBinding) this.target;
                ItemInfo itemInfo = (ItemInfo) binding.item;
                BubbleTextView bubbleTextView = (BubbleTextView) binding.view;
                // A tag that is no longer this item means the view now shows something else, and
                // nothing is updated. The old FastBitmapDrawable's highlight state and animation
                // flag are read first, defaulting to NORMAL and true. The highlight is put back on
                // the new icon afterwards, and inIconUpdate brackets the whole update.
                if (bubbleTextView.getTag() == itemInfo) {
                    boolean animationEnabled;
                    ViewHighlightState viewHighlightState = ViewHighlightState.NORMAL;
                    Drawable drawable = bubbleTextView.icon;
                    if (drawable instanceof FastBitmapDrawable) {
                        FastBitmapDrawable fastBitmapDrawable = (FastBitmapDrawable) drawable;
                        viewHighlightState = fastBitmapDrawable.highlightState;
                        animationEnabled = fastBitmapDrawable.animationEnabled;
                    } else {
                        animationEnabled = true;
                    }
                    bubbleTextView.pendingIconInfo = null;
                    bubbleTextView.inIconUpdate = true;
                    if (itemInfo instanceof AppInfo) {
                        bubbleTextView.applyFromAppInfo((AppInfo) itemInfo, animationEnabled);
                    } else if (itemInfo instanceof ShortcutInfo) {
                        bubbleTextView.applyFromShortcutInfo((ShortcutInfo) itemInfo, false, true);
                        // For shortcuts with itemType below 9 and an id of 0 or more, the
                        // workspace view with that id is invalidated so it redraws.
                        if (itemInfo.itemType < 9) {
                            long itemId = itemInfo.id;
                            if (itemId >= 0) {
                                Workspace workspace = bubbleTextView.launcher.workspace;
                                workspace.getClass();
                                View cellView = workspace.findViewForItem(new ItemIdMatcher(itemId));
                                if (cellView != null) {
                                    cellView.invalidate();
                                }
                            }
                        }
                    } else if (itemInfo instanceof PackageItem) {
                        bubbleTextView.applyFromPackageItem((PackageItem) itemInfo);
                    }
                    Drawable drawable2 = bubbleTextView.icon;
                    if (drawable2 instanceof FastBitmapDrawable) {
                        ((FastBitmapDrawable) drawable2).setHighlightState(viewHighlightState);
                    }
                    bubbleTextView.inIconUpdate = false;
                }
                return;
            case 22:
                DeferredViewTask viewTask = (DeferredViewTask) this.target;
                // A null target is ignored. The task is marked ready before it is posted to its
                // view; with no view nothing is posted.
                if (viewTask != null) {
                    viewTask.ready = true;
                    View view2 = viewTask.view;
                    if (view2 != null) {
                        view2.post(viewTask);
                    }
                }
                return;
            case 23:
                PendingWidgetView pendingWidgetView = (PendingWidgetView) this.target;
                // The widget's content is replaced by a RemoteViews for the provider's package
                // with layout id 0.
                pendingWidgetView.updateAppWidget(new RemoteViews(pendingWidgetView.getAppWidgetInfo().provider.getPackageName(), 0));
                return;
            case 24:
                LauncherCallbacks launcherCallbacks = (LauncherCallbacks) this.target;
                // The cast means the target must be a Launcher. Pending tasks are cleared, and any
                // deferred task is cancelled and dropped.
                Launcher launcher = (Launcher) launcherCallbacks;
                launcher.pendingTasks.clear();
                DeferredViewTask deferredTask = launcher.deferredTask;
                if (deferredTask != null) {
                    deferredTask.cancel();
                    launcher.deferredTask = null;
                }
                return;
            case 25:
                ItemInfoUpdater itemInfoUpdater = (ItemInfoUpdater) this.target;
                // Notifies only when enabled and the source value is a different object from
                // lastValue; the comparison is by reference, not equals.
                if (itemInfoUpdater.enabled && itemInfoUpdater.source.getValue() != itemInfoUpdater.lastValue) {
                    itemInfoUpdater.listener.onChanged();
                }
                return;
            case 26:
                BindTask bindTask = (BindTask) this.target;
                LauncherCallbacks currentCallbacks = bindTask.model.getCallbacks();
                LauncherCallbacks boundCallbacks = bindTask.callbacks;
                // Binds only if the model still holds the callbacks this task was made with, so a
                // task made for replaced or cleared callbacks does nothing.
                if (boundCallbacks == currentCallbacks && currentCallbacks != null) {
                    ArrayList arrayList = bindTask.items;
                    Launcher launcher2 = (Launcher) boundCallbacks;
                    launcher2.bindItems(null, null, null, arrayList);
                }
                return;
            case 27:
                CompletionSignal completionSignal = (CompletionSignal) this.target;
                // Setting completed and calling notify inside the signal's monitor lets a thread
                // waiting on it see the flag when it wakes; notify wakes only one waiter.
                synchronized (completionSignal) {
                    completionSignal.completed = true;
                    completionSignal.notify();
                }
                return;
            case 28:
                ((DeferredAction) this.target).execute();
                return;
            // Reached for every kind without a case, as after announceDescription; event type 4 is
            // AccessibilityEvent.TYPE_VIEW_SELECTED.
            default:
                ((FrameLayout) this.target).sendAccessibilityEvent(4);
                return;
        }
    }

    /**
     * Fixes kind 12; request is not kept, and only result becomes the target.
     */
    public ActionRunnablePending(d0_2 request, TaskResult result) {
        this.kind = 12;
        this.target = result;
    }
}
