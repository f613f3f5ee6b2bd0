package app.ads;

import dramerex.ad2;
import dramerex.cm1;
import dramerex.fa;
import dramerex.ja1;
import dramerex.l43;
import dramerex.lm;
import dramerex.nl1;
import dramerex.sz;
import dramerex.vf0;
import dramerex.zz0;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import app.adconfig.AdRequestConfig;
import app.adconfig.ChildDirectedTag;
import app.adconfig.ContentRatingLimit;
import app.adconfig.PersonalizationState;
import app.adconfig.UnderAgeConsentTag;
import app.ads2.AdConstants;
import app.ads2.ProfileDiagnostics;
import app.adslock.InitLock;
import app.appcompat.CompatDelegate;
import app.appcompat.CompatDelegateImpl;
import app.appcompat.LocaleListHelper;
import app.appcompat.LocaleManagerHelper;
import app.collection.ReferenceSet;
import app.collection.ReferenceSetIterator;
import kotlin.collections.CollectionsKt;
import app.compat.LocaleListCompat;
import app.compat.LocaleListPlatform;
import app.compat.VersionUtils;
import app.concurrent.TaskExecutor;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import app.library.db.ContextHolder;
import app.math.CompatUtils;
import app.profile.ProfileWriter;
import kotlin.reflect.KProperty;
import app.threads.NamedThreadFactory;
import app.time.DurationUtils;
import app.time.TimeScale;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The task is chosen by taskId: 0 initializes the ads SDK, 1 queues task 2 on a background
 * executor, 2 writes the profile, and any other value syncs app locales.
 */
public final class AdsInitTask implements Runnable {

    public final int taskId;

    public final Context context;

