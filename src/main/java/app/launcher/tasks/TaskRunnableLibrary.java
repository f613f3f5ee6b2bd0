/*
 * Runs one small job chosen by the integer kind, using two untyped payloads whose meaning depends
 * on that kind. run() casts first and second to the types that case expects, so a kind paired with
 * the wrong payloads fails with a ClassCastException only when the job runs. Cases share no state
 * with each other. Several of them lock on the payload object itself, which keeps their updates
 * consistent with other code that locks on that object from another thread.
 */
package app.launcher.tasks;

import androidx.core.content.res.ResourcesCompat.FontCallback;
import components.DeferredValueProvider;
import components.LazyProviderSet;
import components.ReadRequest;
import app.invalidation.CompletionTracker;
import httpengine.CallbackTask;
import httpengine.RequestFinishedObserver;
import httpengine.RequestInfo;
import httpengine.ResponseInfo;
import httpengine.SinkTask;
import httpengine.TrafficLogger;
import httpengine.TrafficReporter;
import dramerex.f01;
import dramerex.if3;
import dramerex.iz0;
import dramerex.ly3;
import dramerex.mf3;
import dramerex.ny3;
import dramerex.ov;
import dramerex.p32;
import dramerex.st1;
import dramerex.uu2;
import dramerex.y9;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;
import app.ads.AdsInitTask;
import app.ads2.AdUtils;
import app.ads2.VersionCheckRunnable;
import app.lifecycle.BackDispatcher;
import app.lifecycle.LauncherActivity;
import app.profileinstaller.DecorViewHolder;
import tracing.TraceSection;
import providers.Breadcrumb;
import providers.BreadcrumbSink;
import kotlin.jvm.internal.Intrinsics;
import handlers.AsyncHandlers;
import threads.TaskFuture;
import threads.ThreadSettings;
import futures.SettableResult;
import tasksapi.CompletionSource;
import errors.InitializationException;
import sdkcore.RequestSignal;
import sdkcore.ResultHandler;
import sdkresults.ResultValue;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * The library cases of TaskRunnable (profileinstaller, fonts, Firebase components, executors, HttpEngine,
 * Mobile Ads, activity back, WebViewCompat), moved out unchanged with the same kind numbers. Any kind
 * above 28 uses the default case and delivers a result.
 */
