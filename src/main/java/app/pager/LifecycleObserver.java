package app.pager;

import app.allapps.DispatchRunnable;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import z0.e_2;
import z0.m_2;
import z0.o_2;
import z0.t_2;
import z0.u_2;
import z0.v_2;

/**
 * One observer class serving several roles chosen by kind; target and extra are read differently
 * for each kind.
 */
public final class LifecycleObserver implements t_2 {

    public final int kind;

    public final Object extra;

    public final Object target;

    public LifecycleObserver(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // z0.t_2
    public final void a(v_2 owner, m_2 event) {
        switch (this.kind) {
            // Kind 0 does nothing while adapter.b_3.L() is true. After that it stops observing and
            // calls adapter.e only if the page frame is attached to a window.
            case 0:
                O2.a_2 adapter = (O2.a_2) this.extra;
                if (adapter.b_3.L()) 
                    return;
                owner.getLifecycle().b(this);
                PageViewHolder pageViewHolder = (PageViewHolder) this.target;
                FrameLayout frameLayout = (FrameLayout) pageViewHolder.itemView;
                WeakHashMap weakHashMap = X.a0_2.a;
                if (frameLayout.isAttachedToWindow()) 
                    adapter.e(pageViewHolder);
                return;
            // Kind 1 acts only on ON_DESTROY. It drops the pending runnable and stops observing,
            // so nothing runs after the owner is gone.
            case 1:
                if (event == m_2.ON_DESTROY) {
                    ((Handler) this.target).removeCallbacks((DispatchRunnable) this.extra);
                    owner.getLifecycle().b(this);
                    return;
                }
                return;
            // Kind 2 sends each event to the matching callback on target, then to the chained
            // observer in extra, which may be null.
            case 2:
                switch (event.ordinal()) {
                    case 0:
                        ((e_2) this.target).f(owner);
                        break;
                    case 1:
                        ((e_2) this.target).getClass();
                        break;
                    case 2:
                        ((e_2) this.target).e(owner);
                        break;
                    case 3:
                        ((e_2) this.target).getClass();
                        break;
                    case 4:
                        ((e_2) this.target).getClass();
                        break;
                    case 5:
                        ((e_2) this.target).onDestroy(owner);
                        break;
                    case 6:
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                }
                t_2 nextObserver = (t_2) this.extra;
                if (nextObserver != null) {
                    nextObserver.a(owner, event);
                    return;
                }
                return;
            // Kind 3 acts once, on the first ON_START, and removes itself before calling
            // extra.d().
            case 3:
                if (event == m_2.ON_START) {
                    ((o_2) this.target).b(this);
                    ((W0.e_2) this.extra).d();
                    return;
                }
                return;
            // Any other kind runs the callbacks registered for this event first, then those
            // registered for ON_ANY.
            default:
                HashMap hashMap = ((z0.b_2) this.extra).a;
                z0.b_2.a((List) hashMap.get(event), owner, event, (u_2) this.target);
                z0.b_2.a((List) hashMap.get(m_2.ON_ANY), owner, event, (u_2) this.target);
                return;
        }
    }

    public LifecycleObserver(e_2 defaultObserver, t_2 lifecycleObserver) {
        this.kind = 2;
        this.target = defaultObserver;
        this.extra = lifecycleObserver;
    }

    /**
     * Callback info is cached per observer class and built only on a cache miss.
     */
    public LifecycleObserver(u_2 observer) {
        this.kind = 4;
        Class<?> cls = observer.getClass();
        this.target = observer;
        z0.d_2 callbackCache = z0.d_2.c;
        z0.b_2 callbackInfo = (z0.b_2) callbackCache.a.get(cls);
        this.extra = callbackInfo == null ? callbackCache.a(cls, null) : callbackInfo;
    }

    public LifecycleObserver(O2.a_2 adapter, PageViewHolder pageViewHolder) {
        this.kind = 0;
        this.extra = adapter;
        this.target = pageViewHolder;
    }
}
