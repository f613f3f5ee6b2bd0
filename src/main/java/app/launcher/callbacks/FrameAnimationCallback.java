/*
 * Serves Choreographer frame callbacks for two kinds of target. Kind 0 clears a RenderingView's
 * scheduled flag and asks its surface view to render. Every other kind runs one frame of the
 * handler reached through the target. Each listed animation whose delay has passed is stepped by
 * the time since its last frame, clamped and reported, and finished ones are dropped from the
 * thread's handler by nulling their list slots. After the loop the nulled slots are compacted, and
 * another frame callback is posted while any animation remains.
 */
package app.launcher.callbacks;

import android.os.SystemClock;
import android.view.Choreographer;

import G5.g_2;

import f5.X_2;

import p0.a_2;
import p0.d_2;
import p0.e_2;

public final class FrameAnimationCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameAnimationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long j) {
        // Finished flag: set to 1 by the direct-end branch or by the convergence test, and read
        // only in the same branch that sets it.
        int i;
        switch (this.kind) {
            case 0:
                RenderingView renderingView = (RenderingView) this.target;
                renderingView.frameScheduled = false;
                renderingView.surfaceView.requestRender();
                return;
            default:
                X_2 dispatcher = (X_2) ((f4.b_2) this.target).b_3;
                dispatcher.getClass();
                long uptimeMillis = SystemClock.uptimeMillis();
                a_2 handler = (a_2) dispatcher.a;
                handler.getClass();
                // The first timestamp stamps and steps the animations; this second one is used
                // only to compare delays.
                long uptimeMillis2 = SystemClock.uptimeMillis();
                int size;
                // Slots can be null after removals, this frame's included. Nulls are skipped and
                // compacted only after the loop, so indices stay stable while it runs.
                for (int i2 = 0; i2 < handler.b.size(); i2++) {
                    d_2 animation = (d_2) handler.b.get(i2);
                    if (animation != null) {
                        Long l = (Long) handler.a.get(animation);
                        // A delayed animation is skipped while its entry is at or after now; for
                        // example, an entry of 1000 is skipped at 1000 and runs at 1001. The entry
                        // is then removed so later frames don't check it again.
                        if (l != null) {
                            // Still delayed: skip this animation for the current frame.
                            if (l.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            handler.a.remove(animation);
                        }
                        long lastFrameTime = animation.i;
                        if (lastFrameTime == 0) {
                            animation.i = uptimeMillis;
                            animation.b(animation.b);
                        } else {
                            long elapsed = uptimeMillis - lastFrameTime;
                            animation.i = uptimeMillis;
                            // When o is set, the animation jumps straight to m.i, applying any
                            // pending n first, zeroes a and counts as finished.
                            if (animation.o) {
                                i = 1;
                                if (animation.n != Float.MAX_VALUE) {
                                    animation.m.i = (double) animation.n;
                                    animation.n = Float.MAX_VALUE;
                                }
                                animation.b = (float) animation.m.i;
                                animation.a = 0.0f;
                                animation.o = false;
                            } else {
                                // A pending n is applied halfway through the frame. For elapsed
                                // 17, each half gets 8 ms, so integer division drops 1 ms.
                                if (animation.n != Float.MAX_VALUE) {
                                    e_2 spring = animation.m;
                                    double d = spring.i;
                                    long halfElapsed = elapsed / 2;
                                    g_2 halfStep = spring.c(animation.b, animation.a, halfElapsed);
                                    e_2 spring2 = animation.m;
                                    spring2.i = (double) animation.n;
                                    animation.n = Float.MAX_VALUE;
                                    g_2 fullStep = spring2.c(halfStep.a, halfStep.b, halfElapsed);
                                    animation.b = (float) fullStep.a;
                                    animation.a = (float) fullStep.b;
                                } else {
                                    g_2 step = animation.m.c(animation.b, animation.a, elapsed);
                                    animation.b = (float) step.a;
                                    animation.a = (float) step.b;
                                }
                                animation.b = Math.max(animation.b, animation.h);
                                animation.b = Math.min(animation.b, animation.g);
                                float f = animation.a;
                                e_2 spring3 = animation.m;
                                spring3.getClass();
                                // Both tests are strict. With e=0.5, d=0.1, a=0.2, m.i=100 and
                                // b=99.95, the animation finishes and b snaps to 100.
                                i = Math.abs(f) < spring3.e ? Math.abs(((float) spring3.i) - animation.b) < spring3.d ? 1 : 0 : 0;
                                if (i != 0) {
                                    animation.b = (float) animation.m.i;
                                    animation.a = 0.0f;
                                }
                            }
                            animation.b = Math.min(animation.b, animation.g);
                            animation.b = Math.max(animation.b, animation.h);
                            animation.b(animation.b);
                            if (i != 0) {
                                animation.f = false;
                                // The per-thread handler is created lazily on first use.
                                ThreadLocal threadLocal = a_2.f;
                                if (threadLocal.get() == null) {
                                    threadLocal.set(new a_2());
                                }
                                a_2 currentHandler = (a_2) threadLocal.get();
                                currentHandler.a.remove(animation);
                                int indexOf = currentHandler.b.indexOf(animation);
                                if (indexOf >= 0) {
                                    currentHandler.b.set(indexOf, null);
                                    currentHandler.e = true;
                                }
                                animation.i = 0;
                                animation.c = false;
                                for (int i3 = 0; i3 < animation.k.size(); i3++) {
                                    if (animation.k.get(i3) != null) {
                                        animation.k.get(i3);
                                        throw new ClassCastException();
                                    }
                                }
                                // Compacting from the end keeps unvisited indices from shifting.
                                for (size = animation.k.size() - 1; size >= 0; size--) {
                                    if (animation.k.get(size) == null) {
                                        animation.k.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                if (handler.e) {
                    for (size = handler.b.size() - 1; size >= 0; size--) {
                        if (handler.b.get(size) == null) {
                            handler.b.remove(size);
                        }
                    }
                    handler.e = false;
                }
                // A new callback is posted only while animations remain, through a provider built
                // lazily from handler.c.
                if (handler.b.size() > 0) {
                    if (handler.d == null) {
                        handler.d = new f4.b_2(handler.c);
                    }
                    f4.b_2 provider = handler.d;
                    ((Choreographer) provider.c_2).postFrameCallback((FrameAnimationCallback) provider.d_3);
                }
                return;
        }
    }
}
