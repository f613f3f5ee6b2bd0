/*
 * Bundles several unrelated deferred actions into one Runnable. The kind chosen at construction
 * picks the branch run() takes, and target and argument are cast to whatever types that branch
 * expects. Kind 0 re-posts itself on the view while a swipe-dismiss slide is still settling, then
 * reports the dismissal. Kind 1 finishes a launcher request, kind 2 removes a workspace page, and
 * kind 3 forwards a lifecycle event once. Any other kind completes or redirects a wallpaper load,
 * and the mutable flag carries each branch's option.
 */
package app.motion.swipe;

import android.view.View;

import app.ui4.TaggedHelper;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;

import drag.SlideAnimator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import pending.PendingRequest;

import viewcompat.ViewSupport;

import wallpaper.LoadRequest;

import java.util.WeakHashMap;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object argument;
    /**
     * Mutable because kind 3 sets it after dispatching; every other kind only reads it as its
     * branch option.
     */
    public boolean flag;
    public final Object target;

    public DeferredTask(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
                    SlideAnimator animator = behavior.a;
                    View view = (View) argument;
                    // While the animator still reports settling, the task re-posts itself for the
                    // next animation frame, so run() repeats until settling ends; only then, and
                    // only when flag is set, is the dismiss listener told.
                    if (animator != null && animator.continueSettling()) {
                        WeakHashMap animators = ViewSupport.propertyAnimators;
                        view.postOnAnimation(this);
                    } else if (this.flag) {
                        TaggedHelper listener = behavior.b;
                        if (listener != null) {
                            listener.onDismiss(view);
                        }
                    }
                    return;
                }
            case 1:
                {
                    boolean show = this.flag;
                    Launcher launcher = (Launcher) target;
                    if (show) {
                        launcher.x.setVisibility(8);
                        launcher.m0((PendingRequest) argument, true);
                    } else {
                        launcher.D();
                    }
                    // Cleared on both branches, whether m0() or D() ran.
                    launcher.l0 = null;
                    return;
                }
            case 2:
                {
                    Workspace workspace = (Workspace) target;
                    // Nothing is removed unless O0() returns true; the same key -201 is dropped
                    // from both s0 and t0 before the layout view itself is detached.
                    if (workspace.O0()) {
                        workspace.s0.remove(-201L);
                        workspace.t0.remove(Long.valueOf(-201L));
                        workspace.removeView((CellLayout) argument);
                        if (this.flag) {
                            workspace.n1();
                        }
                        workspace.l1();
                    }
                    return;
                }
            case 3:
                // dispatch the event only once
                if (!this.flag) {
                    ((LifecycleRegistry) argument).handleLifecycleEvent((Lifecycle.Event) target);
                    this.flag = true;
                }
                return;
            default:
                {
                    WallpaperCropActivity activity = (WallpaperCropActivity) target;
                    LoadRequest current = activity.f;
                    LoadRequest request = (LoadRequest) argument;
                    // Only the request that is still current in activity.f is completed through
                    // d(); a stale request goes through a(request.source) instead.
                    if (request == current) {
                        activity.d(request, this.flag);
                    } else {
                        activity.a(request.source);
                    }
                    return;
                }
        }
    }

    /**
     * Leaves flag false, so the first run() delivers the event.
     */
    public DeferredTask(LifecycleRegistry registry, Lifecycle.Event event) {
        this.kind = 3;
        this.argument = registry;
        this.target = event;
    }

    public DeferredTask(Launcher launcher, boolean flag, PendingRequest request) {
        this.kind = 1;
        this.target = launcher;
        this.flag = flag;
        this.argument = request;
    }
}
