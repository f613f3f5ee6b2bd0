/*
 * Runnable that picks its job from taskId: id 0 starts the mobile ads SDK on the current thread
 * with the app id string resource and an AdsInitListener, and id 1 queues a new id-2 task on a
 * fresh executor that has at most one thread. Ids without a case return at once.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdsInitTask implements Runnable {

    public final int taskId;

    public final Context context;

    public AdsInitTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                String appId = this.context.getString(2132017203);
                AdsInitListener callback = new AdsInitListener();
                // The SDK is given the application context rather than the context this task was
                // built with.
                Context applicationContext = this.context.getApplicationContext();
                // Runs on the "AdsSdkInit" thread that AdsInitializer starts; the listener
                // releases the queued loads once the SDK reports that it is ready.
                MobileAds.initialize(applicationContext, appId, callback);
                return;
            case 1:
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                Context context_1 = this.context;
                executor.execute(new AdsInitTask(context_1, 2));
                return;
        }
    }
}
