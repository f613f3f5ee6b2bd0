/*
 * Runs one of two startup tasks, chosen by taskId, against the stored context. Task 2 writes a
 * profile through ProfileWriter with a new TaskExecutor and the default diagnostics. Every other
 * id syncs app locales with the platform locale service. On API 33 and above, the sync runs only
 * while a marker component is not enabled: it reads the current locales and, if none are set,
 * writes the ones from CompatUtils.readAppLocales, then enables the component so later runs skip
 * the sync.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import app.ads2.ProfileDiagnostics;
import app.appcompat.CompatDelegate;
import app.appcompat.CompatDelegateImpl;
import app.appcompat.LocaleListHelper;
import app.appcompat.LocaleManagerHelper;
import app.collection.ReferenceSet;
import app.collection.ReferenceSetIterator;
import app.compat.LocaleListCompat;
import app.compat.LocaleListPlatform;
import app.compat.VersionUtils;
import app.concurrent.TaskExecutor;
import app.math.CompatUtils;
import app.profile.ProfileWriter;
import java.lang.ref.WeakReference;

/**
 * Library cases of AdsInitTask, moved out unchanged with the same task ids: the profile installer's
 * profile write (2) and AppCompat's app-locale sync (the default case).
 */
public final class AdsInitTaskLibrary implements Runnable {

    public final int taskId;

    public final Context context;

    /**
     * The constructor takes the context first and the task id second, the reverse of the field
     * order.
     */
    public AdsInitTaskLibrary(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        Object localeManager = null;
        switch (this.taskId) {
            case 2:
                TaskExecutor executorTask = new TaskExecutor(0);
                ProfileDiagnostics diagnostics = ProfileWriter.DEFAULT_DIAGNOSTICS;
                ProfileWriter.writeProfile(this.context, executorTask, diagnostics, false);
                return;
            default:
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context_2 = this.context;
                    ComponentName callingPackage = new ComponentName(context_2, "androidx.appcompat.app.AppLocalesMetadataHolderService");

                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED; any other state, including the
                    // default, runs the sync.
                    if (context_2.getPackageManager().getComponentEnabledSetting(callingPackage) != 1) {
                        LocaleListCompat localeListCompat;
                        // Within API 33 and above, VersionUtils still chooses which source
                        // supplies the current locales.
                        if (VersionUtils.isAtLeastTiramisu()) {
                            ReferenceSet referenceArrayList = CompatDelegate.activeDelegates;
                            referenceArrayList.getClass();
                            ReferenceSetIterator iterator = new ReferenceSetIterator(referenceArrayList);
                            while (iterator.hasNext()) {
                                // Collected delegates are skipped; the first live delegate with a
                                // context supplies the locale service, and the loop stops there.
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
                            // With no live delegate, no context or a null service, the current
                            // list is treated as empty.
                            if (localeManager != null) {
                                LocaleList localeList = LocaleManagerHelper.getLocales(localeManager);
                                localeListCompat = new LocaleListCompat(new LocaleListPlatform(localeList));
                            } else {
                                localeListCompat = LocaleListCompat.EMPTY;
                            }
                        } else {
                            // A null requestedLocales also counts as empty.
                            localeListCompat = CompatDelegate.requestedLocales;
                            if (localeListCompat == null) {
                                localeListCompat = LocaleListCompat.EMPTY;
                            }
                        }

                        // Stored locales are pushed only when the current list is empty, so
                        // locales already set on the platform are not overwritten.
                        if (localeListCompat.wrapped.platformList.isEmpty()) {
                            String appLocalesString = CompatUtils.readAppLocales(context_2);
                            Object systemService = context_2.getSystemService("locale");
                            // A null service skips the write, but the component is still enabled
                            // below, so the sync is not retried.
                            if (systemService != null) {
                                LocaleManagerHelper.setLocales(systemService, LocaleListHelper.forLanguageTags(appLocalesString));
                            }
                        }

                        // Flag 1 is DONT_KILL_APP; enabling the component marks the sync as done
                        // for later runs.
                        context_2.getPackageManager().setComponentEnabledSetting(callingPackage, 1, 1);
                    }
                }
                // Set on every path of this case, including below API 33 and when the component
                // was already enabled.
                CompatDelegate.localesSynced = true;
        }
    }
}
