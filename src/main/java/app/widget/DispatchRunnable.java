/*
 * Runs one of several unrelated actions, chosen by taskType, on the payload given at construction.
 * The payload's class must match the branch, or the cast throws ClassCastException. Type 0
 * recomputes a container's offset from the launcher root, and types 1 and 2 open the widget sheet
 * for an item. Type 3 hands a pending value to a Result, and type 4 carries out
 * ConstraintTrackingWorker's delegation to the worker it wraps. Every other type hides a view.
 */
package app.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.dispatch.ItemInfo;

import X3.DrawableFactory;

import app.ads2.StringUtils;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherRootView;
import com.android.launcher3.pixelify.SuperGContainerView;

import com.google.common.util.concurrent.ListenableFuture;

import asynctask.WidgetSheetData;

import f5.LauncherItemTask;

import j5.TaskRunnable;

import app.widget.sheet.AlternateEventViewHolder;

import z0.Result;

import java.util.Collections;

public final class DispatchRunnable implements Runnable {

    /**
     * Target of the action; which class it must be depends on taskType.
     */
    public final Object payload;
    public final int taskType;

    public DispatchRunnable(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public void run() {
        Object value;
        switch (this.taskType) {
            case 0: {
                SuperGContainerView container = (SuperGContainerView) this.payload;
                View view = container.trackedView;
                // getLeft and getTop are relative to the parent, so adding them up the chain gives
                // the position within the root. Example: a view at left 10 inside a parent at left
                // 20 gives offsetX 30. The root's own position is not added, and the walk also
                // stops when a parent is null.
                int offsetX = 0;
                int offsetY = 0;
                // Sum the view's position up to the launcher root
                while (true) {
                    if (view instanceof LauncherRootView || view == null) {
                        break;
                    }
                    offsetX += view.getLeft();
                    offsetY += view.getTop();
                    view = (View) view.getParent();
                }
                container.rootOffsetX = offsetX;
                container.rootOffsetY = offsetY;
                container.updateLayout();
                return;
            }
            case 1:
                AlternateEventViewHolder holder = (AlternateEventViewHolder) this.payload;
                // Cases 1 and 2 do the same thing through two payload holders: build sheet data
                // from the item info and show it on the launcher.
                holder.launcher.showWidgetSheet(WidgetSheetData.from(holder.itemInfo));
                return;
            case 2:
                LauncherItemTask task = (LauncherItemTask) this.payload;
                ((Launcher) task.launcher).showWidgetSheet(WidgetSheetData.from((ItemInfo) task.itemInfo));
                return;
            case 3:
                Result result = (Result) this.payload;
                // The value is taken and replaced by Result.EMPTY in one locked step, so each
                // pending value is taken at most once. setValue then runs after the lock is
                // released.
                synchronized (result.lock) {
                    value = result.pendingValue;
                    result.pendingValue = Result.EMPTY;
                }
                result.setValue(value);
                return;
            case 4:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.payload;
                Object className = worker.mWorkerParams.mInputData.mValues
                        .get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A missing key or a non-String value becomes null, which TextUtils.isEmpty treats
                // like an empty name, ending in Failure.
                String workerClassName = (className instanceof String) ? (String) className : null;
                if (TextUtils.isEmpty(workerClassName)) {
                    Logger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure();
                    worker.mFuture.set(failure);
                } else {
                    // The factory may return null, which also ends in Failure.
                    worker.mDelegate = worker.mWorkerParams.mWorkerFactory.createWorkerWithDefaultFallback(
                            worker.mAppContext, workerClassName, worker.mWorkerParameters);
                    if (worker.mDelegate == null) {
                        Logger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                        ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure();
                        worker.mFuture.set(failure);
                    } else {
                        // Constraints are checked against this worker's own WorkSpec, found by id
                        // in the WorkManager database; without it the work fails.
                        WorkSpec workSpec = WorkManagerImpl
                                .getInstance(worker.mAppContext)
                                .mWorkDatabase.workSpecDao()
                                .getWorkSpec(worker.mWorkerParams.mId.toString());
                        if (workSpec == null) {
                            ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure();
                            worker.mFuture.set(failure);
                        } else {
                            // The worker is passed as the tracker's callback. replace limits
                            // tracking to this one spec, and areAllConstraintsMet asks about this
                            // id.
                            WorkConstraintsTracker tracker = new WorkConstraintsTracker(
                                    worker.mAppContext,
                                    WorkManagerImpl.getInstance(worker.mAppContext).mWorkTaskExecutor,
                                    worker);
                            tracker.replace(Collections.singletonList(workSpec));
                            if (tracker.areAllConstraintsMet(worker.mWorkerParams.mId.toString())) {
                                Logger.get().debug(
                                        ConstraintTrackingWorker.TAG,
                                        StringUtils.concat("Constraints met for delegate ", workerClassName));
                                try {
                                    // The delegate starts only when every constraint holds; the
                                    // listener on its future runs on the background executor.
                                    ListenableFuture<ListenableWorker.Result> futureResult = worker.mDelegate.startWork();
                                    futureResult.addListener(
                                            new TaskRunnable(
                                                    10,
                                                    worker,
                                                    futureResult,
                                                    false),
                                            worker.mWorkerParams.mBackgroundExecutor);
                                } catch (Throwable th) {
                                    Throwable[] throwableArr = new Throwable[] { th };
                                    Logger.get().debug(
                                            ConstraintTrackingWorker.TAG,
                                            StringUtils.concat(
                                                    "Delegated worker ",
                                                    workerClassName,
                                                    " threw exception in startWork."),
                                            throwableArr);
                                    // If startWork throws, the outcome depends on
                                    // mAreConstraintsUnmet, read under mLock: Retry when
                                    // constraints became unmet meanwhile, Failure otherwise.
                                    synchronized (worker.mLock) {
                                        if (worker.mAreConstraintsUnmet) {
                                            Logger.get().debug(
                                                    ConstraintTrackingWorker.TAG,
                                                    "Constraints were unmet, Retrying.");
                                            ListenableWorker.Result.Retry retry = new ListenableWorker.Result.Retry();
                                            worker.mFuture.set(retry);
                                        } else {
                                            ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure();
                                            worker.mFuture.set(failure);
                                        }
                                    }
                                }
                            } else {
                                Logger.get().debug(
                                        ConstraintTrackingWorker.TAG,
                                        StringUtils.concat(
                                                "Constraints not met for delegate ",
                                                workerClassName,
                                                ". Requesting retry."));
                                // Unmet constraints end in Retry rather than Failure, so the work
                                // can run again later.
                                ListenableWorker.Result.Retry retry = new ListenableWorker.Result.Retry();
                                worker.mFuture.set(retry);
                            }
                        }
                    }
                }
                return;
            default:
                // Reached for every taskType other than 0 to 4. 4 is View.INVISIBLE, so the target
                // keeps its place in the layout but is not drawn.
                DrawableFactory factory = (DrawableFactory) this.payload;
                ((View) factory.target).setVisibility(4);
                return;
        }
    }
}
