/*
 * A single LifecycleEventObserver whose kind picks its behavior. Kind 0 hands a pager page to the
 * adapter once fragment state may change, and kind 1 removes a pending runnable on destroy. Kind 2
 * forwards events to a DefaultLifecycleObserver and then to an optional second observer, kind 3
 * runs a one-shot action on start, and kind 4 dispatches to per-event callback lists. target and
 * extra hold different objects per kind, set by the matching constructor.
 */
package app.pager;

import app.allapps.DispatchRunnable;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import z0.u_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserver implements LifecycleEventObserver {

    public final int kind;

    public final Object extra;

    public final Object target;

    public LifecycleObserver(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            // Kind 0 does nothing while adapter.b_3.isStateSaved() is true. After that it stops observing and
            // calls adapter.e only if the page frame is attached to a window.
            case 0:
                O2.a_2 adapter = (O2.a_2) this.extra;
                if (adapter.b_3.isStateSaved()) 
                    return;
                // An early return leaves the observer registered, so a later event retries.
                // Removing it here makes the call to adapter.e happen at most once.
                owner.getLifecycle().removeObserver(this);
                PageViewHolder pageViewHolder = (PageViewHolder) this.target;
                FrameLayout frameLayout = (FrameLayout) pageViewHolder.itemView;
                WeakHashMap weakHashMap = X.a0_2.a;
                if (frameLayout.isAttachedToWindow()) 
                    adapter.e(pageViewHolder);
                return;
            case 1:
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((Handler) this.target).removeCallbacks((DispatchRunnable) this.extra);
                    owner.getLifecycle().removeObserver(this);
                    return;
                }
                return;
            case 2:
                // Ordinals follow Lifecycle.Event order: create, start, resume, pause, stop,
                // destroy, any. Only create, resume and destroy are forwarded; start, pause and
                // stop only dereference the target.
                switch (event.ordinal()) {
                    case 0:
                        ((DefaultLifecycleObserver) this.target).onCreate(owner);
                        break;
                    case 1:
                        ((DefaultLifecycleObserver) this.target).getClass();
                        break;
                    case 2:
                        ((DefaultLifecycleObserver) this.target).onResume(owner);
                        break;
                    case 3:
                        ((DefaultLifecycleObserver) this.target).getClass();
                        break;
                    case 4:
                        ((DefaultLifecycleObserver) this.target).getClass();
                        break;
                    case 5:
                        ((DefaultLifecycleObserver) this.target).onDestroy(owner);
                        break;
                    case 6:
                        // ON_ANY exists only for matching, so receiving it as a real event is
                        // rejected.
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                }
                // The second observer sees every event after the first one does, and it may be
                // null.
                LifecycleEventObserver nextObserver = (LifecycleEventObserver) this.extra;
                if (nextObserver != null) {
                    nextObserver.onStateChanged(owner, event);
                    return;
                }
                return;
            case 3:
                if (event == Lifecycle.Event.ON_START) {
                    ((Lifecycle) this.target).removeObserver(this);
                    ((W0.e_2) this.extra).d();
                    return;
                }
                return;
            default:
                HashMap hashMap = ((z0.b_2) this.extra).a;
                z0.b_2.a((List) hashMap.get(event), owner, event, (u_2) this.target);
                // Callbacks registered for the exact event run before those registered for ON_ANY.
                z0.b_2.a((List) hashMap.get(Lifecycle.Event.ON_ANY), owner, event, (u_2) this.target);
                return;
        }
    }

    public LifecycleObserver(DefaultLifecycleObserver defaultObserver, LifecycleEventObserver lifecycleObserver) {
        this.kind = 2;
        this.target = defaultObserver;
        this.extra = lifecycleObserver;
    }

    public LifecycleObserver(u_2 observer) {
        this.kind = 4;
        Class<?> cls = observer.getClass();
        this.target = observer;
        z0.d_2 callbackCache = z0.d_2.c;
        z0.b_2 callbackInfo = (z0.b_2) callbackCache.a.get(cls);
        // Callback info is looked up by the observer's class in a shared cache and is built only
        // on a miss.
        this.extra = callbackInfo == null ? callbackCache.a(cls, null) : callbackInfo;
    }

    public LifecycleObserver(O2.a_2 adapter, PageViewHolder pageViewHolder) {
        this.kind = 0;
        this.extra = adapter;
        this.target = pageViewHolder;
    }
}
