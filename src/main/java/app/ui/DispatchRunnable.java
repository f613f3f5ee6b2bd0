/*
 * Runnable that carries out one deferred action chosen by kind. The actions are settling a bottom
 * sheet view to a state, setting a launcher panel state and posting a follow-up task, adding an
 * intent to a dispatcher, notifying a list of init listeners, or posting a foreground-service
 * notification. The constructors fill the shared first, second and number fields in different
 * roles, and run() reinterprets them per kind.
 */
package app.ui;

import android.app.Notification;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.android.launcher3.Launcher;
import com.android.launcher3.PanelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Preconditions;
import dispatch.IntentDispatcher;
import emoji.InitListener;
import posting.PostedTask;

public final class DispatchRunnable implements Runnable {
	// Selects which of the bundled tasks run() performs.
	public final int kind;
	public final Object first;
	public final Object second;
	public final int number;

	/**
	 * Here kind comes from the last argument. The ContextWrapper goes into second and the object
	 * into first; case 1 casts them to Launcher and PostedTask, the default case to
	 * SystemForegroundService and Notification.
	 */
	public DispatchRunnable(ContextWrapper kind, int first, Object second, int number) {
		this.kind = number;
		this.second = kind;
		this.number = first;
		this.first = second;
	}

	public DispatchRunnable(int first, Intent second, IntentDispatcher third) {
		this.kind = 2;
		this.first = third;
		this.second = second;
		this.number = first;
	}

	public DispatchRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
		this.kind = 0;
		this.second = bottomSheetBehavior;
		this.first = view;
		this.number = i;
	}

	public DispatchRunnable(List r2, int i, Throwable th) {
		this.kind = 3;
		Preconditions.checkNotNull(r2, "initCallbacks cannot be null");
		// Copies the list, so later changes to the caller's list do not change which listeners are
		// notified.
		this.first = new ArrayList(r2);
		this.number = i;
		this.second = th;
	}

	@Override
	public final void run() {
		Object first = this.first;
		int number = this.number;
		Object second = this.second;
		switch (kind) {
			case 0:
				((BottomSheetBehavior) second).L((View) first, number, false);
				break;
			case 1:
				Launcher launcher = (Launcher) second;
				PanelView panelView = launcher.panelView;
				if (panelView != null) {
					panelView.setPanelState(number);
					// The follow-up task is posted 500 ms later, and only when a panel view
					// exists; without one, nothing happens.
					launcher.panelView.postDelayed((PostedTask) first, 500);
					break;
				}
				break;
			case 2:
				((IntentDispatcher) first).add((Intent) second, number);
				break;
			case 3:
				int size = ((ArrayList) first).size();
				// number 1 calls onInitialized on each listener; any other value passes the stored
				// throwable to each listener's onFailed.
				if (number != 1) {
					for (int i = 0; i < size; i++) {
						((InitListener) ((ArrayList) first).get(i)).onFailed((Throwable) second);
					}
					break;
				} else {
					for (int i2 = 0; i2 < size; i2++) {
						((InitListener) ((ArrayList) first).get(i2)).onInitialized();
					}
					break;
				}
			default:
				((SystemForegroundService) second).e.notify(number, (Notification) first);
				break;
		}
	}
}
