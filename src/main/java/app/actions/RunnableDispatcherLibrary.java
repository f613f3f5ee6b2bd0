/*
 * A Runnable whose kind picks one short, self-contained job on target when run is called, each
 * case casting target to its own type. The cases cover Lottie result delivery, activity
 * recreation, a serial task queue, side-sheet settling, trace-wrapped Cronet callbacks, ad refresh
 * scheduling and system-service listener registration. Several cases catch Throwable or
 * RuntimeException and drop it, so a missing API or a failed registration doesn't throw from run.
 * Both fields are final, and any locking happens on objects owned by the target.
 */
package app.actions;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import app.ads2.RefreshTask;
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
import android.content.Context;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;

/**
 * The library cases of RunnableDispatcher (Lottie, ActivityRecreator, Material Carousel/SideSheet,
 * Cronet, Mobile Ads), moved out unchanged with the same kind numbers. Any kind above 28 uses the
 * default case and needs an ra2 target.
 */
public final class RunnableDispatcherLibrary implements Runnable {
    /**
     * Chooses the case in run, and unlisted values fall to the default branch.
     */
    public final int kind;
    public final Object target;

    public RunnableDispatcherLibrary(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Under the lock of target, unless its flag d is set, creates a spacer once: a View with
     * MATCH_PARENT width and zero height. It is added to container b only when it is not already
     * that container's child. A null container or context leaves everything unchanged.
     */
    private final void addSpacerView() {
        p32 adView = (p32) this.target;
        synchronized (adView) {
            if (!adView.d.get()) {
                ViewGroup c = adView.b;
                if (c != null) {
                    Context context = c.getContext();
                    if (context != null) {
                        if (adView.e == null) {
                            View view = new View(context);
                            view.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                            adView.e = view;
                        }
                        ViewGroup parentContainer = adView.b;
                        View view2 = adView.e;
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
                // Kind 1 delivers a finished result. A composition goes to every success listener,
                // otherwise the exception goes to every failure listener, with a warning logged
                // when none exist. Nothing happens while the result is still null.
                LottieTask resultHolder = (LottieTask) this.target;
                LottieResult result = resultHolder.d;
                if (result != null) {
                    LottieComposition composition = (LottieComposition) result.getValue();
                    if (composition != null) {
                        synchronized (resultHolder) {
                            // Iterating a copy taken under the lock lets a listener add or remove
                            // listeners during the callback without a
                            // ConcurrentModificationException.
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
            case 5:
                ((CarouselLayoutManager) this.target).s0();
                return;
            case 6:
                // Kind 6 recreates the activity unless it is finishing. API 28 and above calls
                // recreate directly, and lower levels try the reflective path below first.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class recreatorClass = K.g_2.a;
                        activity.recreate();
                        return;
                    } else {
                        Class recreatorClass = K.g_2.a;
                        // Only API 26 and 27 use the reflected method in place of recreate, and
                        // then that method must have been found.
                        boolean legacyCall = sdkInt == 26 || sdkInt == 27;
                        Method method = K.g_2.f;
                        // Falls back to a plain recreate() whenever the reflective path is unavailable or fails.
                        if ((!legacyCall || method != null) && (K.g_2.e != null || K.g_2.d != null)) {
                            try {
                                // If either reflected field is null on this activity, control
                                // falls through to the plain recreate after the try.
                                Object obj = K.g_2.c.get(activity);
                                if (obj != null) {
                                    Object obj2 = K.g_2.b.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        K.f_2 lifecycleCallbacks = new K.f_2(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        Handler handler = K.g_2.g;
                                        PostedTask postedTask = new PostedTask(lifecycleCallbacks, 2, obj);
                                        handler.post(postedTask);
                                        // The try/finally makes sure the follow-up task is posted
                                        // to the same handler even when recreate or the reflective
                                        // call throws.
                                        try {
                                            if (!legacyCall) {
                                                activity.recreate();
                                            } else {
                                                // These nine arguments are passed to the reflected
                                                // method in this order.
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
            case 20:
                ((N_2) this.target).h++;
                return;
            case 21:
                R6.d_2 cronetCallbackTask = (R6.d_2) this.target;
                U8.a_2.a("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    // The trace section is closed on both the normal and the throwing path. A
                    // failure while closing is attached as suppressed, so the callback's own
                    // exception is the one rethrown.
                    cronetCallbackTask.run();
                } catch (Throwable th) {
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
                // Kind 22 forwards traffic info to the reporter, and a RuntimeException is only
                // logged at info level.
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
                // Kind 23 drains a serial queue. Flag d marks a drain in progress, so a second
                // runner returns at once. Tasks are taken one at a time under lock c and run
                // outside it. For example, with queue [r1, r2], r1 is polled and d set true, r1
                // runs, r2 is polled and runs, then null is polled, d becomes false and the loop
                // ends.
                Y_2 serialExecutor = (Y_2) this.target;
                Runnable runnable;
                synchronized (serialExecutor.c) {
                    if (serialExecutor.d) {
                        return;
                    }
                    runnable = (Runnable) serialExecutor.c.pollFirst();
                    serialExecutor.d = runnable != null;
                }
                while (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        // If a task throws, d is cleared and the drainer b is resubmitted to
                        // executor a so the remaining tasks still run. A rejection is ignored, and
                        // the original exception is rethrown.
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
                // Kind 24 clears b, then calls c again with the same value while the drag helper
                // is still settling. Once settling stops, x is called only when h equals 2.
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
                // Kind 25 refreshes at once when the delay is zero or negative. Otherwise it
                // schedules a RefreshTask after that many milliseconds.
                ju2 adLoadTask = (ju2) this.target;
                rw3 adRefresher = (rw3) adLoadTask.a.get();
                long refreshDelay = adLoadTask.e;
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
            case 28:
                qy3 appOpsWatcher = (qy3) this.target;
                appOpsWatcher.getClass();
                // Kind 28 watches the active state of the ops in qy3.h. Catching Throwable also
                // absorbs a NoSuchMethodError on platforms without startWatchingActive and any
                // SecurityException.
                py3 activeListener = new py3(appOpsWatcher);
                try {
                    Object systemService = appOpsWatcher.b.getSystemService("appops");
                    // getClass throws NullPointerException when the service is unavailable, which
                    // the catch below absorbs.
                    systemService.getClass();
                    ((AppOpsManager) systemService).startWatchingActive(qy3.h, appOpsWatcher.c, activeListener);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            default:
                ra2 networkWatcher = (ra2) this.target;
                networkWatcher.getClass();
                // The default branch registers for default-network changes. Any Throwable,
                // including a missing service or a missing method on older platforms, is
                // swallowed.
                DefaultNetworkCallback networkCallback = new DefaultNetworkCallback(1, networkWatcher);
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
