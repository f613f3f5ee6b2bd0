/*
 * Drives view changes for one of three animation kinds, chosen by the constructor that built the
 * listener and stored in mode: a rounded-outline reveal, a swap between two views, or the end of a
 * notification swipe. target holds the outline provider, the second view or the swipe handler, and
 * each callback casts it according to mode. For modes 0 and 2, onAnimationCancel sets cancelled so
 * that onAnimationEnd skips its final step. For mode 1 the constructor fixes cancelled, and it
 * picks the direction of the swap.
 */
package app.motion2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.service.notification.NotificationListenerService;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.android.launcher3.Launcher;
import com.android.launcher3.notification.NotificationListener;
import com.android.launcher3.notification.NotificationMainView;

import app.swipe.NotificationSwipeHandler;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    // 0: outline reveal, 1: swap between two views, 2: swipe-to-dismiss of a notification
    public final int mode;
    public final Object target;
    public final View view;
    /**
     * The mode 0 constructor clears this and the mode 2 constructor leaves it at the default
     * false, so in those modes only a later cancel sets it.
     */
    public boolean cancelled;

    public RevealAnimatorListener(RoundRectOutlineProvider outlineProvider, View view, float elevation) {
        this.mode = 0;
        this.target = outlineProvider;
        this.view = view;
        this.cancelled = false;
    }

    /**
     * In this mode cancelled never changes after construction. True makes onAnimationStart show
     * view and hide target; false makes onAnimationEnd hide view and show target at full alpha.
     */
    public RevealAnimatorListener(boolean z, View view, View view2) {
        this.mode = 1;
        this.cancelled = z;
        this.view = view;
        this.target = view2;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                if (!cancelled) {
                    // Only an animation that ran to its end gives the outline back to the
                    // background and stops clipping; after a cancel the view keeps the rounded
                    // clip set in onAnimationStart.
                    view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    view.setClipToOutline(false);
                    break;
                }
                break;
            case 1:
                if (!cancelled) {
                    ((View) view).setVisibility(4);
                    ((View) target).setAlpha(1.0f);
                    ((View) target).setVisibility(0);
                    break;
                }
                break;
            default:
                NotificationSwipeHandler notificationSwipeHandler = (NotificationSwipeHandler) target;
                View view2 = (View) view;
                // Progress is reported and the view is removed from pendingDismissViews whether or
                // not the swipe was cancelled; only the notification removal below depends on
                // cancelled.
                notificationSwipeHandler.updateSwipeProgress(view2, view2.getTranslationX());
                notificationSwipeHandler.pendingDismissViews.remove(view2);
                if (!cancelled) {
                    NotificationMainView notificationMainView = (NotificationMainView) notificationSwipeHandler.callback;
                    Launcher.getLauncher(notificationMainView.getContext());
                    String key = notificationMainView.notificationInfo.notificationKey;
                    NotificationListenerService listenerService;
                    // The listener service is used only while connected. Otherwise no notification
                    // is cancelled, and the view cleanup still runs.
                    if (NotificationListener.isConnected) {
                        listenerService = NotificationListener.instance;
                    } else {
                        listenerService = null;
                    }
                    if (listenerService != null) {
                        listenerService.cancelNotification(key);
                    }
                }
                // The view's layer type is reset unless the handler asks to keep its layer.
                if (!notificationSwipeHandler.layerRetained) {
                    view2.setLayerType(0, null);
                    break;
                }
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                view.setOutlineProvider((RoundRectOutlineProvider) target);
                view.setClipToOutline(true);
                break;
            case 1:
                if (cancelled) {
                    ((View) view).setVisibility(0);
                    ((View) target).setAlpha(0.0f);
                    ((View) target).setVisibility(4);
                    break;
                }
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    public RevealAnimatorListener(NotificationSwipeHandler notificationSwipeHandler, View view, boolean z) {
        this.mode = 2;
        this.target = notificationSwipeHandler;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0:
                cancelled = true;
                break;
            case 2:
                cancelled = true;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }
}
