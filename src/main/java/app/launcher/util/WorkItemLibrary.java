/*
 * Runs one of four callbacks picked by an action number, casting receiver and argument to the
 * types that action needs. Action 3 passes a view and a rect to a static call. Action 4 calls a()
 * on its receiver and logs that the operation's transition has completed. Action 5 drops an
 * operation from two collections of a controller. Any other number reports the job in argument as
 * finished to the job service in receiver.
 */
package app.launcher.util;

import android.app.job.JobParameters;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.A_2;
import androidx.fragment.app.FragmentManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import v0.I_2;

/**
 * Library actions of WorkItem (AndroidX fragment transitions and the datatransport job service
 * under R8 names), moved out unchanged with their numbers.
 */
final class WorkItemLibrary implements Runnable {
    public final int action;
    public final Object receiver;
    public final Object argument;

    /**
     * This general constructor takes receiver, then action, then argument.
     */
    WorkItemLibrary(Object obj, int action, Object obj2) {
        this.action = action;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * The source parameter is not stored. Only the view and the rect are kept, and the action is
     * fixed at 3.
     */
    public WorkItemLibrary(I_2 source, View view, Rect rect) {
        this.action = 3;
        this.receiver = view;
        this.argument = rect;
    }

    @Override
    public final void run() {
            switch (action) {
                case 3:
                    I_2.g((View) receiver, (Rect) argument);
                    return;
                case 4: {
                    androidx.fragment.app.e_2 transitionInfo = (v0.c) receiver;
                    A_2 operation = (A_2) argument;
                    transitionInfo.a();
                    // Level 2 is Log.VERBOSE, so the message is written only when
                    // FragmentManager's verbose logging is on.
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    }
                    return;
                }
                case 5: {
                    androidx.fragment.app.f_2 controller = (androidx.fragment.app.f_2) receiver;
                    A_2 operation = (A_2) argument;
                    // The operation is removed from both collections.
                    controller.b_3.remove(operation);
                    controller.c.remove(operation);
                    return;
                }
                // Every action other than 3, 4 or 5 lands here. Passing false as the second
                // argument of jobFinished asks the scheduler not to reschedule the job.
                default:
                    ((JobInfoSchedulerService) receiver).jobFinished((JobParameters) argument, false);
                    return;
            }
    }
}
