/*
 * Multi-role holder whose kind, fixed by the constructor used, decides how the shared owner, task,
 * scheduled and delay fields are read. Kinds 0 and 4 post a sheet's runnable on the next animation
 * frame, at most once while scheduled is set. Kind 3 wraps a view: schedule posts a reusable
 * runnable after delay milliseconds (300 by default), and cancel removes it. The no-argument kind
 * 1 gathers fields that build turns into a kind 2 instance.
 */
package app.ui;

import app.launcher.callbacks.ActionRunnable;

import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import remote.RemoteCall;

import runnables.TaskRunnable;

import validation.Require;

import views.ViewCompat;

public final class DeferredPoster {
	public final int kind;
	public Object owner;
	public Object task;
	public boolean scheduled;
	public int delay;

	public DeferredPoster() {
		this.kind = 1;
	}

	public DeferredPoster(View view) {
		this.kind = 3;
		this.delay = 300;
		this.task = view;
	}

	public DeferredPoster(BottomSheetBehavior bottomSheetBehavior) {
		this.kind = 0;
		this.owner = bottomSheetBehavior;
		this.task = new TaskRunnable(1, this);
	}

	public DeferredPoster(SideSheetBehavior sideSheetBehavior) {
		this.kind = 4;
		this.owner = sideSheetBehavior;
		this.task = new ActionRunnable(24, this);
	}

	public DeferredPoster(DeferredPoster subject, Feature[] task, boolean scheduled, int delay) {
		this.kind = 2;
		this.owner = subject;
		this.task = task;
		// The flag survives only when a feature array is given; a null array forces it to false.
		this.scheduled = task != null && scheduled;
		this.delay = delay;
	}

	public DeferredPoster build() {
		Require.check("execute parameter required", (RemoteCall) this.task != null);
		return new DeferredPoster(this, (Feature[]) this.owner, this.scheduled, this.delay);
	}

	public void cancel() {
		this.scheduled = false;
		TaskRunnable pending = (TaskRunnable) this.owner;
		if (pending != null) {
			((View) this.task).removeCallbacks(pending);
			this.owner = null;
		}
	}

	// Stores the value and posts the sheet's settle task once while its view is still attached.
	public void post(int i) {
		// Kind 0 takes the bottom sheet path, and every other kind is cast to SideSheetBehavior.
		switch (this.kind) {
			case 0:
				BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
				Reference reference = bottomSheetBehavior.U;
				if (reference != null && reference.get() != null) {
					// The value is updated on every call while the sheet view exists, but the
					// runnable is posted only once until scheduled is reset.
					this.delay = i;
					if (!this.scheduled) {
						View view = (View) bottomSheetBehavior.U.get();
						Object obj = this.task;
						WeakHashMap weakHashMap = ViewCompat.viewMap;
						view.postOnAnimation((TaskRunnable) obj);
						this.scheduled = true;
					}
				}
				break;
			default:
				SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
				Reference reference2 = sideSheetBehavior.p;
				if (reference2 != null && reference2.get() != null) {
					this.delay = i;
					if (!this.scheduled) {
						View view2 = (View) sideSheetBehavior.p.get();
						Object sideTask = this.task;
						WeakHashMap weakHashMap2 = ViewCompat.viewMap;
						view2.postOnAnimation((ActionRunnable) sideTask);
						this.scheduled = true;
					}
				}
				break;
		}
	}

	public void schedule() {
		this.scheduled = false;
		// The delayed runnable is created lazily and then reused, so repeated schedule calls
		// repost the same instance. scheduled is reset first.
		if (((TaskRunnable) this.owner) == null) {
			this.owner = new TaskRunnable(17, this);
		}
		((View) this.task).postDelayed((TaskRunnable) this.owner, this.delay);
	}
}
