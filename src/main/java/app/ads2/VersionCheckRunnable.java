/*
 * Runnable with two kinds: kind 0 only resubmits itself as kind 1 on the owner's executor c, and
 * kind 1 does the work. Kind 1 builds an E1.a_2 from the package name and version code, then waits
 * up to 5000 ms on its queue, substituting a freshly built fh with value 32768 when nothing
 * arrives. The result goes to callback.n unless B() is true and x() equals 32768; in that case, or
 * if anything throws, the check retries. Retries are scheduled as kind 0 through owner.g and stop
 * after attempt 3, which reports null.
 */
package app.ads2;

import dramerex.fh;
import dramerex.iz0;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.ads2.e7_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Waits for a result for the app's package name and version code, retrying with a growing delay.
 */
public final class VersionCheckRunnable implements Runnable {
    /**
     * 0 means hop to the executor, and any other value runs the check.
     */
    public final int kind;
    public final iz0 owner;
    public final o6.X_2 callback;
    public final int attempt;
    public final long delayMillis;

    public VersionCheckRunnable(iz0 owner, o6.X_2 callback, int attempt, long delayMillis, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.attempt = attempt;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                iz0 owner = (iz0) this.owner;
                owner.getClass();
                // Hands the work to the executor c with attempt and delay unchanged, so a retry
                // that fires from owner.g's scheduler does its check on c.
                owner.c.execute(new VersionCheckRunnable(owner, (o6.X_2) this.callback, this.attempt, this.delayMillis, 1));
                return;
            default:
                o6.X_2 callback = (o6.X_2) this.callback;
                iz0 manager = (iz0) this.owner;
                Context context = manager.a;
                PackageInfo packageInfo = null;
                boolean isFirstRetry = false;
                fh fh2 = null;
                try {
                    // Uses the installed package's version code for the request.
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    E6.j_2 fetchFactory = manager.f;
                    fetchFactory.getClass();
                    E1.a_2 fetcher =
                            new E1.a_2(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                    try {
                        // An interrupt while waiting is swallowed and treated like a timeout, so
                        // the placeholder below is used.
                        fh2 = (fh) ((LinkedBlockingQueue) fetcher.e).poll(5000, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignored) {
                    }
                    if (fh2 == null) {
                        e7_2 builder = fh.D();
                        builder.d(32768L);
                        fh2 = (fh) builder.b();
                    }
                    // Delivery ends this run with no retry; only a result whose B() is true and
                    // whose x() equals 32768 goes on to the retry logic.
                    if (!fh2.B() || fh2.x() != 32768L) {
                        callback.n(fh2);
                        return;
                    }
                } catch (Throwable ignored) {
                }
                // Retries with a growing delay until the third attempt, then reports null.
                int currentAttempt = this.attempt;
                long delay = this.delayMillis;
                // Attempt 1 retries as attempt 2 after 100 ms, and attempt 2 retries as attempt 3
                // after twice its own delay, for example 200 ms; attempt 3 or higher goes straight
                // to callback.n(null).
                if (currentAttempt < 3) {
                    if (currentAttempt == 1) {
                        isFirstRetry = true;
                    }
                    if (isFirstRetry) {
                        delay = 100;
                    } else {
                        delay *= 2;
                    }
                    VersionCheckRunnable versionCheckRunnable = new VersionCheckRunnable(manager, callback, currentAttempt + 1, delay, 0);
                    // A zero delay, for example attempt 0 with delayMillis 0, which doubles to 0,
                    // runs the retry at once on the current thread instead of scheduling it.
                    if (delay > 0) {
                        manager.g.a(versionCheckRunnable, delay);
                        return;
                    } else {
                        versionCheckRunnable.run();
                        return;
                    }
                }
                callback.n(null);
                return;
        }
    }
}
