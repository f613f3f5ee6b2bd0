package app.launcher.tasks;

import android.content.Context;

import com.android.launcher3.compat.LauncherActivityInfoCompat;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.settings.ui.editapp.EditAppListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dispatch.LauncherApp;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Fills the edit-apps list when its screen opens: the launchable apps of the user (not this launcher
 * itself) sorted by label, shown at once without icons; then the icons load off the main thread
 * (AppListLoadLambda) and the list shows them.
 */
public final class LoadEditAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditAppListFragment fragment;
    /** 0: list the apps, 1: the icons are loaded. */
    public int label;

    public LoadEditAppsCoroutine(EditAppListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            Context context = fragment.requireContext();
            List<LauncherActivityInfoCompat> apps = new ArrayList<>();
            for (LauncherActivityInfoCompat app : LauncherAppsCompat.getInstance(context).getActivityList(null, android.os.Process.myUserHandle())) {
                if (!app.getComponentName().getPackageName().equals(context.getPackageName())) {
                    apps.add(app);
                }
            }
            apps.sort((a, b) -> a.getLabel().toString().compareToIgnoreCase(b.getLabel().toString()));
            fragment.apps.clear();
            fragment.apps.addAll(apps);
            // 8 is View.GONE: the progress shown while loading goes away with the first list.
            fragment.getBinding().contentLayout.setVisibility(8);
            fragment.updateAppList();
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(),
                    new AppListLoadLambda(fragment, LauncherApp.getInstance().iconCache, apps, null), this);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        fragment.labels = (Map) result;
        fragment.updateAppList();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadEditAppsCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadEditAppsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
