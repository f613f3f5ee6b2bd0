package app.actions;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import app.dispatch.ActionClickListener;
import app.dispatch.ItemInfo;
import app.dispatch.ItemInfoUpdater;
import app.dispatch.OnClickActionListener;
import app.dispatch.PendingWidgetView;
import app.dispatch.ShortcutDialog;
import app.applibrary.ui.AppLibrarySearchSetup;
import app.ads2.RefreshTask;
import asynctask.CellMove;
import network.DefaultNetworkCallback;
import tasks.PostedTask;

import Y8.N_2;
import Y8.W_2;
import Y8.Y_2;
import Y8.Z_2;

import dramerex.ju2;
import dramerex.p32;
import dramerex.py3;
import dramerex.qy3;
import dramerex.ra2;
import dramerex.rw3;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;
import com.android.launcher3.settings.Settings;
import com.android.launcher3.settings.ui.legacy.SettingsActivity;
import com.android.launcher3.settings.ui.legacy.SettingsiOSActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.launcherios.calendarview.CalendarView;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;

/**
 * One runnable type whose behaviour is chosen by kind. target must be the type that the matching
 * case casts to, or run() throws ClassCastException. Any kind above 28 uses the default case and
 * needs an ra2 target.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void addSpacerView() {
        p32 adView = (p32) this.target;
        // The lock on the ad view makes concurrent calls create the spacer at most once. Later
        // calls reuse it.
        synchronized (adView) {
            if (!adView.d.get()) {
                ViewGroup c = adView.b;
                if (c != null) {
                    Context context = c.getContext();
                    if (context != null) {
                        if (adView.e == null) {
                            View view = new View(context);
                            // The spacer is MATCH_PARENT wide and zero high, so it takes no
                            // vertical space.
                            view.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                            adView.e = view;
                        }
                        ViewGroup parentContainer = adView.b;
                        View view2 = adView.e;
                        // The spacer is only added when the helper check on the container and the
                        // spacer's current parent does not match. Otherwise it would be added to
                        // the container again.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(parentContainer, view2 != null ? view2.getParent() : null) && (c = adView.b) != null) {
                            c.addView(adView.e);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.airbnb.lottie.utils.Utils.closeQuietly((ByteArrayInputStream) this.target);
                return;
            case 1:
                LottieTask resultHolder = (LottieTask) this.target;
                LottieResult result = resultHolder.d;
                if (result != null) {
                    LottieComposition composition = (LottieComposition) result.getValue();
                    // A non-null composition wins. The failure listeners only run when it is null,
                    // and a null result notifies nobody.
                    if (composition != null) {
                        synchronized (resultHolder) {
                            // The listeners are copied under the lock before iterating. A listener
                            // that adds or removes listeners inside onResult then changes the
                            // original list, not the copy being walked, and no
                            // ConcurrentModificationException follows.
                            Iterator it = new ArrayList(resultHolder.a).iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    ((LottieListener) it.next()).onResult(composition);
                                } else {
                                    break;
                                }
                            }
                        }
                        return;
                    }
                    Throwable th = result.getException();
                    synchronized (resultHolder) {
                        ArrayList arrayList = new ArrayList(resultHolder.b);
                        // With no failure listener, the error is logged so it is not silently
                        // dropped.
                        if (arrayList.isEmpty()) {
                            com.airbnb.lottie.utils.Logger.warning("Lottie encountered an error but no failure listener was added:", th);
                        } else {
                            Iterator it2 = arrayList.iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    ((LottieListener) it2.next()).onResult(th);
                                } else {
                                    return;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 2:
                ((Settings) this.target).host.list.refresh();
                return;
            case 3:
                CalendarView.refresh((CalendarView) this.target);
                return;
            case 4:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 5:
                ((CarouselLayoutManager) this.target).s0();
                return;
            case 6:
                Activity activity = (Activity) this.target;
                // A finishing activity is not recreated.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 a plain recreate() is used. Below that, the reflective path
                    // applies, and on API 26 and 27 it calls the reflected method with nine
                    // arguments instead of recreate().
                    if (sdkInt >= 28) {
                        Class recreatorClass = K.g_2.a;
                        activity.recreate();
                        return;
                    } else {
                        Class recreatorClass = K.g_2.a;
                        boolean legacyCall = sdkInt == 26 || sdkInt == 27;
                        Method method = K.g_2.f;
                        // Falls back to a plain recreate() whenever the reflective path is unavailable or fails.
                        if ((!legacyCall || method != null) && (K.g_2.e != null || K.g_2.d != null)) {
                            try {
                                Object obj = K.g_2.c.get(activity);
                                if (obj != null) {
                                    Object obj2 = K.g_2.b.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        K.f_2 lifecycleCallbacks = new K.f_2(activity);
                                        // The lifecycle callbacks are registered before the
                                        // recreate call so they see the events it triggers.
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        Handler handler = K.g_2.g;
                                        PostedTask postedTask = new PostedTask(lifecycleCallbacks, 2, obj);
                                        handler.post(postedTask);
                                        try {
                                            if (!legacyCall) {
                                                activity.recreate();
                                            } else {
                                                Object[] objArr = {obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                                method.invoke(obj2, objArr);
                                            }
                                        } finally {
                                            postedTask = new PostedTask(application, 3, lifecycleCallbacks);
                                            handler.post(postedTask);
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            case 7:
                SparseArray sparseArray = BubbleTextView.STATES;
                BubbleTextView bubbleTextView = (BubbleTextView) this.target;
                Object tag = bubbleTextView.getTag();
                // Only views tagged with ItemInfo open the shortcut dialog. Any other tag does
                // nothing.
                if (tag instanceof ItemInfo) {
                    Launcher owner = Launcher.getLauncher(bubbleTextView.getContext());
                    ItemInfo itemInfo = (ItemInfo) tag;
                    owner.getClass();
                    new ShortcutDialog(owner, itemInfo, bubbleTextView).show();
                    return;
                }
                return;
            case 8:
                int requestCode = Launcher.pendingRequestCode;
                ((ActionClickListener) this.target).onClick(null, 0);
                return;
            case 9:
                int homeRequestCode = Launcher.pendingRequestCode;
                Launcher launcher = (Launcher) this.target;
                launcher.getClass();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity
                // from the application context.
                intent.setFlags(268435456);
                launcher.getApplicationContext().startActivity(intent);
                return;
            case 10:
                int dialogRequestCode = Launcher.pendingRequestCode;
                ((DialogInterface.OnClickListener) this.target).onClick(null, 0);
                return;
            case 11:
                int actionRequestCode = Launcher.pendingRequestCode;
                ((OnClickActionListener) this.target).onClick(null, 0);
                return;
            case 12:
                int confirmRequestCode = Launcher.pendingRequestCode;
                ((OnClickActionListener) this.target).onClick(null, 0);
                return;
            case 13:
                int listenerRequestCode = Launcher.pendingRequestCode;
                ((ActionClickListener) this.target).onClick(null, 0);
                return;
            case 14:
                PendingWidgetView.update((PendingWidgetView) this.target);
                return;
            case 15:
                // Moves the items after the first empty cell back so the page has no gaps.
                CellLayout cellLayout = (CellLayout) this.target;
                Launcher launcher2 = cellLayout.launcher;
                // Hotseats and layouts not placed directly in a Workspace are never compacted.
                if (launcher2.isHotseat(cellLayout) || !(cellLayout.getParent() instanceof Workspace)) {
                    return;
                }
                View[][] views = (View[][]) Array.newInstance(View.class, new int[]{cellLayout.countX, cellLayout.countY});
                ViewGroup viewGroup = cellLayout.itemContainer;
                int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    CellLayout.LayoutParams layoutParams = (CellLayout.LayoutParams) childAt.getLayoutParams();
                    views[layoutParams.cellX][layoutParams.cellY] = childAt;
                }
                ArrayList toShift = new ArrayList();
                // occupied is a fixed 10 by 10 grid, so countX, countY and the far edge of every
                // pending widget's span must stay within 10 for these writes and the later reads.
                int[][] occupied = (int[][]) Array.newInstance(Integer.TYPE, 10, 10);
                int rows = cellLayout.countY;
                int columns = cellLayout.countX;
                // Cells covered by a PendingWidgetView are marked as fixed: the compaction never
                // places an item there and never moves the pending widget.
                for (int row = 0; row < rows; row++) {
                    for (int column = 0; column < columns; column++) {
                        View view = views[column][row];
                        if (view instanceof PendingWidgetView) {
                            CellLayout.LayoutParams layoutParams2 = (CellLayout.LayoutParams) view.getLayoutParams();
                            for (int dy = 0; dy < layoutParams2.spanY; dy++) {
                                for (int dx = 0; dx < layoutParams2.spanX; dx++) {
                                    occupied[dx + column][dy + row] = 1;
                                }
                            }
                        }
                    }
                }
                int firstColumn = -1;
                boolean foundSpace = false;
                int firstRow = -1;
                // Row-major scan: the first empty, unfixed cell becomes the compaction start, and
                // every view met after it in an unfixed cell is queued in reading order. A
                // multi-cell view is only met at its own origin cell.
                for (int row = 0; row < rows; row++) {
                    for (int column = 0; column < columns; column++) {
                        View view2 = views[column][row];
                        if (view2 == null && occupied[column][row] != 1) {
                            if (!foundSpace) {
                                Log.i("GridViewConfiguration", "Find first space location [" + row + "," + column + "] ");
                                firstColumn = column;
                                foundSpace = true;
                                firstRow = row;
                            }
                        } else if (foundSpace && occupied[column][row] != 1) {
                            toShift.add(view2);
                        }
                    }
                }
                ArrayList moves = new ArrayList();
                // Example with 4 columns and row 0 holding A, empty, B, C: the first space is
                // [0,1], B goes to (1,0) and C to (2,0), and A stays put.
                if (!toShift.isEmpty()) {
                    Iterator it3 = toShift.iterator();
                    int targetRow = firstRow;
                    int targetColumn = firstColumn;
                    while (it3.hasNext()) {
                        View view3 = (View) it3.next();
                        // The target cursor advances in the same row-major order as the scan,
                        // stepping over fixed cells, so queued items keep their relative order.
                        if (occupied[targetColumn][targetRow] == 1) {
                            while (occupied[targetColumn][targetRow] == 1) {
                                targetColumn++;
                                if (targetColumn >= columns) {
                                    targetRow++;
                                    targetColumn = 0;
                                }
                                if (targetRow == rows) {
                                    break;
                                }
                            }
                            CellLayout.LayoutParams layoutParams3 = (CellLayout.LayoutParams) view3.getLayoutParams();
                            // An item already sitting at its target produces no move, so an
                            // already compact page leaves moves empty and returns without
                            // animating.
                            if (layoutParams3.cellX != targetColumn || layoutParams3.cellY != targetRow) {
                                moves.add(new CellMove(view3, targetColumn, targetRow));
                            }
                        } else {
                            CellLayout.LayoutParams layoutParams4 = (CellLayout.LayoutParams) view3.getLayoutParams();
                            if (layoutParams4.cellX != targetColumn || layoutParams4.cellY != targetRow) {
                                moves.add(new CellMove(view3, targetColumn, targetRow));
                            }
                        }
                        targetColumn++;
                        if (targetColumn >= columns) {
                            targetRow++;
                            targetColumn = 0;
                        }
                    }
                }
                if (moves.isEmpty()) {
                    return;
                }
                long screenId = -1;
                long itemId = launcher2.workspace.getScreenId(cellLayout);
                int container = -100;
                if (launcher2.isHotseat(cellLayout)) {
                    itemId = -1;
                    container = -101;
                } else {
                    screenId = itemId;
                }
                // Each move starts later than the one before it, and each gap is 90% of the
                // previous one. With a first gap of 30, the delays are 0, 30, 57, 81, and so on.
                float stagger = 30;
                int delay = 0;
                for (int index = 0; index < moves.size(); index++) {
                    CellMove cellMove = (CellMove) moves.get(index);
                    View view4 = cellMove.view;
                    ItemInfo itemInfo2 = (ItemInfo) view4.getTag();
                    CellLayout.LayoutParams layoutParams5 = (CellLayout.LayoutParams) view4.getLayoutParams();
                    int newX = cellMove.cellX;
                    // The target cell goes into tmpCellX and tmpCellY before animateChild is
                    // called with it.
                    layoutParams5.tmpCellX = newX;
                    int newY = cellMove.cellY;
                    layoutParams5.tmpCellY = newY;
                    cellLayout.animateChild(view4, newX, newY, 150, delay, true, true);
                    int cellX = itemInfo2.cellX;
                    int cellY = itemInfo2.cellY;
                    int spanX = itemInfo2.spanX;
                    int spanY = itemInfo2.spanY;
                    ItemInfoUpdater.moveItem(cellLayout.launcher, itemInfo2, container, screenId, cellX, cellY, spanX, spanY);
                    delay = (int) (((float) delay) + stagger);
                    stagger = 0.9f * stagger;
                }
                return;
            case 16:
                View inputView = (View) this.target;
                // Flag 1 is SHOW_IMPLICIT, so the keyboard is shown as an implicit request.
                androidx.core.content.ContextCompat.getSystemService(inputView.getContext(), InputMethodManager.class).showSoftInput(inputView, 1);
                return;
            case 17:
                ((SettingsActivity) this.target).exitArmed = false;
                return;
            case 18:
                ((SettingsiOSActivity) this.target).exitArmed = false;
                return;
            case 19:
                ((AppLibrarySearchSetup) this.target).run();
                return;
            case 20:
                ((N_2) this.target).h++;
                return;
            case 21:
                R6.d_2 cronetCallbackTask = (R6.d_2) this.target;
                U8.a_2.a("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    cronetCallbackTask.run();
                } catch (Throwable th) {
                    // Trace.endSection runs on both paths. A failure there is attached as
                    // suppressed, so the callback's own throwable is the one that propagates.
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            case 22:
                W_2 trafficLogger = (W_2) this.target;
                trafficLogger.getClass();
                try {
                    Z_2 trafficReporter = trafficLogger.d;
                    trafficReporter.u.f(trafficReporter.t, trafficLogger.a());
                    return;
                } catch (RuntimeException e) {
                    Log.i("Z", "Error while trying to log CronetTrafficInfo: ", e);
                    return;
                }
            case 23:
                Y_2 serialExecutor = (Y_2) this.target;
                Runnable runnable;
                // d marks a drain in progress and is only read or written under the lock on c. A
                // second run while one is active returns at once, so queued tasks never run
                // concurrently.
                synchronized (serialExecutor.c) {
                    if (serialExecutor.d) {
                        return;
                    }
                    runnable = (Runnable) serialExecutor.c.pollFirst();
                    // d is cleared as soon as the queue is found empty. The next run can then
                    // start a fresh drain.
                    serialExecutor.d = runnable != null;
                }
                while (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        // When a task throws, d is cleared and another drain is submitted before
                        // rethrowing, so the tasks left in the queue are not stranded. A rejected
                        // submission is ignored and those tasks stay queued.
                        synchronized (serialExecutor.c) {
                            serialExecutor.d = false;
                            try {
                                serialExecutor.a.execute(serialExecutor.b);
                            } catch (RejectedExecutionException ignored) {
                            }
                        }
                        throw th;
                    }
                    synchronized (serialExecutor.c) {
                        runnable = (Runnable) serialExecutor.c.pollFirst();
                        serialExecutor.d = runnable != null;
                    }
                }
                return;
            case 24:
                D5.g_2 settlingTracker = (D5.g_2) this.target;
                settlingTracker.b = false;
                androidx.customview.widget.ViewDragHelper dragHelper = ((SideSheetBehavior) settlingTracker.e).i;
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settlingTracker.c(settlingTracker.c);
                    return;
                } else {
                    if (((SideSheetBehavior) settlingTracker.e).h == 2) {
                        ((SideSheetBehavior) settlingTracker.e).x(settlingTracker.c);
                        return;
                    }
                    return;
                }
            case 25:
                ju2 adLoadTask = (ju2) this.target;
                rw3 adRefresher = (rw3) adLoadTask.a.get();
                long refreshDelay = adLoadTask.e;
                // A delay of zero or less refreshes immediately. Otherwise a RefreshTask is
                // scheduled after that delay.
                if (refreshDelay <= 0) {
                    adRefresher.a();
                    return;
                } else {
                    adRefresher.e.a(new RefreshTask(0, adRefresher), refreshDelay);
                    return;
                }
            case 26:
                addSpacerView();
                return;
            case 27:
                ((HttpURLConnection) this.target).disconnect();
                return;
            case 28:
                qy3 appOpsWatcher = (qy3) this.target;
                appOpsWatcher.getClass();
                py3 activeListener = new py3(appOpsWatcher);
                // Any failure, such as startWatchingActive being absent below API 29, is swallowed
                // and leaves no watcher registered.
                try {
                    Object systemService = appOpsWatcher.b.getSystemService("appops");
                    systemService.getClass();
                    ((AppOpsManager) systemService).startWatchingActive(qy3.h, appOpsWatcher.c, activeListener);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            default:
                ra2 networkWatcher = (ra2) this.target;
                networkWatcher.getClass();
                DefaultNetworkCallback networkCallback = new DefaultNetworkCallback(1, networkWatcher);
                // Any failure, such as a missing network-state permission or an API level below
                // 24, is swallowed and leaves no callback registered.
                try {
                    Object systemService2 = networkWatcher.a.getSystemService("connectivity");
                    systemService2.getClass();
                    ((ConnectivityManager) systemService2).registerDefaultNetworkCallback(networkCallback);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }
}
