/*
 * Many unrelated deferred actions share one Runnable: taskId picks a branch of run(), and target
 * holds the object that branch casts to and acts on. A caller builds an instance with the id and
 * target and hands it to a view, handler or thread to run later. Some branches repost this same
 * instance, so one object drives a repeating loop until a flag or condition stops it: hover
 * backdrop sampling, scroll animation frames and visibility polling. Other branches do one-shot
 * work, such as component startup, background handling, trigger registration, menu rebuilding and
 * worker execution. Any taskId without a case falls into the default branch.
 */
package app.allapps;

import app.accessibility.DragOverlayUpdater;
import app.appset.AppSetIdHelper;
import app.bitmap.BlurBackdropView;
import app.bitmap.HoverAnimator;
import app.helpers.Preconditions;
import app.compat.ViewCompat;
import app.dispatch.ItemInfo;
import app.dispatch.ThemeUtils;
import app.drawable.PulseDrawable;
import app.events.EventSource;
import app.folder.shape.FolderIconBackground;
import app.hsdp.HsdpClient;
import app.hsdp.HsdpOverlay;
import app.hsdp.ServiceConnManager;
import app.invalidation.OverlayHolder;
import app.math.ContextUtils;
import app.menu.ToolbarMenuHolder;
import app.menu.ToolbarWindowCallback;
import app.menu.compat.MenuWrapper;
import app.motion.SlideAnimator;
import app.multiplex.TaggedHolder;
import app.progress.ProgressHolder;
import app.report.OpenConnectionTask;
import app.report.Parser;
import app.report.TrafficReporter;
import app.scroll.ScrollRunner;
import app.scroll.ScrollState;
import app.service.AnalyticsComponent;
import app.service.AppLogger;
import app.service.BackgroundEvent;
import app.service.CallbackHandler;
import app.service.ComponentConfig;
import app.service.ConfigInfo;
import app.service.EventCollector;
import app.service.ExperimentFlags;
import app.service.JobScheduler;
import app.service.MainComponent;
import app.service.MeasurementImpl;
import app.service.MenuCallback;
import app.service.MetricsComponent;
import app.service.ReceiverHolder;
import app.service.ScreenTracker;
import app.service.Store;
import app.service.TaskRunnable;
import app.service.TimestampStore;
import app.service.TriggerManager;
import app.service.TriggerRegistrar;
import app.service.UploadComponent;
import app.service.Uploader;
import app.stats.SessionHolder;
import app.task.TaskOutput;
import app.ui.ActionRunnable;
import app.util.AppInstanceHolder;
import app.widget.MaskedIconDrawable;