    public AdsInitTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        Object localeManager = null;
        switch (this.taskId) {
            case 0:
                String appId = this.context.getString(2132017203);
                Bundle mediationExtras = new Bundle();
                ChildDirectedTag childDirected = ChildDirectedTag.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
                UnderAgeConsentTag underAge = UnderAgeConsentTag.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
                ContentRatingLimit maxAdContent = ContentRatingLimit.MAX_AD_CONTENT_RATING_UNSPECIFIED;
                List testDeviceIds = CollectionsKt.arrayListOf(new String[]{"YOUR_TEST_DEVICE_ID"});
                PersonalizationState personalizationState = PersonalizationState.DEFAULT;
                maxAdContent = ContentRatingLimit.MAX_AD_CONTENT_RATING_UNSPECIFIED;
                List testIds = CollectionsKt.arrayListOf(new String[]{"YOUR_TEST_DEVICE_ID"});
                List testDeviceIds1 = AdManager.testDeviceIds;
                // The starting list is emptied, so the result is AdManager.testDeviceIds followed
                // by one "YOUR_TEST_DEVICE_ID" entry.
                testIds.clear();
                testIds.addAll(testDeviceIds1);
                testIds.add("YOUR_TEST_DEVICE_ID");
                AdRequestConfig testDevices = new AdRequestConfig(maxAdContent, testIds, PersonalizationState.DEFAULT);
                ContextHolder initializer = new ContextHolder(appId, testDevices, mediationExtras);
                AdsInitListener callback = new AdsInitListener();
                AdConstants.DEFAULT.getClass();
                Context applicationContext = this.context.getApplicationContext();
                // Only an Application context is accepted. Anything else throws before any SDK
                // state is changed.
                if (!(applicationContext instanceof Application)) {
                    throw new IllegalArgumentException("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.");
                }
                // compareAndSet lets only the first caller launch the WebView setup. Later calls
                // skip straight to the component lookup.
                if (zz0.d.compareAndSet(false, true)) {
                    int webViewFlag = sz.k;

                    int i = DurationUtils.ZERO;
                    NamedThreadFactory threadFactory = new NamedThreadFactory("WebView");
                    // One thread named "WebView" with an unbounded queue, so the submitted work
                    // runs serially.
                    ThreadPoolExecutor webViewExecutor = new ThreadPoolExecutor(1, 1, DurationUtils.convert(0L, TimeScale.SECONDS), TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
                    ExecutorCoroutineDispatcher asExecutor = ExecutorsKt.from(webViewExecutor);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(asExecutor), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new lm((Application) applicationContext, null, 21));
                }
                fa componentHolder = zz0.b;
                ad2 ad2Factory = new ad2(this.context, 5, (Application) applicationContext);
                Object instance;
                // the SDK component is created once and cached in the holder
                synchronized (componentHolder) {
                    if (componentHolder.a == null) {
                        componentHolder.a = ad2Factory.invoke();
                    }
                    instance = componentHolder.a;
                }
                vf0 component = (vf0) instance;
                ((ja1) component.d.get()).a = initializer;
                l43 configHolder = (l43) component.J0.get();
                configHolder.getClass();
                KProperty property = l43.b_3[0];
                configHolder.a.setValue(configHolder, property, testDevices);
                cm1 adLoader = (cm1) component.q3.get();
                adLoader.getClass();
                // This blocks the calling thread until the coroutine finishes. AdsInitializer runs
                // this case on its own "AdsSdkInit" thread.
                BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new nl1(adLoader, callback, null, 1));
                // The empty block only waits until no other thread holds InitLock.LOCK before
                // returning.
                synchronized (InitLock.LOCK) {
                }
                return;
            case 1:
                // With a core size of 0 and a keep-alive of 0 ms, the single worker thread is
                // created on demand and ends once it is idle.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                Context context_1 = this.context;
                executor.execute(new AdsInitTask(context_1, 2));
                return;
            case 2:
                TaskExecutor executorTask = new TaskExecutor(0);
                ProfileDiagnostics diagnostics = ProfileWriter.DEFAULT_DIAGNOSTICS;
                ProfileWriter.writeProfile(this.context, executorTask, diagnostics, false);
                return;
            default:
                // Locale sync only happens on API 33 and above. Earlier versions only mark the
                // locales as synced.
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context_2 = this.context;
                    ComponentName callingPackage = new ComponentName(context_2, "androidx.appcompat.app.AppLocalesMetadataHolderService");

                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED. The holder service acts as a
                    // marker: once it is enabled, this block is skipped on later runs.
                    if (context_2.getPackageManager().getComponentEnabledSetting(callingPackage) != 1) {
                        LocaleListCompat localeListCompat;
                        if (VersionUtils.isAtLeastTiramisu()) {
                            ReferenceSet referenceArrayList = CompatDelegate.activeDelegates;
                            referenceArrayList.getClass();
                            ReferenceSetIterator iterator = new ReferenceSetIterator(referenceArrayList);
                            // The first delegate that is still live and has a context supplies the
                            // LocaleManager. Cleared references and null contexts are passed over.
                            while (iterator.hasNext()) {
                                CompatDelegate delegate = (CompatDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((CompatDelegateImpl) delegate).context;
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale");
                                    break;
                                }
                            }
                            if (localeManager != null) {
                                LocaleList localeList = LocaleManagerHelper.getLocales(localeManager);
                                localeListCompat = new LocaleListCompat(new LocaleListPlatform(localeList));
                            } else {
                                // With no usable delegate, an empty list is used, which leads to
                                // restoring the stored locales below.
                                localeListCompat = LocaleListCompat.EMPTY;
                            }
                        } else {
                            localeListCompat = CompatDelegate.requestedLocales;
                            if (localeListCompat == null) {
                                localeListCompat = LocaleListCompat.EMPTY;
                            }
                        }

                        // Stored locales are written only when no app locales are set, so an
                        // existing selection is never overwritten.
                        if (localeListCompat.wrapped.platformList.isEmpty()) {
                            String appLocalesString = CompatUtils.readAppLocales(context_2);
                            Object systemService = context_2.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerHelper.setLocales(systemService, LocaleListHelper.forLanguageTags(appLocalesString));
                            }
                        }

                        // The flags are ENABLED and DONT_KILL_APP, which marks the sync as done
                        // without restarting the app.
                        context_2.getPackageManager().setComponentEnabledSetting(callingPackage, 1, 1);
                    }
                }
                // This runs on every path through the default case, including versions below API
                // 33.
                CompatDelegate.localesSynced = true;
        }
    }
}