public final class TaskRunnableLibrary implements Runnable {
    /**
     * Selects the branch of run(). Kinds that no case lists, including 5, 6, 7, 11, 12, 17, 18,
     * 24, 26, zero and negatives, fall to the default branch, so a mistyped kind is treated as a
     * result delivery rather than ignored.
     */
    public final int kind;
    /**
     * Holds the receiver or main input of the job. Its type differs per kind, for example a
     * Callable for kind 9 and a CompletionTracker for kind 27.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, kind, second, which differs from the field order. Swapping
     * first and second at a call site compiles but fails at the cast in run().
     */
    public TaskRunnableLibrary(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                {
                    ((ProfileInstallerInitializer) this.first).getClass();
                    // Handler.createAsync exists only from API 28, so older devices fall back to a
                    // normal main-looper handler.
                    Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    // Math.max(1000, 1) is always 1000, so nextInt returns 0 to 999. The delay on
                    // the next line is therefore between 5000 and 5999 ms, for example 5000 + 437
                    // = 5437 ms.
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new AdsInitTask((Context) this.second, 1), nextInt + 5000);
                    return;
                }
            case 2:
                ((FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
            case 3:
                {
                    DeferredValueProvider provider = (DeferredValueProvider) this.first;
                    Breadcrumb breadcrumb = (Breadcrumb) this.second;
                    // Provision is one-shot. Any delegate other than EMPTY means an earlier call
                    // already provided, so a second call throws.
                    if (provider.delegate != DeferredValueProvider.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    BreadcrumbSink sink;
                    // The waiting sink is taken and cleared, and the delegate set, in one locked
                    // step. A concurrent reader then sees either the old handler or the new
                    // delegate, never a half-updated mix.
                    synchronized (provider) {
                        sink = provider.handler;
                        provider.handler = null;
                        provider.delegate = breadcrumb;
                    }
                    // The sink is notified after the lock is released, so its callback cannot
                    // deadlock against code that locks the provider.
                    sink.onAvailable(breadcrumb);
                    return;
                }
            case 4:
                {
                    LazyProviderSet providerSet = (LazyProviderSet) this.first;
                    Breadcrumb breadcrumb = (Breadcrumb) this.second;
                    synchronized (providerSet) {
                        // A null values list means the set has not been resolved yet. The
                        // breadcrumb is queued in pending until then; otherwise its value is
                        // fetched right away and added.
                        if (providerSet.values == null) {
                            providerSet.pending.add(breadcrumb);
                        } else {
                            providerSet.values.add(breadcrumb.get());
                        }
                    }
                    return;
                }
            case 8:
                {
                    ThreadSettings settings = (ThreadSettings) this.first;
                    // Priority and StrictMode policy apply to the current thread, so they must be
                    // set here, on the worker, before the task runs.
                    android.os.Process.setThreadPriority(settings.priority);
                    StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    ((Runnable) this.second).run();
                    return;
                }
            case 9:
                {
                    Callable callable = (Callable) this.first;
                    SettableResult future = (TaskFuture) ((DecorViewHolder) this.second).future;
                    // Both outcomes complete the future: the callable's return value or the thrown
                    // Exception. Errors are not caught and leave the future unset.
                    try {
                        future.set(callable.call());
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    return;
                }
            case 10:
                {
                    Runnable runnable = (Runnable) this.first;
                    CompletionTracker tracker = (CompletionTracker) this.second;
                    // The finally makes the tracker finish even when the runnable throws, so
                    // whatever counts completions is never left waiting.
                    try {
                        runnable.run();
                    } finally {
                        tracker.finish();
                    }
                    return;
                }
            case 13:
                {
                    RequestFinishedObserver observer = (RequestFinishedObserver) this.first;
                    RequestInfo requestInfo = (RequestInfo) this.second;
                    // Exceptions from an observer are logged and swallowed, so one faulty observer
                    // cannot break the thread that delivers request-finished events.
                    try {
                        observer.onRequestFinished(requestInfo);
                    } catch (Exception e) {
                        Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    }
                    return;
                }
            case 14:
                {
                    SinkTask sinkTask = (SinkTask) this.second;
                    TraceSection.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + ((String) this.first) + " running callback");
                    try {
                        sinkTask.run();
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
                }
            case 15:
                {
                    TrafficReporter trafficReporter = (TrafficReporter) this.first;
                    String redirectUrl = trafficReporter.redirectUrl;
                    TrafficLogger trafficLogger = trafficReporter.logger;
                    trafficLogger.getClass();
                    // The redirect URL is read from the reporter and paired with the response info
                    // in a CallbackTask of kind 2, posted under the name onRedirectReceived.
                    trafficLogger.post(new CallbackTask(2, trafficLogger, (ResponseInfo) this.second, redirectUrl), "onRedirectReceived");
                    return;
                }
            case 16:
                {
                    TrafficReporter trafficReporter = (TrafficReporter) this.first;
                    // The read request is wrapped in a SinkTask of kind 2 and run through the
                    // reporter's execute under the name read.
                    trafficReporter.execute(new SinkTask(trafficReporter, (ReadRequest) this.second, 2), "read");
                    return;
                }
            case 19:
                {
                    Runnable runnable = (Runnable) this.second;
                    Integer priority;
                    // The priority is passed to f01.a wrapped in an ov of kind 4 before the thread
                    // priority is applied and the runnable runs.
                    f01.a(new ov(4, priority = (Integer) this.first));
                    android.os.Process.setThreadPriority(priority.intValue());
                    runnable.run();
                    return;
                }
            case 20:
                {
                    uu2 request = (uu2) this.second;
                    if3 initializer = (if3) this.first;
                    ny3 loader = initializer.a;
                    loader.getClass();
                    y9 reporter = loader.c;
                    // Elapsed time is measured from here on each path, so every report includes
                    // how long loading took up to success or failure.
                    long currentTimeMillis = System.currentTimeMillis();
                    initialization: {
                        try {
                            // loader.a(request) is evaluated first and its result is passed to the
                            // other loader.a overload.
                            loader.a(loader.a(request));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            ((st1) reporter.a).a(3000, elapsed, null, null);
                            new CompletionSource().setResult(Boolean.TRUE);
                            break initialization;
                        } catch (ly3 e2) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            // An ly3 failure is reported with its own code (e2.a). Any other
                            // Exception is reported with the fixed code 4010. Both paths then
                            // throw InitializationException(2).
                            reporter.a(e2.a, elapsed, e2);
                        } catch (Exception e3) {
                            reporter.a(4010, System.currentTimeMillis() - currentTimeMillis, e3);
                        }
                        throw new InitializationException(2);
                    }
                    // Only the success path breaks out of the labelled block to reach this line. A
                    // failed load never sets h.
                    initializer.h.set("2.975916745." + request.a.y());
                    return;
                }
            case 21:
                {
                    RequestSignal signal = (RequestSignal) this.second;
                    iz0 executorHolder = (iz0) this.first;
                    executorHolder.getClass();
                    VersionCheckRunnable versionCheck = new VersionCheckRunnable(executorHolder, signal, 1, 0L, 1);
                    // The version check runs on the holder's executor c, not on the thread running
                    // this job.
                    executorHolder.c.execute(versionCheck);
                    return;
                }
            case 22:
                {
                    MotionEvent motionEvent = (MotionEvent) this.second;
                    mf3 touchHandler = (mf3) this.first;
                    touchHandler.getClass();
                    try {
                        touchHandler.b(motionEvent);
                    } finally {
                        // The finally recycles the event even when handling throws. The event must
                        // not be used after this case returns.
                        if (motionEvent != null) {
                            motionEvent.recycle();
                        }
                    }
                    return;
                }
            case 23:
                {
                    p32 overlay = (p32) this.first;
                    String watermark = (String) this.second;
                    Intrinsics.checkNotNullParameter(overlay, "this$0");
                    Intrinsics.checkNotNullParameter(watermark, "$watermark");
                    // The watermark is added only when flag d is false and both the container c
                    // and its context exist. All three are checked under the overlay's lock.
                    synchronized (overlay) {
                        if (!overlay.d.get()) {
                            FrameLayout frameLayout = overlay.c;
                            if (frameLayout != null) {
                                Context context = frameLayout.getContext();
                                if (context != null) {
                                    View watermarkView = new FrameLayout(context);
                                    // A value of -1 is MATCH_PARENT for both dimensions, so the
                                    // watermark view covers the whole container.
                                    watermarkView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    AdUtils.setBase64Background(context, watermarkView, watermark);
                                    frameLayout.addView(watermarkView);
                                }
                            }
                        }
                    }
                    return;
                }
            case 25:
                {
                    LauncherActivity launcherActivity = (LauncherActivity) this.first;
                    Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                    BackDispatcher dispatcher = (BackDispatcher) this.second;
                    Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
                    // Registers the dispatcher as an observer for back invocations on the
                    // activity, through the activity's access method.
                    LauncherActivity._access$addObserverForBackInvoker(launcherActivity, dispatcher);
                    return;
                }
            case 27:
                {
                    Runnable runnable = (Runnable) this.second;
                    CompletionTracker tracker = (CompletionTracker) this.first;
                    tracker.getClass();
                    try {
                        runnable.run();
                    } finally {
                        tracker.finish();
                    }
                    return;
                }
            case 28:
                {
                    Uri uri = WebViewCompat.a;
                    ((WebViewCompat.WebViewStartUpCallback) this.first).onSuccess((WebViewStartUpResult) this.second);
                    return;
                }
            default:
                ((ResultHandler) this.first).onResult((ResultValue) this.second);
                return;
        }
    }
}