import com.android.launcher3.CellLayout;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.LauncherRootView;
import com.android.launcher3.allapps.AllAppsTransitionController;
import com.android.launcher3.applibrary.AppLibraryTransitionController;
import com.android.launcher3.dragndrop.DragIconView;
import com.android.launcher3.pixelify.ExperimentalQsbWidget;
import com.android.launcher3.widgetcustom.SearchWidget;
import com.android.launcher3.widgetpage.WidgetTransitionController;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.widget.DecorToolbar;
import androidx.work.Worker;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(); 0 through 28 each have a case, and any other value reaches the
     * default branch, which treats target as an ExperimentalQsbWidget.
     */
    public final int taskId;
    /**
     * The chosen branch casts this object to the type it expects, so a mismatched target makes
     * run() throw ClassCastException; it is not final, so it can be assigned after construction.
     */
    public Object target;

    /**
     * Leaves target null, so it must be assigned before run(), or the branch fails on its first
     * member access.
     */
    public DispatchRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 14: {
                HoverAnimator animator = (HoverAnimator) this.target;
                // Sampling runs only while hovered; once mHovered is false the branch neither
                // samples nor reposts, which ends the loop.
                if (animator.mHovered) {
                    int[] backdropLocation = animator.mBackdropLocation;
                    int[] viewLocation = animator.mViewLocation;
                    BlurBackdropView glassView = animator.mView;
                    View backdropView = glassView.getBackdropView$liquidglass_release();
                    if (backdropView != null) {
                        int width = glassView.getWidth();
                        int height = glassView.getHeight();
                        // With a zero width or height the scale factor below would be infinite, so
                        // sampling is skipped until the view has a size; the repost at the end
                        // still happens.
                        if (width > 0 && height > 0) {
                            // The backdrop is sampled into a small 24x24 bitmap.
                            Bitmap bitmap = animator.mBitmap;
                            // The bitmap is reused between frames and is recreated only when it is
                            // missing or has been recycled.
                            if (bitmap == null || bitmap.isRecycled()) {
                                bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
                                animator.mBitmap = bitmap;
                            }
                            // Each frame first clears the bitmap to a fixed fill, so parts the
                            // backdrop does not cover never keep the previous frame's pixels.
                            bitmap.eraseColor(-7829368);
                            boolean captured;
                            try {
                                Canvas canvas = new Canvas(bitmap);
                                glassView.getLocationOnScreen(viewLocation);
                                backdropView.getLocationOnScreen(backdropLocation);
                                // Offset of the glass view from the backdrop view in screen
                                // pixels; translating by its negative moves the region under the
                                // glass to the canvas origin.
                                float f = viewLocation[0] - backdropLocation[0];
                                float f2 = viewLocation[1] - backdropLocation[1];
                                // Maps the glass view's full size onto 24 pixels per axis; for
                                // example, a 240x480 view scales by 0.1 horizontally and 0.05
                                // vertically, and the translate that follows is applied in those
                                // scaled units.
                                canvas.scale(24.0F / width, 24.0F / height);
                                canvas.translate(-f, -f2);
                                // Both capture flags are raised only for the draw and are cleared
                                // in finally, so an exception thrown during draw cannot leave them
                                // set.
                                glassView.setCapturingBackdrop$liquidglass_release(true);
                                BlurBackdropView.capturing = true;
                                try {
                                    backdropView.draw(canvas);
                                } finally {
                                    BlurBackdropView.capturing = false;
                                    glassView.setCapturingBackdrop$liquidglass_release(false);
                                }
                                captured = true;
                            } catch (Exception e) {
                                captured = false;
                            }
                            if (captured) {
                                animator.setBackdrop(AppInstanceHolder.wrap(bitmap));
                            }
                        }
                    }

                    // Reposts this same runnable after mDuration ms, so one instance keeps
                    // sampling for as long as the hover lasts.
                    glassView.postDelayed(this, animator.mDuration);
                }
                return;
            }
            case 12: {
                DragIconView dragView = (DragIconView) this.target;
                dragView.animationStarted = true;
                dragView.animator.start();
                return;
            }
            case 13: {
                DragOverlayUpdater updater =
                        (DragOverlayUpdater) this.target;

                DragIconView dragView = (DragIconView) updater.overlay;
                // The background is added before the foreground, so the foreground child draws
                // above it; setWillNotDraw(true) leaves all drawing to these two children.
                dragView.addView(dragView.backgroundView);
                dragView.addView(dragView.foregroundView);
                dragView.setWillNotDraw(true);
                // For tinted items, both layers get the same color filter, taken from a
                // FastBitmapDrawable built without a bitmap.
                if (((ItemInfo) updater.itemInfo).isTinted()) {
                    ColorFilter cF = new FastBitmapDrawable((Bitmap) null).getColorFilter();
                    dragView.backgroundView.setColorFilter(cF);
                    dragView.foregroundView.setColorFilter(cF);
                }
                return;
            }
            case 10: {
                TriggerManager manager = (TriggerManager) this.target;

                Store store = manager.store;
                // Each dependency is verified just before it is used, and the count is read only
                // after flush().
                TriggerManager.verifyStore(store);

                store.flush();

                // Registration goes ahead only when the count is exactly 1, so counts of 0 or 2
                // both take the logging branch; the registrar's work runs on a new thread, not on
                // the calling thread.
                if (store.getCount() == 1L) {
                    TriggerRegistrar registrar = manager.registrar;
                    TriggerManager.verifyRegistrar(registrar);

                    TaskRunnable task = new TaskRunnable(3);
                    task.target = registrar;
                    (new Thread(task)).start();
                } else {
                    AppLogger logger = manager.logger;
                    TriggerManager.verifyLogger(logger);

                    logger.diagnostics.log(
                            "registerTrigger called but app not eligible"
                    );
                }

                return;
            }
            case 11: {
                ((SlideAnimator) this.target).setOffset(0);
                return;
            }
            case 9: {
                MainComponent component = (MainComponent) this.target;
                // This must run on the component's executor thread; the check is repeated before
                // the session starts.
                component.getExecutor().checkThread();
                component.callbacks = new CallbackHandler(component);
                AnalyticsComponent analytics = new AnalyticsComponent(component);
                analytics.initialize();
                component.analytics = analytics;

                // The config is built after analytics exists and is given the component's info,
                // which must be non-null or checkNotNull throws.
                ComponentConfig config = component.buildConfig();

                ConfigInfo info = component.info;
                Preconditions.checkNotNull(info);

                config.info = info;

                // The sub-components are created, initialized and stored one at a time, in a fixed
                // order, before the init count is checked.
                EventCollector collector = new EventCollector(component);
                collector.initialize();
                component.collector = collector;
                MetricsComponent metrics = new MetricsComponent(component);
                metrics.initialize();
                component.metrics = metrics;
                UploadComponent uploader = new UploadComponent(component, 1);
                uploader.initialize();
                component.uploader = uploader;
                ReceiverHolder receivers = new ReceiverHolder(component);
                receivers.initialize();
                component.receivers = receivers;
                component.tracker = new ScreenTracker(component);

                // A mismatch between initCount and expectedCount is reported with both numbers but
                // does not stop startup; started is still set below.
                if (component.initCount != component.expectedCount) {

                    component.getLogger().errors
                            .report(
                                    component.initCount,
                                    "Not all upload components initialized",
                                    component.expectedCount
                            );

                }

                component.started = true;
                component.getExecutor().checkThread();
                AnalyticsComponent registered = component.analytics;
                MainComponent.register(registered);
                registered.startSession();

                // A lastSeen value of zero counts as unset and is replaced with the current
                // wall-clock time; a nonzero value is kept.
                if (component.collector.lastSeen.get() == 0L) {
                    TimestampStore lastSeen = component.collector.lastSeen;
                    component.getClock();
                    lastSeen.set(System.currentTimeMillis());
                }
                // start() runs last, once every sub-component and the analytics session are in
                // place.
                component.start();
                return;
            }
            case 8: {
                BackgroundEvent bgEvent = (BackgroundEvent) this.target;
                ((MeasurementImpl) bgEvent.measurement.value).checkThread();
                MeasurementImpl measurement = (MeasurementImpl) bgEvent.measurement.value;
                measurement.getLogger().appEvents.log("Application going to the background");
                measurement.getConfig().backgroundFlag.set(true);
                measurement.checkThread();
                measurement.isBackgrounded = true;
                TriggerManager triggers = (TriggerManager) measurement.triggers;

                // When the triggers config does not allow it, pending uploads are flushed and the
                // scheduler is dispatched with both flags false and the event's context value.
                if (!triggers.config.isAllowed()) {
                    long cxt = bgEvent.context;
                    JobScheduler jss = measurement.scheduler;
                    ((Uploader) jss.uploader).flush();
                    jss.dispatch(false, false, cxt);
                }

                SessionHolder.instance.get();
                boolean logTimestamp = triggers.config.getBoolean(
                        null,
                        ExperimentFlags.APP_BACKGROUND_LOG
                );
                long lastSeen = bgEvent.timestamp;
                // The experiment flag picks one of two ways to record the same event timestamp: a
                // logger entry keyed by the timestamp, or an analytics event "auto"/"_ab" with an
                // empty bundle.
                if (logTimestamp) {
                    AppLogger logger = measurement.getLogger();
                    logger.events.put(Long.valueOf(lastSeen), "Application backgrounded at: timestamp_millis");
                } else {
                    measurement.getAnalytics()
                            .logEvent("auto", "_ab", new Bundle(), lastSeen);
                }
                return;
            }
            case 7: {
                ((ScreenTracker) this.target).tracker
                        .flush();
                return;
            }
            case 6: {
                ScrollRunner localScrollRunner = (ScrollRunner) this.target;
                // Once running is false, each call does nothing and does not repost, which ends
                // the frame loop.
                if (localScrollRunner.running) {
                    ScrollState state = localScrollRunner.state;
                    // On the first frame after a start, timing is reset: there is no end time yet
                    // (-1), the last frame time equals the start time, and progress is 0.5.
                    if (localScrollRunner.started) {
                        localScrollRunner.started = false;
                        long startTime = state.startTime =
                                AnimationUtils.currentAnimationTimeMillis();
                        state.endTime = -1L;
                        state.lastFrameTime = startTime;
                        state.progress = 0.5F;
                    }
                    // Stops when an end time has been set and its duration has fully passed, or
                    // when the list can no longer scroll; && binds tighter than ||, so canScroll()
                    // alone is enough to stop it.
                    if (
                            state.endTime > 0L
                                    && AnimationUtils.currentAnimationTimeMillis() > state.endTime + state.duration
                                    || !localScrollRunner.canScroll()
                    ) {
                        localScrollRunner.running = false;
                    } else {
                        View containerView = localScrollRunner.view;

                        // Sends one synthetic ACTION_CANCEL (action 3) to the container, so any
                        // touch it was handling ends before programmatic scrolling starts; the
                        // event is recycled after use.
                        if (localScrollRunner.touchCancelPending) {

                            localScrollRunner.touchCancelPending = false;

                            long uptime = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(
                                    uptime,
                                    uptime,
                                    3,
                                    0.0F,
                                    0.0F,
                                    0
                            );

                            containerView.onTouchEvent(cancelEvent);

                            cancelEvent.recycle();
                        }

                        // A zero lastFrameTime means the start block never ran, so no time delta
                        // can be computed.
                        if (state.lastFrameTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }

                        long m = AnimationUtils.currentAnimationTimeMillis();

                        float f2 = state.interpolate(m);
                        long elapsed = m - state.lastFrameTime;
                        state.lastFrameTime = m;

                        // The scroll distance is elapsed time × 4f(1−f) × scale, where f is the
                        // interpolated value; the factor peaks at 1 when f is 0.5 and is 0 when f
                        // is 0 or 1. For example, 16 ms at f = 0.5 with scale 2 scrolls 32 px,
                        // while f = 0.25 gives a factor of 0.75 and 24 px. The cast to int
                        // truncates toward zero.
                        int diffInt = (int) (elapsed * (f2 * 4.0F + -4.0F * f2 * f2) * state.scale);
                        localScrollRunner.list
                                .scrollListBy(diffInt);

                        WeakHashMap tags = ViewCompat.tags;
                        // Reposts itself for the next animation frame while scrolling continues.
                        containerView.postOnAnimation(this);
                    }
                }
                return;

            }
            case 5: {
                MediaView container = (MediaView) this.target;

                // The old children and component API are torn down first; then a fresh media view
                // API is created from the constructor context, attached, and only after that
                // initialized with the same constructor params and this container.
                container.removeAllViews();

                container.mAdComponentViewApi = null;

                container.mMediaViewApi = DynamicLoaderFactory.makeLoader(
                                container.mConstructorParams.getContext()
                        ).createMediaViewApi();

                container.attachAdComponentViewApi(container.mMediaViewApi);

                container.mMediaViewApi.initialize(
                        container.mConstructorParams,
                        container
                );

                return;
            }
            case 4: {
                TextInputLayout layout = (TextInputLayout) this.target;

                View endIconView = layout.c_2.g;

                // Simulates a tap on the end icon, then jumps its drawables so the state change
                // from the click shows without a transition animation.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();

                return;
            }
            case 3: {
                TrafficReporter reporter = (TrafficReporter) this.target;

                // The current connection moves to pending and the live field is cleared before the
                // open-connection task is posted under the name "fireOpenConnection".
                reporter.pending = reporter.connection;

                reporter.connection = null;

                Parser localParser2 = new Parser(reporter, 1);
                reporter.post(new OpenConnectionTask(reporter, localParser2, 2), "fireOpenConnection");
                return;
            }
            case 2: {
                AppSetIdHelper helper = (AppSetIdHelper) this.target;
                // Reads the last-used time; -1 is returned when the key is absent.
                long l = AppSetIdHelper.getPrefs((Context) helper.context).getLong(
                        "app_set_id_last_used_time",
                        -1L
                );


                long last;
                // The expiry time is the last-used time plus 33696000000 ms; for example, a stored
                // 1000 gives 33696001000. With no stored time, last stays -1 and nothing is
                // cleared.
                if (l != -1L) {
                    long ms = 33696000000L;
                    last = l + ms;
                } else {
                    last = -1L;
                }


                // The ID and its timestamp are removed only once the current time has passed the
                // expiry; each removal uses a synchronous commit(), and a false result is logged.
                if (last != -1L && System.currentTimeMillis() > last) {
                    Context context = (Context) helper.context;

                    boolean success =
                            AppSetIdHelper.getPrefs(context)
                                    .edit()
                                    .remove("app_set_id")
                                    .commit();

                    if (!success) {
                        // String.valueOf turns a null package name into "null"; only an empty name
                        // produces the message without a suffix.
                        String packageName = String.valueOf(context.getPackageName());
                        String msg;
                        if (packageName.length() != 0) {
                            msg = "Failed to clear app set ID generated for App ".concat(packageName);
                        } else {
                            msg = new String(
                                    "Failed to clear app set ID generated for App "
                            );
                        }

                        Log.e("AppSet", msg);
                    }

                    // The timestamp is removed from the "app_set_id_storage" preferences opened
                    // directly in private mode (0), separately from the ID removal above.
                    boolean ok =
                            context.getSharedPreferences("app_set_id_storage", 0)
                                    .edit()
                                    .remove("app_set_id_last_used_time")
                                    .commit();

                    if (!ok) {
                        String packageName = String.valueOf(context.getPackageName());
                        String msg;
                        if (packageName.length() != 0) {
                            msg = "Failed to clear app set ID last used time for App ".concat(packageName);
                        } else {
                            msg = new String(
                                    "Failed to clear app set ID last used time for App "
                            );
                        }

                        Log.e("AppSet", msg);
                    }
                }

                return;
            }
            case 1: {
                AppLibraryTransitionController controller =
                        (AppLibraryTransitionController) this.target;

                Object animator =
                        AppLibraryTransitionController.getAnimator(controller);

                // The animator is started only when one exists; the getter is called a second time
                // for the start.
                if (animator != null) {
                    AppLibraryTransitionController.getAnimator(controller).start();
                }

                return;
            }
            case 0: {
                AllAppsTransitionController controller =
                        (AllAppsTransitionController) this.target;

                Object animator =
                        AllAppsTransitionController.getAnimator(controller);

                // Same null-guarded start as the app library case, here for the all-apps
                // controller.
                if (animator != null) {
                    AllAppsTransitionController.getAnimator(controller).start();
                }

                return;
            }
            case 15: {
                ProgressHolder holder = (ProgressHolder) this.target;
                // active is cleared before refresh(), so the refresh runs with the inactive state.
                holder.active = false;
                holder.refresh();
                return;
            }
            case 16: {
                TaggedHolder holder = (TaggedHolder) this.target;

                View slot3 = (View) holder.slot3;
                // Nothing happens without a view; in picture-in-picture mode the loading panel is
                // hidden instead of resized.
                if (slot3 != null) {
                    Activity slot1 = (Activity) holder.slot1;

                    if (!slot1.isInPictureInPictureMode()) {
                        try {
                            WindowManager.LayoutParams layoutParams =
                                    (WindowManager.LayoutParams) slot3.getLayoutParams();

                            if (layoutParams != null) {
                                // The height is the smaller of a dimension resource and 60% of the
                                // screen height; for example, a 2000 px screen caps it at 1200 px.
                                layoutParams.height = Math.min(
                                        slot1.getResources().getDimensionPixelSize(2131166220),
                                        (int) (ContextUtils.getScreenHeight(slot1) * 0.6F));

                                // Configurations wider than 640 dp get a fixed 640 dp width;
                                // narrower ones use -1 (MATCH_PARENT).
                                if (slot1.getResources().getConfiguration().screenWidthDp > 640) {
                                    layoutParams.width = ContextUtils.dpToPx(slot1, 640);
                                } else {
                                    layoutParams.width = -1;
                                }

                                WindowManager windowManager = (WindowManager) holder.slot2;
                                windowManager.updateViewLayout(
                                        slot3,
                                        layoutParams
                                );

                                Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
                            }
                        } catch (RuntimeException e) {
                            Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e);
                        }
                    }
                    else {
                        holder.hideLoading();
                    }
                }

                return;
            }
            case 17: {
                ServiceConnManager manager =
                        (ServiceConnManager)
                                ((OverlayHolder) this.target).connection;
                // Only a live binder is unlinked and reported as disconnected; bound is cleared in
                // every case.
                if (manager.binder != null) {
                    if (Log.isLoggable("ServiceConnMgrImpl", Log.INFO)) {
                        Log.i("ServiceConnMgrImpl", "unlinkToDeath");
                    }
                    IInterface binder = manager.binder;
                    // The death recipient is unlinked with flags 0 before the binder reference is
                    // dropped and listeners are notified.
                    binder
                            .asBinder()
                            .unlinkToDeath(
                                    manager.deathRecipient,
                                    0
                            );
                    manager.binder = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    manager.notifyDisconnected();
                }
                manager.bound = false;
                return;
            }
            case 18: {
                HsdpClient client = (HsdpClient) this.target;
                Iterator iterator =
                        client.overlays.values().iterator();
                while (iterator.hasNext()) {
                    // Each overlay is dismissed with code 4 and removed through the iterator,
                    // which avoids ConcurrentModificationException and leaves the map empty after
                    // the loop.
                    Object entry = iterator.next();
                    ((HsdpOverlay) entry)
                            .dismiss(4);
                    iterator.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
            }
            case 19: {
                ToolbarMenuHolder holder =
                        (ToolbarMenuHolder) this.target;

                ToolbarWindowCallback callback = holder.callback;
                DecorToolbar toolbar = holder.toolbar;
                // Menu callbacks are installed only on the first run; prepared stops them being
                // set again.
                if (!holder.prepared) {
                    toolbar.setMenuCallbacks(
                            new ActionRunnable(5, holder),
                            new MenuCallback(holder)
                    );
                    holder.prepared = true;
                }
                Menu menu = toolbar.getMenu();
                MenuWrapper wrapper = null;
                if (menu instanceof MenuWrapper) {
                    wrapper = (MenuWrapper) menu;
                }
                // A MenuWrapper batches changes between beginUpdate and endUpdate; endUpdate sits
                // in finally, so the batch is closed even if a callback throws.
                if (wrapper != null) {
                    wrapper.beginUpdate();
                }
                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returned true; if either
                    // returns false the menu is cleared, so no half-built menu remains.
                    if (!callback.onCreatePanelMenu(0, menu)
                            || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {

                    if (wrapper != null) {
                        wrapper.endUpdate();
                    }
                }
                return;
            }
            case 20: {
                FolderIconBackground background = (FolderIconBackground) this.target;
                CellLayout localCellLayout = background.cellLayout;
                // The background is removed from its cell layout's list and its reference cleared
                // before updateShape(), so the shape is recomputed without a layout.
                if (localCellLayout != null) {
                    localCellLayout.folderBackgrounds.remove(background);
                }
                background.cellLayout = null;
                background.updateShape();
                return;
            }
            case 21: {
                int i = 0;
                SearchWidget widget = (SearchWidget) this.target;
                // Sums getLeft() up the parent chain, stopping before LauncherRootView or at null,
                // which gives the anchor's x relative to the root; for example, left 12 inside a
                // parent at 30 under the root yields 42.
                for (View view = widget.anchor; !(view instanceof LauncherRootView) && view != null; view = (View) view.getParent())
                {
                    i += view.getLeft();
                }
                widget.anchorLeft = i;

                View anchor = widget.anchor;
                Rect tempRect = ThemeUtils.tempRect;
                int[] arrayOfInt = new int[2];
                // The vertical position comes from the on-screen location instead, so top is in
                // screen coordinates while left is relative to the root.
                anchor.getLocationOnScreen(arrayOfInt);

                int y = new Point(arrayOfInt[0], arrayOfInt[1]).y;

                widget.panel.updateTop(y);

                widget.panel.updateLeft(
                        widget.anchorLeft -
                                0f
                );
                return;
            }
            case 22: {
                PulseDrawable drawable =
                        (PulseDrawable) this.target;

                drawable.setActive(true);
                drawable.invalidateSelf();

                return;
            }
            case 23: {
                Worker worker =
                        (Worker) this.target;
                // doWork() runs on the calling thread; its result completes the future, and any
                // Throwable, errors included, completes it exceptionally instead, so the future is
                // settled either way.
                try {
                    TaskOutput result = worker.doWork();
                    worker.mFuture.set(result);
                } catch (Throwable e) {
                    worker.mFuture.setException(e);
                }

                return;
            }
            case 24: {
                Animator animator = ((WidgetTransitionController) this.target).animator;
                if (animator != null) {
                    animator.start();
                }
                return;
            }
            case 26: {
                ((androidx.fragment.app.f_2) this.target).d();
                return;
            }
            case 27: {
                ((androidx.fragment.app.FragmentManager) this.target)
                        .execPendingActions(true);
                return;
            }
            case 28: {
                MaskedIconDrawable drawable = (MaskedIconDrawable) this.target;

                // While the drawable is not visible on screen, it reschedules this runnable one
                // second later through scheduleSelf, polling until it is visible and then
                // invalidating once.
                if (drawable.isVisibleOnScreen()) {
                    drawable.invalidateSelf();
                } else {
                    long now = SystemClock.uptimeMillis();
                    drawable.scheduleSelf(this, now + 1000);
                }

                return;
            }
            case 25: {
                androidx.fragment.app.DialogFragment holder =
                        (androidx.fragment.app.DialogFragment) this.target;

                holder.d_3.onDismiss(
                        holder.l_2
                );

                return;
            }
            default: {
                ExperimentalQsbWidget widget = (ExperimentalQsbWidget) this.target;
                View view = widget.anchorView;
                int k = 0;
                int m = 0;

                // Accumulates left and top offsets up to LauncherRootView, ending early when a
                // parent is not a View, so both offsets are relative to the root, unlike case 21,
                // which sums only left.
                while (view != null && !(view instanceof LauncherRootView)) {
                    k += view.getLeft();
                    m += view.getTop();
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }

                widget.offsetLeft = k;
                widget.offsetTop = m;

                // updatePosition() runs only after both offsets have been stored.
                widget.updatePosition();
            }
        }
    }

    public DispatchRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Fixes taskId 9, so run() performs the component startup sequence; the event source argument
     * is not stored.
     */
    public DispatchRunnable(
            MainComponent componentEntry,
            EventSource eventSource
    )
    {
        this.taskId = 9;
        this.target = componentEntry;
    }

    /**
     * Fixes taskId 7, so run() flushes the screen tracker; autoEnabled is not stored.
     */
    public DispatchRunnable(
            ScreenTracker screenTracker,
            boolean autoEnabled
    )
    {
        this.taskId = 7;
        this.target = screenTracker;
    }

}
